package id.co.quasalix.cart;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows hold Cart items; CartActivity adds the header before attaching this adapter.
 */
public class CartAdapter extends MyRecyclerViewAdapter<Cart> {

    private final List<View> headerViews = new ArrayList<>();

    public CartAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, Cart item, int position) {

    }

    /** The header views go above the rows, in the order they are added. */
    public void addHeader(View header) {
        headerViews.add(header);
        relayout();
        notifyDataSetChanged();
    }

    /** A header row shows its added view itself rather than a layout inflated for it. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= 0)
            return createHeaderHolder(headerViews.get(viewType));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected int[] getHeaderLayout() {
        // The base constructor asks before headerViews is set.
        return headerViews == null ? null : new int[headerViews.size()];
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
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
}
