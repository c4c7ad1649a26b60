package id.co.quasalix.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager as tall as its tallest page, for pagers placed inside scrolling content. It tells a
 * listener when a touch starts and ends and when it was a tap, so auto-flipping banners can pause.
 */
public class MyViewPagerWrapContent extends ViewPager {

    public interface OnSwipeOutListener {
        void onTouchDown();

        void onTouchUp();

        void onClick();
    }

    /** Travel in pixels below which a touch counts as a tap. */
    private static final int TAP_SLOP = 10;

    private OnSwipeOutListener listener;
    private float downX, downY;

    public MyViewPagerWrapContent(Context context) {
        super(context);
    }

    public MyViewPagerWrapContent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeOutListener(OnSwipeOutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Every event of a gesture passes here, whether a page's child or the pager handles it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (listener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    listener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    listener.onTouchUp();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(ev.getX() - downX) < TAP_SLOP && Math.abs(ev.getY() - downY) < TAP_SLOP) {
                        listener.onClick();
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
