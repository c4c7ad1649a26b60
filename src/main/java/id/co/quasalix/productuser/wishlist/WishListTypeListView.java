/*
 * Row view for one wishlist product, building on the my-view row with a selection check box, a
 * delete button and a sold marker. In edit mode the check box replaces the delete button, and both
 * use the adapter's click listener. setData adds wishlist-specific price, discount and status
 * display after the base binding.
 */
package id.co.quasalix.productuser.wishlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productuser.myviews.MyViewTypeListView;
import id.co.quasalix.util.ConvertUtil;

public class WishListTypeListView extends MyViewTypeListView {

    private View llSold;

    public WishListTypeListView(Context context) {
        super(context);
        _init();
    }

    public WishListTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init();
    }

    public WishListTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init();
    }

    public WishListTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        _init();
    }

    /**
     * ivCheck and view come from the superclass; llSold may be missing from the layout, and
     * setData allows for that.
     */
    private void _init() {
        ivCheck = view.findViewById(R.id.ivCheck);
        llSold = view.findViewById(R.id.llSold);
    }

    @Override
    public void setListener(OnClickListener listener) {
        View v = findViewById(R.id.flDelete);
        if (v != null) {
            v.setOnClickListener(listener);
        }
        ivCheck.setOnClickListener(listener);
    }

    @Override
    public void setCheckVisibility(boolean visible) {
        ivCheck.setVisibility(visible ? View.VISIBLE : View.GONE);
        View v = findViewById(R.id.flDelete);
        if (v != null) {
            v.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Sets both the selected and the checked state, so either styling of the check box follows the
     * flag.
     */
    @Override
    public void setCheckSelected(boolean flag) {
        ivCheck.setSelected(flag);
        ((CheckBox) ivCheck).setChecked(flag);
    }

    @Override
    public void setData(Product data, int position){
        super.setData(data, position);
        if (!(data instanceof ProductWishList)) {
            return;
        }
        ProductWishList pwl = (ProductWishList) data;
        if (llSold != null) {
            // Status "03" is the code the fragment's "Sudah Dibeli" filter uses.
            llSold.setVisibility("03".equalsIgnoreCase(pwl.wishStatus)
                    ? View.VISIBLE : View.GONE);
        }

        if (tvSellerPrice != null) {
            // The sell price is shown only when it differs from the final price.
            tvSellerPrice.setVisibility(data.priceFinal != data.priceSell ? VISIBLE : GONE);
            tvSellerPrice.setText(ConvertUtil.doubleToMoney(data.priceSell));
        }
        if (tvPercent != null) {
            // The percent badge appears only for a rate above 0.
            long percent = ConvertUtil.toLong(data.rate);
            String s = getContext().getString(R.string.pctupdown, ConvertUtil.longFormat(percent));
            tvPercent.setVisibility(percent > 0 ? VISIBLE : GONE);
            tvPercent.setText(s);
        }
        // A final price of 0 replaces the price text with the not-available label.
        if (tvPrice != null && data.priceFinal == 0) {
            tvPrice.setText(R.string.not_available);
        }
    }

    @Override
    protected int reviewHideFlag() {
        // INVISIBLE keeps the hidden view's space, unlike GONE.
        return View.INVISIBLE;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_wishlist_type_list;
    }
}
