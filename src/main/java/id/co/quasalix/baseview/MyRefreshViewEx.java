/*
 * Stops the parent refresh view from taking over a gesture once the finger has moved 20 pixels or
 * more sideways from where it went down, so horizontal drags stay with the child views.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRefreshViewEx extends MyRefreshView {
    /**
     * X position of the last ACTION_DOWN, which is the start point for the sideways distance
     * measured on later move events.
     */
    private float x;

    public MyRefreshViewEx(Context context) {
        super(context);
    }

    public MyRefreshViewEx(Context context, AttributeSet attribute) {
        super(context, attribute);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float newX = ev.getX();
                float diff = Math.abs(x - newX);
                // Returning false here skips the parent's interception, so a mostly sideways drag
                // never starts a refresh pull.
                if (diff >= 20) return false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
