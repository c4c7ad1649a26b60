/*
 * Keeps all of HomeProductListTitleView's behaviour and changes only the layout resource that
 * getLayout returns, for the Mokado and Efair headers.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleView;

/**
 * Section title of the Mokado and Efair headers (deals, recommended), with the "more" link.
 */
public class MokadoProductListTitleView extends HomeProductListTitleView {
    /**
     * Each constructor passes straight to the superclass, so the title can be built in code or
     * inflated from XML, with or without a default style.
     */
    public MokadoProductListTitleView(Context context) {
        super(context);
    }

    public MokadoProductListTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoProductListTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_mokado_product_list_title;
    }
}
