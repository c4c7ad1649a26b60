/*
 * Handles touches itself. The down event stores raw screen coordinates and the uptime. Each move
 * sends the offset from that point, and up or cancel sends the final offset with the time elapsed.
 * Returning true claims the whole gesture, so later events come here.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Overlay that takes every touch and reports the drag as its distance from the touch-down point,
 * and on release also the time the finger was down (ms).
 */
public class MySwipeView extends FrameLayout {

    private MySwipeListener listener;
    private float downX, downY;
    private long downTime;

    public MySwipeView(Context context) {
        super(context);
    }

    public MySwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySwipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(MySwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so the offsets stay correct even if the view
                // moves during the drag.
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) listener.onMouseMove(event.getRawX() - downX, event.getRawY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Cancel reports like up: down at x 100 and release at x 40 after 250 ms gives
                    // onMouseUp(-60, dy, 250).
                    listener.onMouseUp(event.getRawX() - downX, event.getRawY() - downY, SystemClock.uptimeMillis() - downTime);
                }
                break;
        }
        return true;
    }
}
