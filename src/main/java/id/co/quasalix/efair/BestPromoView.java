package id.co.quasalix.efair;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.mokado.weekly.WeeklyPromoView;

/**
 * The Efair header's best promo: banners with their products, as the Mokado weekly promo.
 */
public class BestPromoView extends WeeklyPromoView {
    public BestPromoView(Context context) {
        super(context);
    }

    public BestPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BestPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_efair_best_promo;
    }
}
