/*
 * Pairs one banner with the list of products promoted under it.
 */
package id.co.quasalix.mokado.api;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.Product;

import java.util.List;

public class WeeklyPromo {
	public List<Product> productList;
	public BannerItem banner;
}
