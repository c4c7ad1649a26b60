/*
 * A white cart badge icon view that returns the white cart drawable from getImage. Each
 * constructor marks the view selected, so it starts in its selected state.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeCartWhiteView extends BadgeIconView {
    public BadgeCartWhiteView(Context context) {
        super(context);
        init();
    }
    public BadgeCartWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public BadgeCartWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public BadgeCartWhiteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs after the parent constructor, so the selected state is set last; the layout editor
     * preview skips it.
     */
    private void init() {
        if (!isInEditMode()) {
            setSelected(true);
        }
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_action_gnb_cart_white;
    }
}
