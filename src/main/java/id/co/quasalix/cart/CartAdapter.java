/*
 * Adapts Cart items to a RecyclerView beneath a header view through the base adapter's layout,
 * holder-creation and binding hooks.
 */
package id.co.quasalix.cart;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.base.recycler.ViewHeaderRecyclerViewAdapter;

public class CartAdapter extends ViewHeaderRecyclerViewAdapter<Cart> {

    /**
     * Passes the context to the header-aware base adapter.
     */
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
}
