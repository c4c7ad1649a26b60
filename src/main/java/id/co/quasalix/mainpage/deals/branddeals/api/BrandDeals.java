/*
 * Holds the brand deals payload built from the API response: top banners, lists of products
 * grouped under string keys, and deal product entries.
 */
package id.co.quasalix.mainpage.deals.branddeals.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;
import java.util.Map;

public class BrandDeals {
	public List<BannerItem> topBanner;
	public List<Map<String, List<Product>>> groupItems;
	public List<DealProduct> bannersAndItems;
}
