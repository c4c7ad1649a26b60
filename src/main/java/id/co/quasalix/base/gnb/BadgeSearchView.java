/*
 * A badge icon view for search that differs from BadgeIconView only in returning the search
 * drawable from getImage. Its four constructors pass straight to the parent constructors.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeSearchView extends BadgeIconView {
    public BadgeSearchView(Context context) {
        super(context);
    }

    public BadgeSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BadgeSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_action_gnb_search;
    }
}
