/*
 * ListView that reports vertical finger drags and the end of scrolling to a MyScrollListener. Each
 * drag step larger than 5 pixels goes to move. Lifting the finger starts a 250 ms poll of
 * getScrollYEx that calls idle once two samples in a row match. Touch events still reach ListView
 * unchanged.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import id.co.quasalix.baseview.scrollview.MyScrollListener;

public class MyListView extends ListView {

    /**
     * Y of the previous touch event, updated on every move so each reported delta covers only one
     * step.
     */
    private float lastY;
    private Runnable idleRunnable;
    /**
     * Scroll offset seen at the previous poll; it carries over between gestures.
     */
    private int prevScroll;
    private MyScrollListener listener;

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(MyScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = ev.getY() - lastY;
                // Steps of 5 pixels or less are dropped rather than accumulated, because lastY is
                // updated below either way.
                if (listener != null && Math.abs(delta) > 5) {
                    listener.move(delta);
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                setIdleRunnable();
                break;
        }
        return super.onTouchEvent(ev);
    }

    // Polls the scroll position until it stops changing, then reports idle
    private void setIdleRunnable() {
        if (idleRunnable != null) {
            // A new finger lift cancels any poll still pending, so only one chain runs at a time.
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }
        idleRunnable = () -> {
            int scrollEx = getScrollYEx();
            if (prevScroll == scrollEx) {
                if (listener != null) {
                    listener.idle();
                }
            } else {
                prevScroll = scrollEx;
                setIdleRunnable();
            }
        };
        postDelayed(idleRunnable, 250);
    }

    public int getScrollYEx() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        if (child == null) {
            return 0;
        }
        // Estimate that assumes every row is as tall as the first visible one: with position 3
        // first, a height of 100 and a top of -40, the result is 40 + 300 = 340.
        int scrollY = -child.getTop();
        return scrollY + (getFirstVisiblePosition() * child.getHeight());
    }
}
