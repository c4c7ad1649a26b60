/*
 * Inflates three location tabs and tags each with an enum value, so selection and reads go by tag
 * rather than by view id. setSelected marks the child whose tag matches and clears the rest, and
 * getSelected scans the children for the first selected one. One click listener serves every tab,
 * and the caller tells them apart by the tapped view's tag.
 */
package id.co.quasalix.productlist.base.filter.sellerlocation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import id.co.quasalix.R;

/**
 * Tabs of the seller location (all, local, foreign) in the filter bar. Each tab is tagged with its
 * ProductListSellerLocationEnum; the listener gets the tapped tab.
 */
public class ProductListSellerLocationTabView extends LinearLayout {

    public ProductListSellerLocationTabView(Context context) {
        super(context);
        init();
    }

    public ProductListSellerLocationTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_product_list_seller_location_tab, this);
        findViewById(R.id.tvAll).setTag(ProductListSellerLocationEnum.ALL);
        findViewById(R.id.tvLocal).setTag(ProductListSellerLocationEnum.LOCAL);
        findViewById(R.id.tvForeign).setTag(ProductListSellerLocationEnum.FOREIGN);
        // Starts with ALL marked, so getSelected finds a tagged tab before the first tap.
        setSelected(ProductListSellerLocationEnum.ALL);
    }

    public void setListener(OnClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every direct child gets the same listener, which reads the tag set in init to know
            // the tab.
            getChildAt(i).setOnClickListener(listener);
        }
    }

    public void setSelected(ProductListSellerLocationEnum location) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Compares by reference, which is enough for enum constants.
            tab.setSelected(tab.getTag() == location);
        }
    }

    /** ALL when no tab is selected. */
    public ProductListSellerLocationEnum getSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                return (ProductListSellerLocationEnum) getChildAt(i).getTag();
            }
        }
        return ProductListSellerLocationEnum.ALL;
    }
}
