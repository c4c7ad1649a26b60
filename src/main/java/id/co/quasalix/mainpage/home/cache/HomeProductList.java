/*
 * Section holding a list of products; drawing it appends a product-list view to the home
 * container, with a deals variant chosen by name, and fills it from this object.
 */
package id.co.quasalix.mainpage.home.cache;

import android.view.ViewGroup;

import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.deals.HomeDealsProductListView;
import id.co.quasalix.mainpage.home.product.HomeProductListView;

import java.util.List;

public class HomeProductList extends BaseHomeData {
    public List<Product> productList;

    @Override
    public void draw(HomeFragment parent, boolean extension) {
        ViewGroup containerView = parent.getContainerView();
        HomeProductListView view;
        // Only the name "deals" (any case) gets the deals view; every other name, null included,
        // gets the plain list view.
        if ("deals".equalsIgnoreCase(name)) {
            view = new HomeDealsProductListView(containerView.getContext());
        } else {
            view = new HomeProductListView(containerView.getContext());
        }
        containerView.addView(view);
        view.setData(this, extension);
    }
}
