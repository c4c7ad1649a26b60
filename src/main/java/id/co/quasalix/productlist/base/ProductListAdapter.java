package id.co.quasalix.productlist.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseAdapter;

/**
 * Binds product rows under a single header that shows the total count and a category click
 * listener. It can also add an empty-filter footer. The header values and the footer flag are
 * fields kept by this adapter. setTotal, setCategoryListener and showHeader only store values,
 * which are applied the next time the header is bound. showListFilterEmpty triggers relayout
 * itself.
 */
public class ProductListAdapter extends ProductListBaseAdapter {
    protected long total;
    protected View.OnClickListener onClickListener;
    /**
     * Read only in processHeaderHolder, so a change shows only after the header is rebound.
     */
    private boolean headerVisible;
    private boolean listFilterVisible;

    public ProductListAdapter(Context context) {
        super(context);
    }

    public void setCategoryListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void showHeader(boolean visible) {
        headerVisible = visible;
    }

    /**
     * Returns true and calls relayout only when the flag actually changes; repeating the same
     * value does nothing and returns false.
     */
    public boolean showListFilterEmpty(boolean visible) {
        if(listFilterVisible != visible) {
            listFilterVisible = visible;

            relayout();
            return true;
        }

        return false;
    }

    @Override
    protected int[] getFooterLayout() {
        // The footer exists only while listFilterVisible is true; null means no footer rows.
        if(listFilterVisible)
            return new int[]{R.layout.view_product_list_empty_filter};

        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_product;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new ProductListHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new ProductListHeaderHolder(view);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        ProductListHeaderHolder productListHeaderHolder = (ProductListHeaderHolder) holder;
        // The header is filled from the fields as they stand at bind time, so callers must set
        // total and the listener before the header is bound or refreshed.
        productListHeaderHolder.setData(total, onClickListener);
        productListHeaderHolder.show(headerVisible);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_product_list_total};
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return new ProductListFooterHolder(view);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
