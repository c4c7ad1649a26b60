/*
 * A LinearLayout that shows one ButtonCheckView per delivery option and hands the data work to a
 * presenter it creates at construction. loadData and setSelection delegate to the presenter, which
 * calls back onResetView, onDrawDeliveryMethodView and onSelectedView. Each child keeps its
 * DeliveryItem as its tag; getFilterOn reads the tag to build query-to-param entries, and
 * onSelectedView matches ids against it. Checkbox changes update the child's selected state and
 * notify the optional listener.
 */
package id.co.quasalix.productlist.base.filter.deliverymethod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ButtonCheckView;
import id.co.quasalix.productlist.base.filter.deliverymethod.IProductListFilterDeliveryContract.IProductListFilterDeliveryListener;
import id.co.quasalix.productlist.base.filter.deliverymethod.IProductListFilterDeliveryContract.IProductListFilterDeliveryView;
import id.co.quasalix.productlist.cache.filter.DeliveryItem;
import id.co.quasalix.util.ConvertUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductListFilterDeliveryView extends LinearLayout implements IProductListFilterDeliveryView {

    private IProductListFilterDeliveryListener listener;
    private ProductListFilterDeliveryPresenter presenter;

    public ProductListFilterDeliveryView(Context context) {
        super(context);
        init();
    }

    public ProductListFilterDeliveryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ProductListFilterDeliveryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        presenter = new ProductListFilterDeliveryPresenter(this, getContext());
    }

    public void setListener(IProductListFilterDeliveryListener listener) {
        this.listener = listener;
    }

    public void loadData() {
        presenter.loadData();
    }

    public void setSelection(Map<String, String> filterMap) {
        presenter.setSelection(filterMap);
    }

    /**
     * Each direct child is cast to ButtonCheckView. The loop returns true at the first selected
     * child, and returns false when no child is selected or there are no children.
     */
    public boolean isFilterOn() {
        for (int i = 0; i < getChildCount(); i++) {
            ButtonCheckView checkView = (ButtonCheckView)getChildAt(i);
            if (checkView.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResetView() {
        removeAllViews();
    }

    @Override
    public void onDrawDeliveryMethodView(DeliveryItem deliveryItem) {
        // With a null root the inflated view is added with addView's default LinearLayout params,
        // not the layout file's root params.
        View view = inflate(getContext(), R.layout.view_product_filter_delivery, null);
        addView(view);

        final ButtonCheckView checkView = (ButtonCheckView) view.findViewById(R.id.btnCheckView);
        // The tag holds the whole DeliveryItem, which getFilterOn later casts back.
        checkView.setTag(deliveryItem);
        checkView.setText(deliveryItem.text);
        checkView.setCheckBoxListener((compoundButton, b) -> {

            // The new checked value is copied to the selected state before the listener runs, so a
            // listener that calls isFilterOn or getFilterOn sees the updated state.
            checkView.setCheckBoxSelected(b);

            if (listener != null) {
                listener.onDeliveryMethodViewChecked();
            }
        });
    }

    @Override
    public void onSelectedView(String id, boolean selected) {
        // Stops at the first child whose tag string matches the id ignoring case; if no child
        // matches, nothing changes.
        for (int j = 0; j < getChildCount(); j++) {
            ButtonCheckView checkView = (ButtonCheckView)getChildAt(j);
            if (id.equalsIgnoreCase(ConvertUtil.toString(checkView.getTag()))) {
                checkView.setCheckBoxSelected(selected);
                break;
            }
        }
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }

    /**
     * Every child adds an entry, and an unselected child adds an empty string. Because put
     * overwrites, a later child wins when two share a query key. For example, (q,"a") selected
     * followed by (q,"b") unselected leaves q mapped to "".
     */
    public Map<String, String> getFilterOn() {
        Map<String, String> filterMap = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            ButtonCheckView checkView = (ButtonCheckView)getChildAt(i);
            DeliveryItem deliveryItem = (DeliveryItem)checkView.getTag();
            filterMap.put(deliveryItem.query, checkView.isSelected() ? deliveryItem.param : "");
        }

        return filterMap;
    }
}
