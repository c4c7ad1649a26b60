/*
 * Feeds a floor corner screen with a product grid framed by two headers (category, then banner)
 * and one footer, through the base adapter's layout and holder hooks. Callers push state in
 * through the setters: the floor data, the tab listener, the selected tab index, a scroll flag and
 * a selected product number. This state is read only when rows are bound. Product rows get
 * mirrored margins and a selected look; header row 1 gets segment data, and other header rows get
 * tab data from the home cache.
 */
package id.co.quasalix.mainpage.floorcorner;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerItem;
import id.co.quasalix.util.ConvertUtil;

public class FloorCornerRecyclerViewAdapter extends MyRecyclerViewAdapter<Product> {

    /**
     * Selected tab index; both header kinds receive it, and getTabSelection returns it.
     */
    private int idx;
    private boolean tabScroll;
    /**
     * Key of the highlighted product, compared without case; null means no row is highlighted.
     */
    private String productNumber;
    private FloorCornerItem floorCornerItem;
    private View.OnClickListener tabListener;

    public FloorCornerRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void setFloorCornerItem(FloorCornerItem floorCornerItem) {
        this.floorCornerItem = floorCornerItem;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_product_item_deals;
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_floor_corner_header_category, R.layout.view_floor_corner_header_banner};
    }

    @Override
    protected int[] getFooterLayout() {
        return new int[]{R.layout.view_floor_corner_footer};
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new FloorCornerHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new FloorCornerHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return new FloorCornerFooterHolder(view);
    }

    public void setTabListener(View.OnClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setTabSelection(int idx) {
        this.idx = idx;
    }

    /**
     * Stores the number, then scans the item list in order and returns the first case-insensitive
     * match, or -1. For example, with items "A1" and "b2", the argument "B2" returns 1. Nothing
     * here rebinds rows, so the highlight shows when rows are next bound.
     */
    public int setSelection(String productNumber) {
        this.productNumber = productNumber;
        for (int i = 0; i < getItemListCount(); i++) {
            Product product = getItem(i);
            if (productNumber.equalsIgnoreCase(product.productNumber)) {
                return i;
            }
        }
        return -1;
    }

    public int getTabSelection() {
        return this.idx;
    }

    public void setTabScroll(boolean scroll) {
        this.tabScroll = scroll;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder1, Product item, int position) {
        if (holder1 instanceof FloorCornerHolder) {
            FloorCornerHolder holder = (FloorCornerHolder) holder1;
            String url = GlideImageView.getImageUrl(context, item.image);

            GridLayoutManager.LayoutParams layoutParams = (androidx.recyclerview.widget.GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            // Margins flip with parity: an even position gets marginProductHighlight on the left
            // and marginbetweenProductHighlight on the right, and an odd one the reverse, so
            // positions 4 and 5 mirror each other.
            layoutParams.rightMargin = position % 2 == 0 ? context.getResources().getDimensionPixelSize(R.dimen.marginbetweenProductHighlight) : context.getResources().getDimensionPixelSize(R.dimen.marginProductHighlight);
            layoutParams.leftMargin = position % 2 == 0 ? context.getResources().getDimensionPixelSize(R.dimen.marginProductHighlight) : context.getResources().getDimensionPixelSize(R.dimen.marginbetweenProductHighlight);
            holder.itemView.setLayoutParams(layoutParams);

            // Selected and activated follow the same match against the stored productNumber, so
            // either state can drive the row's look.
            holder.itemView.setSelected(productNumber != null && productNumber.equalsIgnoreCase(item.productNumber));
            holder.itemView.setActivated(productNumber != null && productNumber.equalsIgnoreCase(item.productNumber) ? true : false);
            holder.imageView.setImageUrl(url);
            holder.tvTitle.setText(item.productName);
            holder.tvSellerPrice.setText(ConvertUtil.doubleToMoney(item.priceSell));
            holder.tvPrice.setText(ConvertUtil.doubleToMoney(item.priceFinal));
        }
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        // Header row 1 is handled by processHeaderHolder1, and every other header row gets the tab
        // treatment. createHeaderHolder always builds a FloorCornerHeaderHolder, so the cast holds
        // for both.
        if (!processHeaderHolder1(holder, position)) {
            FloorCornerHeaderHolder holder1 = (FloorCornerHeaderHolder) holder;
            HomeCache homeCache = AppData.getInstance(context).getHomeCache();
            // Tab data is set only when the home cache exists; the listener and selection are
            // applied even without it.
            if (homeCache != null) {
                holder1.setTabData(homeCache);
            }
            if (tabListener != null) {
                holder1.setListener(tabListener);
            }
            holder1.setSelection(idx, tabScroll);
        }
    }

    private boolean processHeaderHolder1(RecyclerView.ViewHolder holder, int position) {
        // Returns true for position 1 after giving it the floor item and the tab index, so the
        // caller skips tab binding there.
        if (position == 1) {
            FloorCornerHeaderHolder holder1 = (FloorCornerHeaderHolder) holder;
            holder1.setSegmentData(floorCornerItem, idx);
        }
        return position == 1 ? true : false;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
