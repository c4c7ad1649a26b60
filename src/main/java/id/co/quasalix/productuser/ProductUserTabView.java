/*
 * Tab strip of three views inflated from a layout. Each view is tagged with its TabPosition, so
 * the single click listener given to setListener can tell which tab was tapped. setSelection marks
 * the tab that matches its argument.
 */
package id.co.quasalix.productuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;

public class ProductUserTabView extends FrameLayout {

    private View tvWishList;
    private View tvMyView;
    private View tvFavSeller;

    public ProductUserTabView(Context context) {
        super(context);
        // Every constructor ends in init, so the tab views are inflated and tagged however the
        // view is created.
        init();
    }

    public ProductUserTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductUserTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ProductUserTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        View view = inflate(getContext(), R.layout.view_product_user_tab, this);
        // In the layout editor preview only the layout is inflated, and the tab fields stay null.
        if (isInEditMode()) {
            return;
        }

        tvWishList = view.findViewById(R.id.tvWishList);
        // ProductUserActivity reads this tag and uses its ordinal as the page index.
        tvWishList.setTag(TabPosition.WISH_LIST);

        tvMyView = view.findViewById(R.id.tvMyView);
        tvMyView.setTag(TabPosition.MY_VIEWS);

        tvFavSeller = view.findViewById(R.id.tvFavSeller);
        tvFavSeller.setTag(TabPosition.SELLER_FAVORITE);
    }

    public void setSelection(TabPosition tabPosition) {

        // Each tab compares itself with the argument, so one tab ends up selected, or none when
        // the argument is null.
        tvWishList.setSelected(tabPosition == TabPosition.WISH_LIST);
        tvMyView.setSelected(tabPosition == TabPosition.MY_VIEWS);
        tvFavSeller.setSelected(tabPosition == TabPosition.SELLER_FAVORITE);
    }

    public void setListener(OnClickListener listener) {

        // The same listener serves all three tabs, and the tag tells them apart.
        tvWishList.setOnClickListener(listener);
        tvMyView.setOnClickListener(listener);
        tvFavSeller.setOnClickListener(listener);
    }
}
