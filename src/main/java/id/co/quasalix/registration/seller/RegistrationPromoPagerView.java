/*
 * Configures the shared promo pager for seller registration purely through overrides. It turns off
 * the show-all option and automatic flipping, returns null for the dialog title and analytics
 * names, and fixes the promo dimensions. PromoPagerView decides how each value is used.
 */
package id.co.quasalix.registration.seller;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoPagerView;

public class RegistrationPromoPagerView extends PromoPagerView {

    public RegistrationPromoPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RegistrationPromoPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RegistrationPromoPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistrationPromoPagerView(Context context) {
        super(context);
    }

    @Override
    protected boolean isShowAll() {
        return false;
    }

    @Override
    protected String getDialogTitle() {
        return null;
    }

    @Override
    protected String getGAEventName() {
        return null;
    }

    @Override
    protected String getGAActionName() {
        return null;
    }

    @Override
    protected boolean isAutoFlip() {
        return false;
    }

    /**
     * 0 is never a valid Android resource ID, so no previous or next image resource is supplied.
     */
    @Override
    protected int getPrevImageResId() {
        return 0;
    }

    @Override
    protected int getNextImageResId() {
        return 0;
    }

    /**
     * Height 112 and width 480 are fixed values handed to the base pager's sizing.
     */
    @Override
    protected int getPromoHeight() {
        return 112;
    }

    @Override
    protected int getPromoWidth() {
        return 480;
    }

}
