/*
 * Paints a coloured band behind a swiped row, placed by fields that showBackground sets and onDraw
 * reads. showBackground turns drawing on and invalidates; hideBackground turns it off again, so
 * onDraw is skipped while nothing is swiped.
 */
package id.co.quasalix.productsearch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import id.co.quasalix.R;

/**
 * Holds the recent-search list and paints a band behind the row being swiped away, from the row's
 * top over its height, until hideBackground.
 */
public class BackgroundContainer extends FrameLayout {

    private final ColorDrawable background = new ColorDrawable();
    private boolean showing;
    private int top;
    private int height;

    public BackgroundContainer(Context context) {
        super(context);
    }

    public BackgroundContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showBackground(int top, int height) {
        this.top = top;
        this.height = height;
        showing = true;
        // A FrameLayout skips onDraw by default; clearing that flag lets the band be painted.
        setWillNotDraw(false);
        invalidate();
    }

    public void hideBackground() {
        showing = false;
        setWillNotDraw(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showing) {
            background.setColor(ContextCompat.getColor(getContext(), R.color.productsearch_swipe_background));
            // top is in this container's coordinates: top 120 and height 80 paint rows 120 to 200
            // across the full width.
            background.setBounds(0, top, getWidth(), top + height);
            background.draw(canvas);
        }
    }
}
