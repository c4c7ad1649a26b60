/*
 * Lists reviews for one of two tabs, and the current tab decides both the row layout and the
 * holder class that the base adapter creates. Switching tab through setProductTab or setBoughtTab
 * clears the list before loading the new one. Neither header nor footer rows are used.
 */
package id.co.quasalix.pdp.detail.review;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

import java.util.List;

public class ReviewAdapter extends MyRecyclerViewAdapter<ReviewData> {
    enum Tab {
        Product,    //상품평
        Bought,     //구매평
    }

    private Tab tab;

    public ReviewAdapter(Context context) {
        super(context);
        tab = Tab.Product;
    }

    /**
     * Sets the tab before clearing so rows built afterwards use the product layout; a null list
     * leaves the adapter empty.
     */
    public void setProductTab(List<ReviewData> list) {
        tab = Tab.Product;
        clear();
        if (list != null) {
            setList(list);
        }
    }

    public void setBoughtTab(List<ReviewData> list) {
        tab = Tab.Bought;
        clear();
        if (list != null) {
            setList(list);
        }
    }

    @Override
    protected int getLayout() {
        switch (tab) {
            case Bought:
                    return R.layout.view_adapter_buy_review;
            case Product:
            default:
                return R.layout.view_adapter_product_review;
        }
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
    protected RecyclerView.ViewHolder createHolder(View v) {
        switch(tab) {
            case Bought:
                return new ReviewBoughtHolder(v);
            case Product:
            default:
                return new ReviewProductHolder(v);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View v) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View v) {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, ReviewData data, int position) {
        // The cast holds on both tabs because ReviewBoughtHolder extends ReviewProductHolder, and
        // setData dispatches to the bought override for those rows.
        ReviewProductHolder reviewHolder = (ReviewProductHolder)holder;
        reviewHolder.setData(data);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Read by the activity's click and paging callbacks to pick the action for the current tab.
     */
    public Tab getTab() {
        return tab;
    }
}
