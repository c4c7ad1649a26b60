/*
 * A product list filter view that changes only two resources: the title background colour and the
 * dialog theme. Both are returned from getters the parent reads. Every constructor passes its
 * arguments unchanged to ProductListFilterView.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.productlist.cache.filter.ProductListFilterView;

public class MokadoProductListFilterView extends ProductListFilterView {
    public MokadoProductListFilterView(Context context) {
        super(context);
    }

    public MokadoProductListFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoProductListFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MokadoProductListFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns a colour resource id for the title background, read by the parent.
     */
    @Override
    protected int getBackgroundTitleResource() {
        return R.color.colorGNBMokado;
    }

    /**
     * Returns a style resource id that the parent uses as its dialog theme.
     */
    @Override
    protected int getTheme() {
        return R.style.Theme_MokadoFullDialog;
    }
}
