/*
 * Draws a track with two round thumbs on a 0 to 100 scale and lets touches drag them. Values
 * become x positions through xOf and turn back into values through valueOf, both inset by the
 * thumb radius so each circle stays inside the view. A touch-down picks the nearer thumb into
 * dragging, and each later move rewrites that thumb's value, redraws and tells the change
 * listener; up or cancel ends the drag. The setters clamp and redraw but call neither listener.
 */
package id.co.quasalix.baseview.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import id.co.quasalix.R;

/**
 * Range bar with two thumbs, each at a value from 0 to 100. Dragging the thumb nearest the touch
 * reports both values; the thumbs may cross. The click listener hears each touch-down.
 */
public class SeekBarWithTwoThumb extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts at 0 while thumb2Value starts at 100, so a fresh bar shows the whole range selected.
     */
    private int thumb1Value;
    private int thumb2Value = 100;
    /**
     * 0 while no drag is active, 1 or 2 for the thumb being dragged; moveThumb does nothing at 0.
     */
    private int dragging;
    private OnClickListener listener;
    private SeekBarChangeListener changeListener;

    public SeekBarWithTwoThumb(Context context) {
        super(context);
        init();
    }

    public SeekBarWithTwoThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeekBarWithTwoThumb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSeekBarTrack));
        // Stroke widths are in dp scaled by density, e.g. 2dp is 6 pixels at density 3.
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setSeekBarChangeListener(SeekBarChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setThumb1Value(int value) {
        thumb1Value = clamp(value);
        invalidate();
    }

    public void setThumb2Value(int value) {
        thumb2Value = clamp(value);
        invalidate();
    }

    public void setThumbValue(int value1, int value2) {
        thumb1Value = clamp(value1);
        thumb2Value = clamp(value2);
        invalidate();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    private float radius() {
        // Half the height, capped at 12dp, so the circle never overflows a short view.
        return Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density);
    }

    private float xOf(int value) {
        float r = radius();
        // Example: width 300 and radius 12 leave 276 pixels of travel, so value 50 sits at 12 +
        // 138 = 150.
        return r + (getWidth() - 2 * r) * value / 100f;
    }

    private int valueOf(float x) {
        float r = radius();
        float width = getWidth() - 2 * r;
        // Inverse of xOf, rounded and clamped: x 150 on that bar gives 138 * 100 / 276 = 50, and
        // touches past either end give 0 or 100. A view too narrow to leave any travel yields 0.
        return width <= 0 ? 0 : clamp(Math.round((x - r) * 100f / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(100), y, trackPaint);
        // Using min and max keeps the highlighted span right after the thumbs have crossed.
        canvas.drawLine(xOf(Math.min(thumb1Value, thumb2Value)), y, xOf(Math.max(thumb1Value, thumb2Value)), y, rangePaint);
        canvas.drawCircle(xOf(thumb1Value), y, radius(), thumbPaint);
        canvas.drawCircle(xOf(thumb2Value), y, radius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onClick(this);
                // Ties go to thumb 1 because the test uses <=, so two thumbs on the same spot move
                // thumb 1.
                dragging = Math.abs(event.getX() - xOf(thumb1Value)) <= Math.abs(event.getX() - xOf(thumb2Value)) ? 1 : 2;
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The chosen thumb jumps to the touch point right away, before any move.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        if (dragging == 1) thumb1Value = valueOf(x);
        else if (dragging == 2) thumb2Value = valueOf(x);
        else return;
        invalidate();
        if (changeListener != null) changeListener.SeekBarValueChanged(thumb1Value, thumb2Value);
    }
}
