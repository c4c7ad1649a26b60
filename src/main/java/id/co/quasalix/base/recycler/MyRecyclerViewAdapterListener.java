/*
 * Adapter callbacks: a list row was clicked, or its last item was bound.
 */
package id.co.quasalix.base.recycler;

import androidx.recyclerview.widget.RecyclerView;

public interface MyRecyclerViewAdapterListener<T> {
    void onClick(T item, int position, RecyclerView.ViewHolder holder);
    void onLast(int position);
}
