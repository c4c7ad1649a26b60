/*
 * Round page-indicator view for the product detail page. It reuses RoundNavigationView and
 * overrides two hooks: one puts an orange navigation background on the base class's view field,
 * and the other sizes the base's layoutParams from the sizeRoundPDP dimension.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.walkthrough.RoundNavigationView;

public class RoundNavigationPDPView extends RoundNavigationView {
    public RoundNavigationPDPView(Context context) {
        super(context);
    }

    public RoundNavigationPDPView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundNavigationPDPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundNavigationPDPView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void setInitBackground() {
        // Writes to the inherited view field, so the base class must have created it before
        // calling this hook.
        view.setBackgroundResource(R.drawable.background_view_pager_orange_navigation);
    }

    @Override
    protected void setRoundDimenSize() {
        // Width and height read the same dimension, so the round item is square.
        // getDimensionPixelSize converts the value to whole pixels, rounding any fraction.
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRoundPDP);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRoundPDP);
    }
}
