/*
 * Builds the list for the full-screen seller-location picker from the product category filter
 * cached in AppData. Each LocationItem adds a group-header Location when its label is non-empty,
 * then one non-group Location for each entry in its list, keeping their order. The list is set
 * once at construction, and setList is not called when the cached filter or its location list is
 * null. Rows are bound by SellerLocationHolder using adapter_seller_location_dialog.
 */
package id.co.quasalix.productlist.base.filter.sellerlocation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.cache.filter.Location;
import id.co.quasalix.productlist.cache.filter.LocationItem;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;

import java.util.LinkedList;
import java.util.List;

public class ProductListSellerLocationDialog extends FullScreenListDialog<Location> {

    public ProductListSellerLocationDialog(Context context, int theme) {
        super(context, theme);
        _init();
    }

    private void _init() {
        ProductCategoryFilter filter = AppData.getInstance(getContext()).getProductCategoryFilter();
        if (filter != null && filter.locationItemList != null) {
            List<Location> locationList = new LinkedList<>();
            for (int i = 0; i < filter.locationItemList.size(); i++) {
                LocationItem locationItem = filter.locationItemList.get(i);
                // An empty label adds no header. For example, an item labelled L with entries a
                // and b gives L (group), a, b, but with an empty label it gives only a, b.
                if (locationItem.label.length() > 0) {
                    locationList.add(new Location(locationItem.label, true));
                }
                for (int j = 0; j < locationItem.list.size(); j++) {
                    Location location = new Location(locationItem.list.get(j).location, false);
                    locationList.add(location);
                }
            }
            setList(locationList);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View itemView) {
        return new SellerLocationHolder(itemView);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_seller_location_dialog;
    }

}
