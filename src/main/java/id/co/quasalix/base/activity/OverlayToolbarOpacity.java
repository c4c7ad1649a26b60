/*
 * Frame layout that inflates an overlay layout into itself and starts hidden. Callers switch it on
 * and off with setToolbarOpacityVisible and setToolbarOpacityGone.
 */
package id.co.quasalix.base.activity;

import android.content.Context;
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

    public OverlayToolbarOpacity(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        inflate(getContext(), getLayout(), this);

        // Inflation happens before this check, so the layout preview still shows the content, and
        // it stays visible there.
        if( isInEditMode() == true ) return;
        setVisibility( View.GONE );
    }

    public void setToolbarOpacityVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setToolbarOpacityGone() {
        setVisibility(View.GONE);
    }

    /**
     * Called from every constructor through init, so an override must not depend on fields of the
     * subclass, which are not yet assigned at that point.
     */
    protected int getLayout() {
        return R.layout.view_opacity_toolbar;
    }
}
