/*
 * Data holder filled by Gson from the corner response. It holds menu tabs, promo and deal lists,
 * products grouped under string keys, recommendations, billboard banners, and a product list with
 * its count.
 */
package id.co.quasalix.mokado.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;

import java.util.List;
import java.util.Map;

public class Mokado {
	public List<MokadoMenu> menuTab;
	public List<WeeklyPromo> weeklyPromo;
	public List<DealProduct> deals;
	public List<DealProduct> bestSeller;
	public List<WeeklyPromo> bestPromo;

	public Map<String, List<Product>> products;

	public List<Product> recommend;
	public List<BannerItem> billboardBannerList;

	public List<Product> mokadoList;
	public long mokadoListCnt;

	public List<Product> catProdList;
}
