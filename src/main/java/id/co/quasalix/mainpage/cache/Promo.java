/*
 * Cached promo section: product lists per theme, text and logo banner lists for the brand and
 * Korean avenues, service, hot and billboard banners, and Header lists for each category heading.
 */
package id.co.quasalix.mainpage.cache;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;

import java.util.List;

public class Promo {
    public List<Product> fashion;
    public List<Product> gadget;
    public List<BannerItem> brandAvenueText;
    public List<BannerItem> brandAvenueBrandLogo;
    public List<Product> brandAvenue;
    public List<BannerItem> koreanAvenueText;
    public List<BannerItem> koreanAvenueBrandLogo;
    public List<Product> koreanAvenue;
    public List<BannerItem> service;
    public List<BannerItem> hot;
    public List<BannerItem> billboard;
    public List<Header> fashionHeader;
    public List<Header> gadgetHeader;
    public List<Header> hobbyHeader;
    public List<Header> foodHeader;
    public List<Header> mokadoHeader;
    public List<Header> globalHeader;
}
