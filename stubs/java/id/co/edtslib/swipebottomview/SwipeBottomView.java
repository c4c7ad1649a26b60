/*
 * Replacement for the swipebottomview library (not served): a bottom sheet over a dimmed main view.
 * The sheet (the slide view) is this layout's child (from XML), kept at the bottom; the main view is
 * the dim layer behind it. expand() slides the sheet up, collapse() down; a finger drags it, and on
 * release it closes when dragged down past a third of its height, else opens again. The delegate is
 * told when a drag starts, as the sheet moves, and when it is open or closed.
 */
package id.co.edtslib.swipebottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeBottomView extends FrameLayout {
    private static final long DURATION = 250;
    private final View mainView;
    private View slideView;
    private SwipeBottomDelegate delegate;
    private boolean expanded;
    private boolean swiping;
    private boolean animating;
    private float downY;
    private float downTranslation;
    private final int touchSlop;

    public SwipeBottomView(Context context) {
        this(context, null);
    }

    public SwipeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mainView = new View(context);
        mainView.setBackgroundColor(0x99000000);
        addView(mainView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == mainView) return;
        slideView = child;
        ((LayoutParams) child.getLayoutParams()).gravity = Gravity.BOTTOM;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (slideView != null && !expanded && !animating && !swiping)
            moveTo(slideView.getHeight());
    }

    public void setDelegate(SwipeBottomDelegate delegate) {
        this.delegate = delegate;
    }

    public View getMainView() {
        return mainView;
    }

    public View getSlideView() {
        return slideView;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        slideTo(true);
    }

    public void collapse() {
        slideTo(false);
    }

    private void slideTo(final boolean open) {
        if (slideView == null) return;
        expanded = open;
        animating = true;
        slideView.animate().translationY(open ? 0 : slideView.getHeight()).setDuration(DURATION)
                .setUpdateListener(a -> moveTo(slideView.getTranslationY()))
                .withEndAction(() -> {
                    animating = false;
                    if (delegate == null) return;
                    if (open) delegate.onExpanded();
                    else delegate.onCollapsed();
                }).start();
    }

    private void moveTo(float translation) {
        slideView.setTranslationY(translation);
        int height = slideView.getHeight();
        mainView.setAlpha(height == 0 ? 0 : 1 - translation / height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slideView != null && track(event, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slideView != null && (track(event, true) || super.onTouchEvent(event));
    }

    /** Follows a finger on the sheet; true once it drags the sheet. */
    private boolean track(MotionEvent event, boolean own) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downTranslation = slideView.getTranslationY();
                swiping = false;
                return own && onSheet();
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!swiping && Math.abs(dy) > touchSlop && onSheet()) {
                    swiping = true;
                    slideView.animate().cancel();
                    if (delegate != null) delegate.onStartSwiping();
                }
                if (swiping) {
                    float translation = Math.max(0, Math.min(slideView.getHeight(), downTranslation + dy));
                    moveTo(translation);
                    if (delegate != null)
                        delegate.onSwiping(slideView, 1 - translation / Math.max(1, slideView.getHeight()));
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) return false;
                swiping = false;
                slideTo(slideView.getTranslationY() < slideView.getHeight() / 3f);
                return true;
            default:
                return own && swiping;
        }
    }

    private boolean onSheet() {
        return downY >= slideView.getTop() + downTranslation;
    }
}
