/*
 * Holds one product as the screens show it, filled by a copy method from a search result, product
 * detail, recommendation, related item, list item or raw map, or built from recent orders. Prices
 * are kept both as numbers and as formatted text. The getters derive the discount, satisfaction
 * level, rating drawable and localized strings from these fields. Static helpers find and remove
 * products in a list, matching by product number and ignoring case.
 */
package id.co.quasalix.cache;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.home.emarsys.RecommendationProduct;
import id.co.quasalix.myelevenia.home.recentorder.RecentOrder;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.buy.combine.api.ProductListItem;
import id.co.quasalix.pdp.related.ProductRelated;
import id.co.quasalix.productlist.cache.SearchProductItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Product {

    public String productNumber;
    public String productName;
    public String image;
    public double discountRate;
    public double priceFinal;
    public double priceSell;
    public String priceSellText;
    public String priceFinalText;

    public long qtySold;
    public long qtyDeals;


    public String imageSource;
    public String prdHint;
    public int index;
    public boolean hot;
    public String rate;
    public String premium;
    public String minor;
    public String sold;
    public int reviewCount;
    public String reviewDisplay;
    public String prdName;
    public String prdPrice;


    public String sellerProductCode;
    public String dlvMthdCd;
    public long prdNo;

    public int satisfaction;

    public String link;

    public String deliveryWarranty;

    public String alreadySubmitWishListCount;

    public boolean isOfficialStore;

    public String wholeSaleSellerType;

    /**
     * A wholesale (grosir) seller's product: the seller type is given and not "0".
     */
    public boolean isGrosir() {
        return wholeSaleSellerType != null && wholeSaleSellerType.length() > 0 && !"0".equals(wholeSaleSellerType);
    }

    public String getGrosirLabel() {
        return "Grosir";
    }

    /**
     * Turns the stored double rate into a whole number through ConvertUtil.toInt.
     */
    public int getDiscountRate() {
        return ConvertUtil.toInt(discountRate);
    }

    /**
     * Buckets the satisfaction score in steps of ten: for example 95 gives 5, 85 gives 4 and 72
     * gives 3. Any score below 60, including 0 or a negative value, gives 1.
     */
    public int getSatisfactionLevel() {
        if (satisfaction >= 90) {
            return 5;
        }

        if (satisfaction >= 80) {
            return 4;
        }

        if (satisfaction >= 70) {
            return 3;
        }

        if (satisfaction >= 60) {
            return 2;
        }

        return 1;
    }

    /**
     * A recommendation has one price, so it is written to both the sell and the final price. As a
     * result hasDiscount is false for these products.
     */
    public void copy(RecommendationProduct p) {
        this.productNumber = p.productrecoid;
        this.productName = p.title;
        this.imageSource = p.zoom_image;
        this.priceSell = p.price;
        this.priceSellText = ConvertUtil.doubleToMoney(priceSell);
        this.priceFinal = p.price;
        this.priceFinalText = ConvertUtil.doubleToMoney(priceFinal);
    }

    /**
     * Price fields keep the server text as given, and the numeric values are parsed from that same
     * text. The discount rate is parsed from dcRate.
     */
    public void copy(SearchProductItem p) {
        this.wholeSaleSellerType = p.wholeSaleSellerType;
        this.sellerProductCode = p.sellerPrdCd;
        this.link = p.prdDtUrl;
        this.priceSellText = p.selPrc;
        this.priceSell = ConvertUtil.moneytoDouble(p.selPrc);
        this.priceFinalText = p.finalDscPrc;
        this.priceFinal = ConvertUtil.moneytoDouble(p.finalDscPrc);
        this.productName = p.prdNm;
        this.image = p.baseImgUrl;
        this.discountRate = ConvertUtil.toDouble(p.dcRate);
        this.premium = p.premiumItem;
        this.minor = p.minorSelCnYn;
        // The review total is parsed as a money string, so grouping separators are accepted, and
        // then cast down to int.
        this.reviewCount = (int)ConvertUtil.moneytoDouble(p.prdEvlTotQty);
        this.deliveryWarranty = p.dlvGrntYn;
        this.satisfaction = ConvertUtil.toInt(p.buySatisfy);
        this.productNumber = ConvertUtil.toString(p.prdNo);
        this.dlvMthdCd = p.dlvMthdCd;
        this.isOfficialStore = p.isOfficialStore;
    }

    /**
     * productNumber keeps the raw string, and prdNo is its long conversion, which is used to build
     * the link.
     */
    public void copy(ProductDetailData p) {
        this.productNumber = p.prdNo;
        this.productName = p.prdNm;
        this.prdPrice = p.finalDscPrc;
        this.priceSell = ConvertUtil.moneytoDouble(p.selPrc);
        this.priceSellText = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(p.selPrc));

        // The displayed final price falls back to finalDscPrc when dispFinalDscPrc parses to 0.
        // For example, a dispFinalDscPrc of "0" with a finalDscPrc of "75.000" shows 75.000.
        if (ConvertUtil.moneytoDouble(p.dispFinalDscPrc) == 0) {
            this.priceFinalText = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(prdPrice));
        } else {
            this.priceFinalText = ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(p.dispFinalDscPrc));
        }

        // priceFinal is parsed back from the formatted text, so the number matches what is shown.
        this.priceFinal = ConvertUtil.moneytoDouble(this.priceFinalText);
        this.qtyDeals = p.VCRQTY;
        this.discountRate = p.eventDscRt;

        this.sellerProductCode = p.sellerPrdCd;
        this.prdNo = ConvertUtil.toLong(p.prdNo);
        this.image = p.baseImgUrl;
        // Builds the detail page URL on the secure API domain with prdNo as a query parameter.
        this.link = APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product/getProductDetail.do?prdNo=" + this.prdNo;
        this.alreadySubmitWishListCount = p.alreadySubmitWishListCount;
    }

    /**
     * @return -1 if not found or position of found
     */
    public int search(List<Product> v) {
        if (v == null) return -1;
        for (int i = 0; i < v.size(); i++) {
            Product p = v.get(i);
            if (p.productNumber.equalsIgnoreCase(this.productNumber)) {
                return i;
            }
        }
        return -1;
    }

    public void copy(ProductListItem p) {
        this.productNumber = p.prdNo;
        this.image = p.img;
        this.productName = p.prdNm;
        this.priceFinal = ConvertUtil.toDouble(p.finalDscPrc);
        this.priceSell = ConvertUtil.toDouble(p.selPrc);
        this.discountRate = ConvertUtil.toDouble(p.prdWght);
    }

    /**
     * Map keys differ from the field names: "item" holds the product number, "msrp" the sell price
     * and "price" the final price.
     */
    public void copy(Map<String, Object> item) {
        this.productNumber = ConvertUtil.toString(item.get("item"));
        this.productName = ConvertUtil.toString(item.get("title"));
        this.priceSell = ConvertUtil.toDouble(item.get("msrp"));
        this.priceFinal = ConvertUtil.toDouble(item.get("price"));
        this.imageSource = ConvertUtil.toString(item.get("zoom_image"));
        this.link = ConvertUtil.toString(item.get("link"));
    }

    /**
     * Removes only the first element whose product number matches, ignoring case. It does nothing
     * when the list, the product or its number is null.
     */
    public static void remove(List<Product> v, Product p) {
        if (v == null) return;
        if (p == null) return;
        if (p.productNumber == null) return;
        for (int i = 0; i < v.size(); i++) {
            Product p2 = v.get(i);
            if (p.productNumber.equalsIgnoreCase(p2.productNumber)) {
                v.remove(i);
                return;
            }
        }
    }

    /**
     * One product per recent order: the order number in prdHint and the order's status as the
     * name. A null list gives an empty one.
     */
    public static List<Product> copyFromRecentOrders(List<RecentOrder> recentOrders) {
        List<Product> products = new ArrayList<>();
        if (recentOrders == null) return products;
        for (RecentOrder recentOrder : recentOrders) {
            Product p = new Product();
            p.prdHint = recentOrder.ordNo;
            p.productNumber = recentOrder.prdNo;
            p.image = recentOrder.prdImg;
            p.productName = recentOrder.ordPrdStatName;
            products.add(p);
        }
        return products;
    }

    /**
     * Both price getters format the stored numbers on each call instead of returning the stored
     * text fields.
     */
    public String getSellerPrice() {
        return ConvertUtil.doubleToMoney(priceSell);
    }

    public String getFinalPrice() {
        return ConvertUtil.doubleToMoney(priceFinal);
    }

    /**
     * A discount means a positive sell price that differs from the final price. For example, a
     * sell price of 100000 and a final price of 80000 give true, while a sell price of 0 always
     * gives false.
     */
    public boolean hasDiscount() {
        boolean result = (priceFinal != priceSell) && (priceSell > 0);
        return result;
    }

    public boolean isSoldOut() {
        return "Y".equalsIgnoreCase(this.sold);
    }

    public boolean isPremium() {
        return "Y".equalsIgnoreCase(this.premium);
    }

    /**
     * The rate is truncated to a long before formatting, so 12.7 becomes 12.
     */
    public String getPercent(Context context) {
        return context.getString(R.string.pctupdown,
                ConvertUtil.longFormat((long)discountRate));
    }

    public String getReviewCount(Context context) {
        // Counts of 1000 and above show as "999+", so 1500 is rendered through the string resource
        // as "999+".
        String count = reviewCount >= 1000 ? "999+" : Integer.toString(reviewCount);
        return context.getString(R.string.review_count_more_than_one,
                count);
    }

    /**
     * Picks the rating drawable that matches the satisfaction level from 1 to 5.
     */
    public int getReviewImage() {
        switch (getSatisfactionLevel()) {
            case 1:
                return R.drawable.rating_1;
            case 2:
                return R.drawable.rating_2;
            case 3:
                return R.drawable.rating_3;
            case 4:
                return R.drawable.rating_4;
            case 5:
                return R.drawable.rating_5;
        }
        return R.drawable.rating_0;
    }

    /**
     * Long.parseLong throws NumberFormatException when productrecoid is not a plain decimal
     * number, and throws when it is null.
     */
    public void copy(ProductRelated p) {
        this.imageSource = p.zoom_image;
        this.productName = p.title;
        this.priceSell = p.price;
        this.priceFinal = p.price;
        this.productNumber = p.productrecoid;
        this.prdNo = Long.parseLong(this.productNumber);
    }
}
