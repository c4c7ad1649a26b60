/*
 * The flag is read by the nested Behavior, which the CoordinatorLayout uses for this bar because
 * getBehavior returns it. When the flag is false, the behavior refuses both nested scrolls and
 * touch interception. Then neither scrolling the content nor dragging the bar itself moves the
 * bar.
 */
package id.co.quasalix.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar whose collapsing by drag can be switched off, e.g. while a search popup covers it.
 */
public class MyAppBarLayout extends AppBarLayout {

    /**
     * Starts true, so the bar acts as a plain AppBarLayout until setCanScroll(false) is called.
     */
    private boolean canScroll = true;

    public MyAppBarLayout(Context context) {
        super(context);
    }

    public MyAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        // A new Behavior on each call holds no state of its own; the flag lives on the bar.
        return new Behavior();
    }

    public static class Behavior extends AppBarLayout.Behavior {

        public Behavior() {
            super();
        }

        /**
         * This two-argument constructor lets a layout name this behavior in XML.
         */
        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull android.view.View directTargetChild,
                                           @NonNull android.view.View target, int nestedScrollAxes, int type) {
            // The child is cast to read its flag; when the flag is false, super is never asked and
            // the nested scroll is refused.
            return ((MyAppBarLayout) child).canScroll && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull android.view.MotionEvent ev) {
            // When the flag is false, the drag is not intercepted and the touch goes on to the
            // bar's children.
            return ((MyAppBarLayout) child).canScroll && super.onInterceptTouchEvent(parent, child, ev);
        }
    }
}
