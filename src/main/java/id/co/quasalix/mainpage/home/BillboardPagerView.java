/*
 * Configures PromoPagerView for the home main billboard. It sets a 480 by 240 size, turns auto
 * flip on, returns 0 for both arrow image resources, and supplies the dialog title and analytics
 * event and action names. Unlike the daily-deals billboard it overrides neither initExt nor
 * createAdapter, so the base setup and adapter are used as they are.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.promo.PromoPagerView;

public class BillboardPagerView extends PromoPagerView {

    @Override
    protected int getPromoHeight() {
        return 240;
    }

    @Override
    protected int getPromoWidth() {
        return 480;
    }

    @Override
    protected boolean isAutoFlip() {
        return true;
    }

    @Override
    protected int getPrevImageResId() {
        return 0;
    }

    @Override
    protected int getNextImageResId() {
        return 0;
    }

    public BillboardPagerView(Context context) {
        super(context);
    }

    public BillboardPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BillboardPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BillboardPagerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected String getDialogTitle() {
        return "All Main Billboard";
    }

    @Override
    protected String getGAEventName() {
        return "SeeAllMBB";
    }

    @Override
    protected String getGAActionName() {
        return "All Main Billboard";
    }

}
