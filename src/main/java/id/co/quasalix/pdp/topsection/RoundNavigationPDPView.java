/*
 * Adapts the walkthrough's round page indicator for the product-detail pager. It changes only the
 * dot size and the starting background through two hooks, using the layoutParams and view fields
 * that RoundNavigationView provides.
 */
package id.co.quasalix.pdp.topsection;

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
    protected void setRoundDimenSize() {
        // Height and width read the same dimension, so each indicator stays square.
        // getDimensionPixelSize rounds the value to whole pixels.
        layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRoundPDP);
        layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.sizeRoundPDP);
    }

    @Override
    protected void setInitBackground() {
        // Only the initial background is replaced here; any change of state stays in the parent
        // class.
        view.setBackgroundResource(R.drawable.background_view_pager_orange_navigation);
    }
}
