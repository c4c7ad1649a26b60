package id.co.quasalix.mainpage.home.cache;

import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.cache.Promo;

import java.util.List;
import java.util.Random;

public class HomeCache {

    public List<BaseHomeData> homeData;
    /**
     * The category headers of the old fixed home (the floor corner's tab labels). The server's
     * home sections hold none, so this stays null and the tabs keep their own labels.
     */
    public Promo promo;

    /**
     * Returns a random product from the first matching entry. Returns null when nothing matches or
     * that entry's list is null or empty.
     */
    public Product getRandomDealProduct() {
        return getProduct("deals");
    }

    private Product getProduct(String title) {
        for (BaseHomeData data : homeData) {
            if ("productList".equalsIgnoreCase(data.type)
                    && title.equalsIgnoreCase(data.name)) {
                HomeProductList productList = (HomeProductList) data;
                if (productList.productList == null
                        || productList.productList.size() == 0) {
                    // The search stops at the first match even when its list is empty, so later
                    // entries are never tried.
                    break;
                }
                Random random = new Random();
                int productIndex = productList.productList.size() == 1 ? 0
                        : random.nextInt(productList.productList.size());
                return productList.productList.get(productIndex);
            }
        }
        return null;
    }
}
