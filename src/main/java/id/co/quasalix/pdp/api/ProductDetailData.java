/*
 * Holds the product detail payload that ProductDetailApi parses with Gson and AppData stores per
 * product number. Besides the raw fields, it derives an e-coupon label from isAppliedMobileCd,
 * reports whether any delivery entry uses method code "07", and turns up to four image URLs into
 * BannerItem objects.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;

import java.util.LinkedList;
import java.util.List;

public class ProductDetailData {

    /**
     * Checked by ProductDetailApi.getIntervalCache; a stored copy without it makes that method set
     * the force flag.
     */
    public String prdNo;
    public String baseImgUrl;
    public String addImgUrl;
    public String addImgUrl2;
    public String addImgUrl3;
    public String prdNm;
    public long memNO;
    public String useMon;
    public String selPrc;
    public String orgnTypCd;
    public String orgnNm;
    public String orgnDtl;
    public int satisLvl;
    public String zockoTID;
    public String locationNm;
    public String selStatCd;
    public String selLimitTypCd;
    public String selLimitQty;
    public String selLimitPrdBuyCnt;
    public String selMinLimitTypCd;
    public String selMinLimitQty;
    public String selLimitPersonType;
    /**
     * Scanned by isEMart; a null list and null entries are tolerated there.
     */
    public List<ProductDetailDeliveryItem> dlvList;
    public String dlvGrntYn;
    public String cuponPrc;
    public String isCpn;
    public String spplQty;
    public String memTypCd;
    public String pntSpplLmtQty;
    public String memClf;
    public String sellerHomeNo;
    public String visitDlvYn;
    public String rtngdExch;
    public String afterService;
    public String sellCrdtScor;
    public String psmScor;
    public String pntSpplQty;
    public String dispMode;
    public String dispMsg1;
    public String dispMsg2;
    public String dispMsg3;
    public String prdSemiCnt;
    public String prdPostCnt;
    public int reviewCnt;
    public List<BannerItem> prdDtlBanner;
    public String pntPrePrc;
    public String mallPnt;
    public String mallPntRt;
    public String mnfcDy;
    public String tmpltSeq;
    public String mdispCtgrNo;
    public String lDispCtgrNo;
    public String dispCtgrNo;
    public String curCtgrNoDepth3;
    public String bsnDealClf;
    public String minorYN;
    public String bcktExYn;
    public String saleProductYn;
    public String eventCupnNo;
    public String spplWyCd;
    public String alreadySubmitWishListCount;
    public String spplChpQty;
    public boolean isBestSeller;
    public boolean isWhiteList;
    public String xzone;
    public String xfrom;
    public String finalPriceYn;
    public String orgnDifferentYn;
    public String finalDscPrc;
    public String paidSelPrc;
    public String selMthdCd;
    public String selMnbdNo;
    public String mstrPrdNo;
    public String suplDtyfrPrdClfCd;
    public String prdWght;
    public String dlvCstInstBasiCd;
    public String signatureEvent;
    public String signatureCart;
    public int prdQnaCnt;
    public String eventCouponYn;
    public double eventDscRt;
    public double cartDscRt;
    public String eventCouponLink;
    public String cartCouponYn;
    public String cartCouponLink;
    public String plusDscRt;
    public String sellerPrdCd;
    public List<String> ctgrWithoutInst;
    public String imgCicilan;
    /**
     * Installment plans, each carrying its own tenor list.
     */
    public List<Installement> installement;
    public String anounceHtml;
    public String dispFinalDscPrc;
    public String avgDeliDays;
    public String optDscPrc;
    public String totBenefitAmt;
    public String cartDscAmt;
    public String eventDscAmt;
    public String cartCupnNo;
    public String basePattern;
    public String mobileYn;
    public String isAppliedMobileCd;
    public String advrtStmt;
    public int VCRQTY;

    /**
     * Codes match case-insensitively; a null or unmatched isAppliedMobileCd, for example "02",
     * falls through to "e-Kupon", because equalsIgnoreCase called on a constant returns false for
     * null.
     */
    public String getECouponName() {
        if("01".equalsIgnoreCase(isAppliedMobileCd)){
            return "Mokado";
        } else if ("03".equalsIgnoreCase(isAppliedMobileCd)) {
            return "Email Voucher";
        } else if ("04".equalsIgnoreCase(isAppliedMobileCd)) {
            return "SMS Voucher";
        }
        return "e-Kupon";
    }

    /**
     * Returns true as soon as one non-null entry has dlvMthdCd "07"; a null list or no match gives
     * false.
     */
    public boolean isEMart() {
        if(dlvList == null) {
            return false;
        }
        for (ProductDetailDeliveryItem deliveryItem : dlvList){
            if(deliveryItem != null && "07".equalsIgnoreCase(deliveryItem.dlvMthdCd)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds items in a fixed order: baseImgUrl, addImgUrl, addImgUrl2, addImgUrl3, skipping null
     * or empty URLs. The extra images also need baseImgUrl to be non-null, though it may be empty:
     * with baseImgUrl "" and addImgUrl set, the list holds only the addImgUrl item, while a null
     * baseImgUrl always yields an empty list.
     */
    public List<BannerItem> toBannerItemList(Context context) {
        List<BannerItem> bannerItems = new LinkedList<>();
        if (baseImgUrl != null && baseImgUrl.length() > 0) {
            bannerItems.add(getBannerItem(context, baseImgUrl));
        }
        if (baseImgUrl != null && addImgUrl != null && addImgUrl.length() > 0) {
            bannerItems.add(getBannerItem(context, addImgUrl));
        }
        if (baseImgUrl != null && addImgUrl2 != null && addImgUrl2.length() > 0) {
            bannerItems.add(getBannerItem(context, addImgUrl2));
        }
        if (baseImgUrl != null && addImgUrl3 != null && addImgUrl3.length() > 0) {
            bannerItems.add(getBannerItem(context, addImgUrl3));
        }
        return bannerItems;
    }

    /**
     * The large image URL comes from GlideImageView.getImageUrl with 3f as its third argument;
     * link and display name are set to empty strings rather than left null.
     */
    private BannerItem getBannerItem(Context context, String url) {
        BannerItem bannerItem = new BannerItem();
        bannerItem.imageLarge = GlideImageView.getImageUrl(context, url, 3f);
        bannerItem.linkForLarge = "";
        bannerItem.displayName = "";
        return bannerItem;
    }
}
