/*
 * Lets a caller replace one button's click handler in the inherited button strip by index, in
 * place of the web link handler that setData attaches.
 */
package id.co.quasalix.mainpage.deals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.mainpage.home.HomeKoreaAvenueButtonView;

public class DealsButtonView extends HomeKoreaAvenueButtonView {

    public DealsButtonView(Context context) {
        super(context);
    }

    public DealsButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DealsButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnClickListener listener, int position) {
        // Call this after setData, which rebuilds every button and so drops any listener set here;
        // a position at or beyond the button count is ignored.
        if (getChildCount() != 0) {
            ViewGroup root = (ViewGroup) getChildAt(0);
            if (position < root.getChildCount()) {
                View view = root.getChildAt(position);
                view.setOnClickListener(listener);
            }
        }
    }
}
