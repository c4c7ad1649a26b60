/*
 * Reads delivery options from the product category filter cached in AppData and pushes them to the
 * attached view. loadData clears the view and then draws one entry per DeliveryItem. setSelection
 * marks each entry according to the filter map. Both methods do nothing when no view is attached
 * or when the cached filter or its delivery list is null.
 */
package id.co.quasalix.productlist.base.filter.deliverymethod;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.base.filter.deliverymethod.IProductListFilterDeliveryContract.IProductListFilterDeliveryPresenter;
import id.co.quasalix.productlist.base.filter.deliverymethod.IProductListFilterDeliveryContract.IProductListFilterDeliveryView;
import id.co.quasalix.productlist.cache.filter.DeliveryItem;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.util.ConvertUtil;

import java.util.Map;

public class ProductListFilterDeliveryPresenter extends BasePresenter<IProductListFilterDeliveryView> implements IProductListFilterDeliveryPresenter {

    public ProductListFilterDeliveryPresenter(IProductListFilterDeliveryView iProductListFilterDeliveryView, Context context) {
        super(iProductListFilterDeliveryView, context);
    }

    @Override
    public void loadData() {
        if (!isAttached()) {
            return;
        }

        // The reset comes before drawing, so a repeated load replaces the entries instead of
        // appending duplicates.
        view.onResetView();

        ProductCategoryFilter productCategoryFilter = AppData.getInstance(context).getProductCategoryFilter();
        if (productCategoryFilter != null && productCategoryFilter.deliveryList != null) {
            for (DeliveryItem deliveryItem : productCategoryFilter.deliveryList) {
                view.onDrawDeliveryMethodView(deliveryItem);
            }
        }
    }

    @Override
    public void setSelection(Map<String, String> filterMap) {
        if (!isAttached()) {
            return;
        }

        ProductCategoryFilter productCategoryFilter = AppData.getInstance(context).getProductCategoryFilter();
        if (productCategoryFilter != null && productCategoryFilter.deliveryList != null) {
            for (DeliveryItem deliveryItem : productCategoryFilter.deliveryList) {
                // The map is looked up by the item's query key, and the item is selected only when
                // that value equals its param ignoring case. For example, param p with map value P
                // selects the item, and any other value deselects it.
                String param = ConvertUtil.toString(filterMap.get(deliveryItem.query));
                // The item's text is sent as the id; the view compares it, ignoring case, with
                // ConvertUtil.toString of each child's tag.
                view.onSelectedView(deliveryItem.text, deliveryItem.param.equalsIgnoreCase(param));
            }
        }
    }
}
