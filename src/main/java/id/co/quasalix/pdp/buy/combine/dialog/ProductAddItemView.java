package id.co.quasalix.pdp.buy.combine.dialog;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * A product of the same seller that can join the combined parcel: its card with the add button
 * (llAdd) that ProductAddHorizontallScrollView wires.
 */
public class ProductAddItemView extends ProductItemView {

    public ProductAddItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_add_product_combinedlv;
    }
}
