/*
 * A PromoImageView whose only change is getScaleHeight returning 0; the float literal 0f widens to
 * the double return type, so callers get 0.0.
 */
package id.co.quasalix.mainpage.deals.dailydeals.billboard;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoImageView;

public class DealPromoImage extends PromoImageView {

    public DealPromoImage(Context context) {
        super(context);
    }

    public DealPromoImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DealPromoImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected double getScaleHeight() {
        return 0f;
    }
}
