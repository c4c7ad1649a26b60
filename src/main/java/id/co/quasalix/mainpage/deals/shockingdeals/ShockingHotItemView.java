/*
 * Deal item view that adds a sold counter to the base binding when the product has recorded sales.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.dailydeals.DailyHotItemView;
import id.co.quasalix.util.ConvertUtil;

public class ShockingHotItemView extends DailyHotItemView {
    public ShockingHotItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ShockingHotItemView(Context context) {
        super(context);
    }

    public ShockingHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShockingHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(final Product p) {
        super.setData(p);

        // Only a positive qtySold reveals the sold row; otherwise these views keep whatever the
        // base setData left.
        if(p.qtySold > 0) {
            llSold.setVisibility(View.VISIBLE);
            tvHint.setText(R.string.sold);
            tvItemSold.setVisibility(View.VISIBLE);
            tvItemSold.setText(ConvertUtil.longFormat(p.qtySold));
        }
    }
}
