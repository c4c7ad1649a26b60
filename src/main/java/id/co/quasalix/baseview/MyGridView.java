/*
 * A GridView that reports finger drags and the end of scrolling to a MyScrollListener.
 * onTouchEvent passes vertical movement of more than 5 pixels per move event to move. On finger
 * lift it starts a runnable that samples getScrollYEx every 250 ms until two samples match, then
 * calls idle. The previous sample and the pending runnable persist across touches, so a new lift
 * cancels any earlier poll.
 */
package id.co.quasalix.baseview;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import id.co.quasalix.baseview.scrollview.MyScrollListener;

public class MyGridView extends GridView {
    private MyScrollListener listener;
    /**
     * Last sampled scroll offset; it is kept across polls and touches, so the first check after a
     * lift compares against the value left by the previous poll.
     */
    private int prevScroll;
    private Runnable idleRunnable;
    /**
     * Y of the last down or move event; each move measures its distance from here.
     */
    private float touchY;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(MyScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; e.g. touchY 100 and current Y 108 give 8,
                // which passes the 5-pixel threshold.
                float length = ev.getY() - touchY;
                if (listener != null && Math.abs(length) > 5) {
                    listener.move(length);
                }
                // Updated even when the move was below the threshold, so small moves are dropped
                // rather than accumulated.
                touchY = ev.getY();
                break;

            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                break;

            case MotionEvent.ACTION_UP:
                setIdleRunnable();
                break;
        }

        // Always delegates to GridView so normal scrolling and clicks still work, and returns its
        // result.
        return super.onTouchEvent(ev);
    }

    // Polls the scroll position until it stops changing, then reports idle
    private void setIdleRunnable() {
        // Cancels a pending poll so only one polling chain runs at a time.
        if (idleRunnable != null) {
            removeCallbacks(idleRunnable);
            idleRunnable = null;
        }

        idleRunnable = new Runnable() {
            @Override
            public void run() {
                int y = getScrollYEx();
                if (prevScroll == y) {
                    if (listener != null) listener.idle();
                } else {
                    prevScroll = y;
                    // Scroll still changing: store the new value and check again 250 ms later.
                    setIdleRunnable();
                }
            }
        };
        postDelayed(idleRunnable, 250L);
    }

    public int getScrollYEx() {
        if (getChildCount() == 0) return 0;
        View c = getChildAt(0);
        if (c == null) return 0;
        int firstVisiblePosition = getFirstVisiblePosition();
        // Math.max keeps the division safe when getNumColumns returns 0; the estimate assumes
        // every row is as tall as the first visible child.
        int firstVisibleRow = firstVisiblePosition / Math.max(1, getNumColumns());
        int top = c.getTop();
        // Example: first visible row 3, first child top -40, height 200 gives 40 + 600 = 640.
        return -top + firstVisibleRow * c.getHeight();
    }

}
