/*
 * Recycler adapter for the full review list that switches between product reviews and bought
 * reviews. Each setter records the tab, clears the items and then loads the new list. The tab
 * decides both the row layout and the holder type, so it must be set before rows are created. The
 * adapter has no header or footer rows.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

import java.util.List;

public class ReviewAdapter extends MyRecyclerViewAdapter<ReviewData> {

    /**
     * Starts on the product tab, so rows use the product review layout until setBoughtTab is
     * called.
     */
    private Tab tab = Tab.PRODUCT;

    public ReviewAdapter(Context context) {
        super(context);
    }

    public void setProductTab(List<ReviewData> products) {
        this.tab = Tab.PRODUCT;
        clear();
        if(products != null) {
            setList(products);
        }
    }

    public void setBoughtTab(List<ReviewData> bought) {
        this.tab = Tab.BOUGHT;
        clear();
        if(bought != null) {
            setList(bought);
        }
    }

    public Tab getTab() {
        return tab;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected int getLayout() {
        switch (tab) {
            case BOUGHT:    return R.layout.view_adapter_buy_review;
            default:            return R.layout.view_adapter_product_review;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View item) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View item) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View item) {
        switch (tab) {
            case BOUGHT:    return new ReviewBoughtHolder(item);
            default:                return new ReviewProductHolder(item);
        }
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Both holder types pass this cast because ReviewBoughtHolder extends ReviewProductHolder, and
     * on the bought tab the call reaches its overriding setData.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, ReviewData reviewData, int position) {
        ((ReviewProductHolder) holder).setData(reviewData);
    }

    enum Tab {
        PRODUCT, BOUGHT
    }
}
