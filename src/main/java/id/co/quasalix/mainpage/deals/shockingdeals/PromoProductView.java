/*
 * Keeps all of ProductItemView's behaviour and changes only the layout resource that getLayout
 * returns, giving the shocking-deals promo card its own look.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * Product card of the shocking deals promo strip.
 */
public class PromoProductView extends ProductItemView {

    public PromoProductView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_promo_product_shocking_deals;
    }
}
