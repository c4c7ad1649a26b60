/*
 * A horizontal paging product list that stops the paired promo banner pager's flipping while a
 * finger is down on the list. It restarts the flipping when the gesture ends or is cancelled, and
 * then passes the event on unchanged.
 */
package id.co.quasalix.mokado.weekly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mokado.MokadoListHorizontalPagingView;

public class WeeklyPromoProductListView extends MokadoListHorizontalPagingView {

    /**
     * Set by the owning view after inflation. dispatchTouchEvent uses it without a null check, so
     * it must be set before the first touch arrives.
     */
    private PromoPagerView weeklyPromoBannerPagerView;

    public WeeklyPromoProductListView(Context context) {
        super(context);
    }

    public WeeklyPromoProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeeklyPromoProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WeeklyPromoProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setWeeklyPromoBannerPagerView(PromoPagerView weeklyPromoBannerPagerView) {
        this.weeklyPromoBannerPagerView = weeklyPromoBannerPagerView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                weeklyPromoBannerPagerView.stopFlip();
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                weeklyPromoBannerPagerView.flip();
                break;
        }

        // Always delegates, so the list's own scrolling and paging still see every event; the
        // switch only adds side effects.
        return super.dispatchTouchEvent(event);
    }
}
