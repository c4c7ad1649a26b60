/*
 * Builds the form fields for an order request from a loaded product and, when given, its chosen
 * options. setData copies fields from ProductDetailData as they are, adds fixed flag values, and
 * adds option counts only when productOption is not null.
 * ProductDetailPageAdditionalInfoView.buildParams can then pass the object to the delivery view
 * for more fields.
 */
package id.co.quasalix.pdp;

import id.co.quasalix.api.PostData;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.buy.options.api.ProductOption;
import id.co.quasalix.util.ConvertUtil;

public class BuyPostData extends PostData {
    public void setData(ProductDetailData pdp, ProductOption productOption) {
        add("isFast", "Y");
        add("isPopup", "N");
        add("isSSL", "Y");
        add("type", "order");
        add("prdNo", pdp.prdNo);
        add("selMthdCd", pdp.selMthdCd);
        add("prdTypCd", pdp.sellerPrdCd);
        add("minorSelCnYn", pdp.minorYN);
        add("mstrPrdNo", pdp.mstrPrdNo);
        add("dispCtgrNo", pdp.dispCtgrNo);
        add("ldispCtgrNo", pdp.lDispCtgrNo);
        add("bsnDealClf", pdp.bsnDealClf);
        // optCnt and the two counts below are left out entirely when no option data is given.
        if (productOption != null) add("optCnt", Long.toString(productOption.OPTCNT));
        add("selMnbdNo", pdp.selMnbdNo);
        if (productOption != null) {
            add("selOptCnt", Long.toString(productOption.SELOPTCNT));
            // Count of options not selected. For example, OPTCNT 5 and SELOPTCNT 3 give insOptCnt
            // 2.
            add("insOptCnt", Long.toString(productOption.OPTCNT - productOption.SELOPTCNT));
        }
        add("isFast", "Y");
        add("wirelessType", "03");
        add("prePointDisCard", "");
        add("selStatCd", pdp.selStatCd);
        add("strNo", "");
        add("mailNo", "");
        add("mailNoSeq", "");
        add("fromUrl", "PRD_DETAIL");
        add("accountBar", "T");
        add("prdAppmtDbDlvCd", "01");
        add("mobileYn", pdp.mobileYn);
        add("bcktExYn", pdp.bcktExYn);
        // The price string goes through moneytoDouble, and the cast to long drops any fraction, so
        // 15000.75 becomes "15000". Both price fields get this same value.
        add("addAllSelPrc", Long.toString((long)ConvertUtil.moneytoDouble(pdp.selPrc)));
        add("selPrc", Long.toString((long)ConvertUtil.moneytoDouble(pdp.selPrc)));
        add("dlvTmpltSeq", pdp.tmpltSeq);
        add("reviewPrdNm", pdp.prdNm);
        add("returnURL", "/product/getProductDetail.do?prdNo=" + pdp.prdNo);
        add ("goodsWeight", pdp.prdWght);
        // Only the first delivery entry's free-shipping flag is sent; with a null or empty list
        // the field is omitted.
        if (pdp.dlvList != null && pdp.dlvList.size() > 0)
            add("freeshippingYN", pdp.dlvList.get(0).freeShippingYn);
        add("iscpn", pdp.isCpn);
        add("zockoTID", pdp.zockoTID);
        add("sellerHomeNo", pdp.sellerHomeNo);
        add("xfrom", pdp.xfrom);
        add("xzone", pdp.xzone);
        add("optDscPrc", pdp.optDscPrc);
        add("plusDscRt", pdp.plusDscRt);
        add("pntPrePrc", pdp.pntPrePrc);
        add ("cuponPrc", pdp.cuponPrc);
    }
}
