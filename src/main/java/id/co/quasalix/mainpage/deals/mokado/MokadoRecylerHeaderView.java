/*
 * The mokado screen's header view; it adds no behavior to ShockingRecyclerHeaderView, and its
 * three constructors only forward to the matching parent constructors.
 */
package id.co.quasalix.mainpage.deals.mokado;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mainpage.deals.shockingdeals.ShockingRecyclerHeaderView;

public class MokadoRecylerHeaderView extends ShockingRecyclerHeaderView {
    public MokadoRecylerHeaderView(Context context) {
        super(context);
    }

    public MokadoRecylerHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MokadoRecylerHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
