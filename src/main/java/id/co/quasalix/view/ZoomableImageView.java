/*
 * Keeps three matrices: baseMatrix fits and centres the drawable in the view, zoomMatrix collects
 * pinch and drag changes in view coordinates, and drawMatrix is their product handed to the image.
 * The scale detector and the gesture detector both receive every touch, update zoomMatrix and the
 * tracked scale, then call apply. reset recomputes the fit and clears the zoom whenever the bitmap
 * or the view size changes.
 */
package id.co.quasalix.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that fits the view and can be zoomed with two fingers (up to MAX_SCALE), dragged while
 * zoomed and reset by a double tap. A fling at normal size is reported as a swipe with its
 * horizontal velocity, and each new bitmap as onSetImage, to a ZoomImageViewInterface callback.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Total zoom over the fitted size, kept between 1 and MAX_SCALE by onScale.
     */
    private float scale = 1f;
    private ZoomImageViewInterface callback;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public ZoomableImageView(Context context) {
        super(context);
        init();
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so scale stays within 1 to MAX_SCALE: at scale 3 a factor of 2
                // is cut to 4/3, and at scale 1.5 a factor of 0.5 is raised to 1/1.5.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                // Scaling about the fingers' focus point keeps that point still on screen.
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At normal size a drag does nothing, which leaves the fling free to report a
                // swipe.
                if (scale <= 1f) return false;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                reset();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (scale > 1f || callback == null) return false;
                callback.onSwipe((int) velocityX);
                return true;
            }
        });
    }

    /**
     * The activity receives the callbacks when it implements ZoomImageViewInterface.
     */
    public void setCallback(Object callback) {
        this.callback = callback instanceof ZoomImageViewInterface ? (ZoomImageViewInterface) callback : null;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        reset();
        if (callback != null) callback.onSetImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    private void reset() {
        scale = 1f;
        zoomMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        // Skips the fit while the view has no size or the drawable no intrinsic size, which would
        // give zero or infinite factors; the zoom is cleared either way.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0 && getWidth() > 0 && getHeight() > 0) {
            // The smaller ratio makes the whole image show: a 1000x500 image in a 500x500 view
            // gives 0.5, drawn 500x250 and moved down by 125.
            float fit = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
            baseMatrix.postScale(fit, fit);
            baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f, (getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
        }
        apply();
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        // postConcat applies zoomMatrix after the fit, so the zoom works in view coordinates.
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returns true so the view keeps getting the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
