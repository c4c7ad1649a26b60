/*
 * Wraps ViewPager so that a flag decides whether touch gestures reach its paging logic; page
 * changes made in code are untouched.
 */
package id.co.quasalix.productsearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the search screen. While paging is disabled a swipe does not change the page;
 * setCurrentItem still does.
 */
public class SearchViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public SearchViewPager(Context context) {
        super(context);
    }

    public SearchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither takes a drag away from its children here nor handles
        // touches itself below, so the gesture stays with the page's content.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
