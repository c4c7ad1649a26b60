/*
 * The same grid as MyViewGridView, with its no-op scroll and click hooks, except that
 * canHorizontalScroll returns true; the base grid class decides what that enables.
 */
package id.co.quasalix.productuser.wishlist;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.productuser.myviews.MyViewGridView;

public class WishListGridView extends MyViewGridView {

    public WishListGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WishListGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WishListGridView(Context context) {
        super(context);
    }

    @Override
    protected boolean canHorizontalScroll() {
        return true;
    }
}
