/*
 * Two toggle buttons for shipping filters. Each click flips the button's selected and activated
 * state together and then passes the click to an optional outer listener. setValue sets both
 * buttons from string values, where "on" means checked. In layout preview the buttons are never
 * bound, so these methods only work on a real device.
 */
package id.co.quasalix.productlist;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ButtonCheckView;

public class ProductListShippingView extends FrameLayout {
    private ButtonCheckView filterShippingFree;
    private ButtonCheckView filterShippingFreeCon;
    private OnClickListener onClickListener;

    public ProductListShippingView(Context context) {
        super(context);

        init();
    }

    public ProductListShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ProductListShippingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(21)
    public ProductListShippingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_shipping_filter, this);

        // In edit mode the buttons are not looked up, so both fields stay null.
        if (!isInEditMode()) {
            filterShippingFree = (ButtonCheckView)view.findViewById(R.id.filterShippingFree);
            filterShippingFree.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selected and activated flip together so they stay in step, and both change
                    // before the listener runs, so it already sees the new state.
                    filterShippingFree.setSelected(!filterShippingFree.isSelected());
                    filterShippingFree.setActivated(!filterShippingFree.isActivated());

                    // The listener is optional; the button still toggles when none is set.
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });

            filterShippingFreeCon = (ButtonCheckView)view.findViewById(R.id.filterShippingFreeCon);
            filterShippingFreeCon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterShippingFreeCon.setSelected(!filterShippingFreeCon.isSelected());
                    filterShippingFreeCon.setActivated(!filterShippingFreeCon.isActivated());

                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * "on" in any case checks a button, and any other value, including null, unchecks it:
     * setValue("ON", null) turns the first on and the second off.
     */
    public void setValue(String val1, String val2) {
        filterShippingFree.setSelected("on".equalsIgnoreCase(val1));
        filterShippingFree.setActivated("on".equalsIgnoreCase(val1));
        filterShippingFreeCon.setSelected("on".equalsIgnoreCase(val2));
        filterShippingFreeCon.setActivated("on".equalsIgnoreCase(val2));
    }

    /**
     * The field is read at click time, so a listener set after init still receives clicks.
     */
    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
