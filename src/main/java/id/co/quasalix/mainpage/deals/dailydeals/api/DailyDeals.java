/*
 * Holds one deals payload: a deal option, two product lists and the top banners.
 */
package id.co.quasalix.mainpage.deals.dailydeals.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;

import java.util.List;

public class DailyDeals{
	public String dealOption;
	public List<Product> items;
	public List<DealProduct> itemsMain;
	public List<BannerItem> topBanner;
}
