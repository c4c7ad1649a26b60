package id.co.quasalix.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.webview.QuasalixWebView;

/**
 * The web view of the web screens. It reports scrolling to a MyScrollListener the way MyScrollView
 * does: scroll(t - oldt), flingTop(oldt - t) and the finger's move (idle comes through the
 * QuasalixWebView callback). Scrolling above minScrollY is not reported, so the page top holds
 * still.
 */
public class MyWebView extends QuasalixWebView {

    private MyScrollListener listener;
    private int minScrollY;
    private float lastY;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MyScrollListener listener) {
        this.listener = listener;
    }

    public void setMinScrollY(int minScrollY) {
        this.minScrollY = minScrollY;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null || Math.max(t, oldt) < minScrollY) return;
        listener.flingTop(oldt - t);
        listener.scroll(t - oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (listener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    listener.move(ev.getY() - lastY);
                    lastY = ev.getY();
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
