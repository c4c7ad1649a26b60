/*
 * Section with no fields of its own; drawing it appends a product-list view to the home container
 * and passes it this section with the extension flag.
 */
package id.co.quasalix.mainpage.home.cache;

import android.view.ViewGroup;

import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.emarsys.EmarsysProductListView;

public class HomeEmarsysProductList extends BaseHomeData {

    @Override
    public void draw(HomeFragment parent, boolean extension) {
        ViewGroup containerView = parent.getContainerView();
        EmarsysProductListView view = new EmarsysProductListView(containerView.getContext());
        containerView.addView(view);
        view.setData(this, extension);
    }
}
