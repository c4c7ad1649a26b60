package id.co.quasalix.mokado;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;

/**
 * Product card of the Mokado horizontal lists (recommended, weekly promo).
 */
public class MokadoItemView extends ProductItemView {
    public MokadoItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_mokado_item;
    }
}
