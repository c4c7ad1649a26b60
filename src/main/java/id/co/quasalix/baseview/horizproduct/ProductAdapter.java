/*
 * Binds Product items into a horizontal list, with MyRecyclerViewAdapter inflating
 * view_horiz_product_adapter and this class wrapping each view in an ItemHolder. Each bind passes
 * the item and the visible flag to ProductItemView.setData. The flag starts false; setVisible
 * turns it on for good and rebinds every row.
 */
package id.co.quasalix.baseview.horizproduct;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.cache.Product;

public class ProductAdapter extends MyRecyclerViewAdapter<Product> {

    public ProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_horiz_product_adapter;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new ItemHolder(v);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder h, Product item, int pos) {
        ItemHolder holder = (ItemHolder) h;

        // Before setVisible runs, visible is false for every row.
        holder.productItemView.setData(item, visible);
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        public ProductItemView productItemView;

        public ItemHolder(View itemView) {
            super(itemView);

            productItemView = (ProductItemView) itemView.findViewById(R.id.productItemView);
        }
    }

    private boolean visible;
    public void setVisible() {
        visible = true;
        notifyDataSetChanged();
    }
}
