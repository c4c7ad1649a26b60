/*
 * Horizontal product strip whose item taps can go to an outside listener in place of the base
 * class's click handling; all three analytics hooks return null.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import id.co.quasalix.cache.Product;

public class ProductListHorizontalScrollView extends BaseProductListHorizontalScrollView {
    /**
     * Null by default, which keeps the base class's onClick behavior.
     */
    private OnClickListener listener;

    public ProductListHorizontalScrollView(@NonNull Context context) {
        super(context);
    }

    public ProductListHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductListHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public ProductListHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * A listener set here takes the taps on the products in place of the product page.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The item view tapped is passed through unchanged, so the listener gets the
        // ProductItemView.
        if (listener != null) {
            listener.onClick(v);
        } else {
            // Only reached while no listener is set, and passing null to setListener restores this
            // path.
            super.onClick(v);
        }
    }

    @Override
    protected String getAnalitycsAction(ProductItemView view, Product data) {
        return null;
    }

    @Override
    protected String getAnalitycsLabel(ProductItemView view, Product data) {
        return null;
    }

    @Override
    protected String getAnalitycsCategory(ProductItemView view) {
        return null;
    }

}
