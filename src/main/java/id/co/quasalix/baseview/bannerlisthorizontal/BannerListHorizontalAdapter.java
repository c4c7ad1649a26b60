/*
 * Binds a list of BannerItem values into rows for a horizontal banner list, and subclasses supply
 * only the row layout. Each row gets a BannerListHorizontalHolder. Every header and footer hook
 * returns null or does nothing, so the adapter shows plain item rows only.
 */
package id.co.quasalix.baseview.bannerlisthorizontal;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.BannerItem;

public abstract class BannerListHorizontalAdapter extends MyRecyclerViewAdapter<BannerItem> {
    public BannerListHorizontalAdapter(Context context) {
        super(context);
    }

    @Override
    protected abstract int getLayout();

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new BannerListHorizontalHolder(view);
    }

    /**
     * The cast relies on createHolder above. A subclass that overrides createHolder to return
     * another holder type would fail here with a ClassCastException.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, BannerItem bannerItem, int i) {
        ((BannerListHorizontalHolder)viewHolder).setData(bannerItem);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
