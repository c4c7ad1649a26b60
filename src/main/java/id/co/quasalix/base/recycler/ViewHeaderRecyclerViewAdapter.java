package id.co.quasalix.base.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

/**
 * A MyRecyclerViewAdapter whose header and footer rows are views added by the screen (addHeader,
 * addFooter) rather than layouts inflated by the adapter. A header's view type is its index; every
 * footer row shows the first footer view, as the base inflates every footer from the first layout.
 */
public abstract class ViewHeaderRecyclerViewAdapter<T> extends MyRecyclerViewAdapter<T> {
    // Not initialised here: the base constructor asks for the layouts before these fields are set.
    private List<View> headerViews, footerViews;

    public ViewHeaderRecyclerViewAdapter(Context context) {
        super(context);
    }

    public void addHeader(View view) {
        if (headerViews == null) headerViews = new LinkedList<>();
        headerViews.add(view);
        relayout();
        notifyDataSetChanged();
    }

    public View getHeader(int index) {
        return headerViews.get(index);
    }

    public void addFooter(View view) {
        if (footerViews == null) footerViews = new LinkedList<>();
        footerViews.add(view);
        relayout();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0) return createHeaderHolder(headerViews.get(viewType));
        if (viewType == FOOTER_POSITION) return createFooterHolder(footerViews.get(0));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * One entry per added view (the views are not inflated, so the entries are unused).
     */
    @Override
    protected int[] getHeaderLayout() {
        return headerViews == null ? null : new int[headerViews.size()];
    }

    @Override
    protected int[] getFooterLayout() {
        return footerViews == null ? null : new int[footerViews.size()];
    }
}
