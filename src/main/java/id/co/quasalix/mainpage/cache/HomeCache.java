/*
 * Cached home page content: banner and product lists, Top100 Resources, and the Deals and Promo
 * sections grouped in one object.
 */
package id.co.quasalix.mainpage.cache;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;

import java.util.List;

public class HomeCache  {

    public List<BannerItem> quasalixBox;
    public List<Product> recommended;
    public Resources resources;
    public List<BannerItem> appDownload;
    public List<BannerItem> newbieCorner;
    public List<Product> top100;
    public Deals deals;
    public Promo promo;

}
