/*
 * Footer row holder for product lists that always shows the empty-filter view on creation.
 */
package id.co.quasalix.productlist.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class ProductListFooterHolder extends RecyclerView.ViewHolder {

    public ProductListFooterHolder(final View view) {
        super(view);
        view.findViewById(R.id.productListFilterEmptyView).setVisibility(View.VISIBLE);
    }
}
