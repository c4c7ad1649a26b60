/*
 * Named link strings from the link section of the init response, filled by Gson with one field per
 * JSON key. Any key missing from the response leaves its field null, so readers must check for
 * null, as Preload.getImageBase does for imageBase.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadLink {
    public String blog;
    public String brandList;
    public String home;
    public String mokado;
    public String myEcoupon;
    public String myRecentView;
    public String dealsDaily;
    public String dealsBrand;
    public String dealsShocking;
    public String top100;

    public String avenueKorea;
    public String avenueBrand;
    public String kreditPlus;
    public String services;

    public String cicilan0;

    public String gadgetLab;
    public String eMart;

    public String myLastOrder;
    public String auth;
    public String cs;

    public String cart;
    public String contactUs;

    public String agreement;

    public String promotion;
    public String apiHome;

    public String redeem;
    public String pulsaCorner;
    public String myMokadoList;

    public String ticketAir;
    public String tokenExchange;
    public String gradeBenefit;
    public String myQuasalix;
    public String myOrderList;
    public String myOrderConfirm;
    public String regBuyer;
    /**
     * Preload.getImageBase reads this and uses a default when it is null.
     */
    public String imageBase;
    public String myFavShop;
    public String myFavProduct;
    public String exception;
    public String desktop;

    public String imageBasePattern;

}
