/*
 * Extends a nested scroll view so a listener hears about vertical drags, scroll offsets and the
 * moment scrolling settles, and so a refresh view is disabled while content moves. Interception
 * and touch handling share the last finger position in fields. Lifting the finger starts a 250 ms
 * polling loop on the view's message queue. The loop compares scrollY between runs and, once it
 * stops changing, reports idle and re-enables refresh.
 */
package id.co.quasalix.baseview.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.widget.NestedScrollView;

import id.co.quasalix.baseview.MyRefreshView;

public class MyScrollView extends NestedScrollView {
    /**
     * Finger position and summed absolute travel since the last down. lastY is also read and
     * updated by onTouchEvent.
     */
    private float lastX, lastY, dx, dy;
    private MyScrollListener listener;
    /**
     * The scrollY seen by the previous idle poll. It is not reset between gestures.
     */
    private int prevScroll;
    /**
     * The pending idle poll, kept so that a new touch can cancel it.
     */
    private Runnable idleRunnable;
    private MyRefreshView refreshView;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(MyScrollListener listener) {
        this.listener = listener;
    }

    public void setRefreshView(MyRefreshView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * This only runs when a listener is set. It sums horizontal and vertical travel, and once
     * horizontal travel is larger it declines to intercept, so children keep sideways drags. For
     * example, moves of (12,3) then (8,4) give dx 20 and dy 7, so false is returned. Every other
     * case defers to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener != null) {
            final int action = MotionEventCompat.getActionMasked(ev);
            float x = ev.getX(), y = ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    dx = 0;
                    dy = 0;

                    computeScroll();
                    break;
                case MotionEvent.ACTION_MOVE:
                    try {
                        dx += Math.abs(x - lastX);
                        dy += Math.abs(y - lastY);
                        lastX = x;
                        lastY = y;

                        if (dx > dy) {
                            return false;
                        }
                    } catch (IllegalArgumentException e) {
                        return super.onInterceptTouchEvent(ev);
                    }
                    break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Runs on every offset change. flingTop gets oldt - t, which is positive when moving toward
     * the top, and scroll gets t - oldt. Refresh stays disabled until the idle poll turns it back
     * on.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            listener.flingTop(oldt - t);
        }

        //disable refresh when scrolling
        if (refreshView != null) {
            refreshView.setEnabled(false);
        }

        if (listener != null) {
            listener.scroll(t - oldt);
        }
    }

    /**
     * Reports vertical drags to the listener and manages the idle poll. The event is always passed
     * on to the parent afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if(idleRunnable != null){
                    removeCallbacks(idleRunnable);
                    idleRunnable = null;
                }

                // Measured from the last recorded y. Drags of 5 px or less per event are not
                // reported, but lastY still advances.
                float dY = event.getY() - lastY;
                if (listener != null && Math.abs(dY) > 5) {
                    listener.move(dY);
                }

                lastY = event.getY();
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                // A new press cancels any pending idle poll, so idle is not reported in the middle
                // of a gesture.
                if(idleRunnable != null){
                    removeCallbacks(idleRunnable);
                    idleRunnable = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // The idle check starts only after the finger lifts or the gesture is cancelled, so
                // a running fling is waited out.
                setIdleRunnable();
                break;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Replaces any pending poll with a new one. Each run compares the current scrollY with
     * prevScroll. For example, 0 then 400 stores 400 and reschedules, and a second reading of 400
     * reports idle. Refresh is re-enabled only when a listener is set.
     */
    private void setIdleRunnable(){
        if(idleRunnable != null){
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }

        idleRunnable = () -> {
            int curScroll = getScrollY();
            if(prevScroll != curScroll){
                prevScroll = curScroll;
                setIdleRunnable();
            } else {
                //now idle
                if(listener != null){
                    listener.idle();
                    //now enable refresh when idle
                    if (refreshView != null) {
                        refreshView.setEnabled(true);
                    }
                }
            }
        };

        postDelayed(idleRunnable, 250);
    }
}
