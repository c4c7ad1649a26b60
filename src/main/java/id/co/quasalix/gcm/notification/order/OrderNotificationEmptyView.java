/*
 * A container whose content the caller inflates later from a layout of its choice. setLayout wires
 * a deals button to the deals screen and a shopping button to the home tab, for whichever of the
 * two that layout contains.
 */
package id.co.quasalix.gcm.notification.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.deals.DealsActivity;

public class OrderNotificationEmptyView extends FrameLayout {
    public OrderNotificationEmptyView(Context context) {
        super(context);
    }

    public OrderNotificationEmptyView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public OrderNotificationEmptyView(Context context, AttributeSet attr, int def) {
        super(context, attr, def);
    }

    public void setLayout(int layout) {
        // With this view as root, inflate attaches the layout and returns this view, so the
        // lookups below search the new children. Each call adds one more inflated copy.
        View view = inflate(getContext(), layout, this);

        View viewDeal = view.findViewById(R.id.tvSeeDeals);
        // A layout may leave out either button; a missing one is skipped and does not fail.
        if(viewDeal != null) {
            viewDeal.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    DealsActivity.open(getContext(), 0);
                }
            });
        }

        // The home tab is opened with null as the third argument.
        View viewShopping = view.findViewById(R.id.tvShoppingNow);
        if(viewShopping != null) {
            viewShopping.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainPageActivity.open(getContext(), MainTabType.HOME, null);
                }
            });
        }
    }
}
