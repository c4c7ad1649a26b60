package id.co.quasalix.cart;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The header row CartActivity puts above the cart items.
 */
public class CartHeaderView extends LinearLayout {

    public CartHeaderView(Context context) {
        super(context);
    }
}
