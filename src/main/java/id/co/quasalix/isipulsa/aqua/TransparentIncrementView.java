/*
 * Changes only the layout resource of IncrementView by overriding getLayout; the rest of its
 * behaviour comes unchanged from the superclass.
 */
package id.co.quasalix.isipulsa.aqua;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.incrementview.IncrementView;

/**
 * IncrementView drawn without a background, starting at 1.
 */
public class TransparentIncrementView extends IncrementView {

    /**
     * The three constructors pass straight to IncrementView, so the view can be built in code or
     * inflated from XML.
     */
    public TransparentIncrementView(Context context) {
        super(context);
    }

    public TransparentIncrementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentIncrementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_transparent_increment;
    }
}
