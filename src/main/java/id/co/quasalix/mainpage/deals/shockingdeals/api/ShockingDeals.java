/*
 * Holds one shocking-deals response as parsed by Gson. It has a product list per category slot,
 * featured deal products, top banners, promo products and the deal option string, all of which
 * ShockingDealsApi merges into the stored copy.
 */
package id.co.quasalix.mainpage.deals.shockingdeals.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;

public class ShockingDeals {
	public List<Product> all;
	public List<Product> fashionPrd;
	public List<Product> beautyPrd;
	public List<Product> babyPrd;
	public List<Product> homePrd;
	public List<Product> foodPrd;
	public List<Product> gadgetPrd;
	public List<Product> electronicPrd;
	public List<Product> hobbyPrd;
	public List<Product> servicePrd;
	public List<DealProduct> featuredPrd;
	public List<BannerItem> topBanner;
	public List<Product> promoPrd;
	public String dealOption;
}
