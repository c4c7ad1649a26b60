/*
 * Configures the shared PromoPagerView for the daily-deals banner. It supplies a 480 width and a 0
 * height, the dialog title and analytics event and action names, and turns auto flip on. It
 * returns 0 for both arrow image resources and swaps in DealPromoAdapter so each page uses the
 * deal image layout. The class only answers these hooks and leaves the paging itself to
 * PromoPagerView.
 */
package id.co.quasalix.mainpage.deals.dailydeals.billboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;

import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.baseview.promo.adapter.PromoPagerAdapter;

public class BillboardPagerView extends PromoPagerView {

    @Override
    protected int getPromoHeight() {
        return 0;
    }

    @Override
    protected int getPromoWidth() {
        return 480;
    }

    @Override
    protected String getDialogTitle() {
        return "Daily Banner";
    }

    @Override
    protected String getGAEventName() {
        return "DailyBanner";
    }

    @Override
    protected String getGAActionName() {
        return "Daily Banner";
    }

    @Override
    protected boolean isAutoFlip() {
        return true;
    }

    @Override
    protected void initExt() {
        // Keeps the base setup, then hides the llAll view in the inherited layout, which the home
        // billboard leaves untouched.
        super.initExt();
        view.findViewById(R.id.llAll).setVisibility(View.GONE);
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
    protected PromoPagerAdapter createAdapter() {
        // Hands the adapter this view's context and the inherited list field.
        return new DealPromoAdapter(getContext(), list);
    }

}
