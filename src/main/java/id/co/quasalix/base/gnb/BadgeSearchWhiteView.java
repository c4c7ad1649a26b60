/*
 * A badge icon view for search in white that differs from BadgeIconView only in returning the
 * white search drawable from getImage. Its four constructors pass straight to the parent
 * constructors.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeSearchWhiteView extends BadgeIconView {
    public BadgeSearchWhiteView(Context context) {
        super(context);
    }

    public BadgeSearchWhiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeSearchWhiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BadgeSearchWhiteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_action_gnb_search_white;
    }
}
