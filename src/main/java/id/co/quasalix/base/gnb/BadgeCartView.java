/*
 * A badge icon view for the cart that differs from BadgeIconView only in returning the cart
 * drawable from getImage. Its four constructors pass straight to the parent constructors.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BadgeIconView;

public class BadgeCartView extends BadgeIconView {
    public BadgeCartView(Context context) {
        super(context);
    }

    public BadgeCartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BadgeCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BadgeCartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getImage() {
        return R.drawable.ic_action_gnb_cart;
    }
}
