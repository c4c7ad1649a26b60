/*
 * Inflates a layout holding two ButtonCheckView toggles and keeps each toggle's checkbox-selected
 * and activated states in step, flipping both on click and setting both from strings in setValue.
 * Clicks on either toggle go to one optional OnClickListener. Checkbox changes go to one optional
 * MyCheckBoxListener, which receives the specific toggle as its view argument so a single listener
 * can tell the two apart. Both listeners are read from fields when each event fires, so they can
 * be set at any time after construction.
 */
package id.co.quasalix.productlist.base.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ButtonCheckView;
import id.co.quasalix.baseview.MyCheckBoxListener;

public class ProductListShippingView extends FrameLayout {

    /**
     * Assigned only in init; in edit mode init returns before this, so both stay null and setValue
     * depends on a non-preview run.
     */
    private ButtonCheckView filterShippingFree, filterShippingFreeCon;

    private OnClickListener onClickListener;
    private MyCheckBoxListener listener;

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

    public ProductListShippingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With this as the root, the layout is attached directly to this view; in edit mode
        // nothing below runs, so no toggle is looked up or wired.
        View view = inflate(getContext(), R.layout.view_shipping_filter, this);
        if (isInEditMode()) {
            return;
        }

        filterShippingFree = (ButtonCheckView)view.findViewById(R.id.filterShippingFree);
        filterShippingFree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected and activated are each flipped from their own current value, so they
                // stay equal only if they start equal, which setValue guarantees.
                filterShippingFree.setCheckBoxSelected(!filterShippingFree.isSelected());
                filterShippingFree.setActivated(!filterShippingFree.isActivated());

                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        filterShippingFree.setCheckBoxListener(new MyCheckBoxListener() {
            @Override
            public void isChecked(View view, boolean b) {
                if (listener != null) {
                    // The toggle field is passed instead of the callback's view argument, so the
                    // receiver always gets the toggle itself.
                    listener.isChecked(filterShippingFree, b);
                }
            }
        });
        filterShippingFreeCon = (ButtonCheckView)view.findViewById(R.id.filterShippingFreeCon);
        filterShippingFreeCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                filterShippingFreeCon.setCheckBoxSelected(!filterShippingFreeCon.isSelected());
                filterShippingFreeCon.setActivated(!filterShippingFreeCon.isActivated());

                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            }
        });
        filterShippingFreeCon.setCheckBoxListener(new MyCheckBoxListener() {
            @Override
            public void isChecked(View view, boolean b) {
                if (listener != null) {
                    listener.isChecked(filterShippingFreeCon, b);
                }
            }
        });
    }

    /**
     * A value turns its toggle on only if it equals "on" ignoring case; null or any other text
     * turns it off. For example, setValue("ON", null) selects and activates the first toggle and
     * clears the second.
     */
    public void setValue(String val1, String val2) {
        filterShippingFree.setCheckBoxSelected("on".equalsIgnoreCase(val1));
        filterShippingFree.setActivated("on".equalsIgnoreCase(val1));
        filterShippingFreeCon.setCheckBoxSelected("on".equalsIgnoreCase(val2));
        filterShippingFreeCon.setActivated("on".equalsIgnoreCase(val2));
    }

    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setCheckBoxListener(MyCheckBoxListener listener) {
        this.listener = listener;
    }
}
