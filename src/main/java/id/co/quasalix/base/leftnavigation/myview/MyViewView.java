package id.co.quasalix.base.leftnavigation.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductListHorizontalScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productuser.myviews.cache.MyViewList;

/**
 * "My Views": the products viewed last, from AppData, as a horizontal list under a title with
 * their count. Hidden while there are none.
 */
public class MyViewView extends FrameLayout {

    /** At most this many products are listed. */
    private static final int MAX_ITEM = 10;

    private TextView tvTitle;
    private ProductListHorizontalScrollView productListView;

    public MyViewView(Context context) {
        super(context);
        init();
    }

    public MyViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_my_view, this);
        if (isInEditMode()) return;
        tvTitle = view.findViewById(R.id.tvTitle);
        productListView = view.findViewById(R.id.productListView);
    }

    /**
     * True loads the images at once; the drawer loads them only as the list scrolls into view.
     */
    protected boolean isForceLoadImage() {
        return false;
    }

    public void reload() {
        MyViewList myViewList = AppData.getInstance(getContext()).getMyViewList();
        if (myViewList == null || myViewList.list == null || myViewList.list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvTitle.setText(getResources().getString(R.string.my_views_count, myViewList.list.size()));
        productListView.setData(myViewList.list, "My Views", MAX_ITEM, isForceLoadImage());
    }

    public void reloadImage() {
        if (getVisibility() == VISIBLE) productListView.loadImage();
    }

    public int getTitleHeight() {
        return tvTitle.getHeight();
    }
}
