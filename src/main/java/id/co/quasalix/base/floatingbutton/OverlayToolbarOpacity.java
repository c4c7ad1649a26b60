/*
 * A FrameLayout that inflates its overlay layout into itself and starts hidden, then is shown or
 * hidden through its two setters. Each constructor calls init, so the layout is inflated whichever
 * constructor code or XML inflation uses.
 */
package id.co.quasalix.base.floatingbutton;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class OverlayToolbarOpacity extends FrameLayout {

    public OverlayToolbarOpacity(Context context) {
        super(context);
        init();
    }

    public OverlayToolbarOpacity(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayToolbarOpacity(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OverlayToolbarOpacity(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Subclasses may override this to inflate another layout; it is called from init during
     * construction, before a subclass's own fields are set.
     */
    protected int getLayout() {
        return R.layout.view_opacity_toolbar;
    }

    public void init() {
        inflate(getContext(), getLayout(), this);
        // In the layout editor preview the view stays visible; on a device it starts GONE, so it
        // takes no space until shown.
        if (!isInEditMode()) {
            setVisibility(View.GONE);
        }
    }

    public void setToolbarOpacityVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setToolbarOpacityGone() {
        setVisibility(View.GONE);
    }
}
