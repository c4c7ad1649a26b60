/*
 * Base adapter for horizontal product rows. It returns null for header and footer layouts and
 * their holders, builds each item as a ProductListHorizontalHolder and binds it with setData.
 * Subclasses only choose the item layout through getLayout.
 */
package id.co.quasalix.baseview.productlisthorizontal;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.Product;

public abstract class ProductListHorizontalAdapter extends MyRecyclerViewAdapter<Product> {

	public ProductListHorizontalAdapter(Context context) {
		super(context);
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
	protected abstract int getLayout();

	@Override
	protected RecyclerView.ViewHolder createHolder(View view) {
		return new ProductListHorizontalHolder(view);
	}

	/**
	 * The cast holds because createHolder always returns a ProductListHorizontalHolder; the item
	 * layout must contain the ids that setData requires.
	 */
	@Override
	protected void processHolder(RecyclerView.ViewHolder holder, Product object, int position) {
		((ProductListHorizontalHolder) holder).setData(object);
	}

	@Override
	protected RecyclerView.ViewHolder createFooterHolder(View view) {
		return null;
	}

	@Override
	protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	protected RecyclerView.ViewHolder createHeaderHolder(View view) {
		return null;
	}

	@Override
	protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

	}

}
