/*
 * Inflates the empty-state layout into itself from every constructor, holding no state or logic
 * beyond that.
 */
package id.co.quasalix.base.leftnavigation.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import id.co.quasalix.R;

/**
 * Shown in place of "My Views" while no product has been viewed yet.
 */
public class MyViewEmptyView extends FrameLayout {

    public MyViewEmptyView(Context context) {
        super(context);
        init();
    }

    public MyViewEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyViewEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Unlike the other drawer views, this inflation also runs in edit mode, since nothing follows
     * it.
     */
    private void init() {
        inflate(getContext(), R.layout.view_my_view_empty, this);
    }
}
