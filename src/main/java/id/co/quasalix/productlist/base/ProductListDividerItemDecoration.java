/*
 * Divider decoration for product lists, adding no behaviour beyond its parent class.
 */
package id.co.quasalix.productlist.base;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

public class ProductListDividerItemDecoration extends DividerItemDecoration {

    public ProductListDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

}
