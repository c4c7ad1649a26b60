/*
 * Defines the MVP roles for the delivery-method filter: the presenter loads delivery items and
 * applies a filter map, the view is reset and then drawn one item at a time and marks items by id,
 * and a listener hears check changes.
 */
package id.co.quasalix.productlist.base.filter.deliverymethod;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.productlist.cache.filter.DeliveryItem;

import java.util.Map;

public interface IProductListFilterDeliveryContract {

    interface IProductListFilterDeliveryListener {
        void onDeliveryMethodViewChecked();
    }

    interface IProductListFilterDeliveryView extends IBaseView {
        void onResetView();
        void onDrawDeliveryMethodView(DeliveryItem deliveryItem);
        void onSelectedView(String id, boolean selected);
    }

    interface IProductListFilterDeliveryPresenter extends IBasePresenter<IProductListFilterDeliveryView> {
        void loadData();
        void setSelection(Map<String, String> filterMap);
    }
}
