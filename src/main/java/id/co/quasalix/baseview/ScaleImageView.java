/*
 * Image view sized to the full display width with a height of scale times that width, where the
 * scale comes from an XML attribute. The resize runs after a short delay through the view's
 * message queue, not at once, and a scale of 0 means no resize.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import id.co.quasalix.R;

public class ScaleImageView extends AppCompatImageView {

    /**
     * 0 means unset, and it is only ever set from the XML attribute.
     */
    private float scale;

    public ScaleImageView(Context context) {
        super(context);
        init(null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (isInEditMode()) return;
        // Views built in code have no attrs, so they keep scale 0 and are never resized
        // automatically.
        if (attrs == null) return;
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ScaleImageView, 0, 0);
        scale = a.getFloat(0, 0);
        a.recycle();
        if (scale == 0) return;
        rescale(scale);
    }

    public void rescale(float scale) {
        // Deferred by 10 ms so it does not run inside the constructor, and getLayoutParams must be
        // non-null when the runnable runs.
        postDelayed(() -> {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = width;
            // For example, width 1080 and scale 0.5 give height 540, with any fraction truncated.
            lp.height = (int) (scale * width);
            setLayoutParams(lp);
        }, 10);
    }

    /**
     * Reapplies the attribute scale, and does nothing when none was set.
     */
    public void rescale() {
        if (scale == 0) return;
        rescale(scale);
    }

}
