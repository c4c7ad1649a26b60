/*
 * Parsed floor response; FloorCornerApi stores it per idx and the adapter reads it.
 */
package id.co.quasalix.mainpage.floorcorner.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;

import java.util.List;

public class FloorCornerItem {
    public String title;
    public List<FloorCornerCategory> category;
    public List<Product> productList;
    public List<BannerItem> bannerList;
}
