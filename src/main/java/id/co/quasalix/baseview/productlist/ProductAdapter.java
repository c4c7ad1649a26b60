/*
 * An ArrayAdapter of Product rows in which each row layout holds three alternative views (list,
 * thumbnail and single); viewType decides which one is shown and filled. Selection is tracked in
 * two ways: selectedIndex for one highlighted row, and an optional SparseIntArray of toggled
 * positions that, once created, overrides selectedIndex when rows are drawn. SINGLE and THUMBNAIL
 * modes size items from the ProductGridView's column width, so setProductGridView must come before
 * those modes are drawn. createView and processView are empty hooks for subclasses.
 */
package id.co.quasalix.baseview.productlist;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.cache.SearchProductItem;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

import java.util.List;

public class ProductAdapter extends ArrayAdapter<Product> {
    private ViewTypeEnum viewType = ViewTypeEnum.LIST;
    /**
     * -1 means no row is selected; every constructor sets it through init.
     */
    protected int selectedIndex;
    /**
     * Null until the first addSelectedIndex; a value of 1 marks a selected position, and an absent
     * key means not selected.
     */
    private SparseIntArray selectedIndexs;
    /**
     * Only its column width is read, in SINGLE and THUMBNAIL modes.
     */
    protected ProductGridView productGridView;
    private View.OnClickListener onClickListener;

    public ProductAdapter(Context context, int resource) {
        super(context, resource);
        init();
    }

    public ProductAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        init();
    }

    public ProductAdapter(Context context, int resource, int textViewResourceId, List<Product> objects) {
        super(context, resource, textViewResourceId, objects);
        init();
    }

    public ProductAdapter(Context context, int resource, int textViewResourceId, Product[] objects) {
        super(context, resource, textViewResourceId, objects);
        init();
    }

    public ProductAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
        init();
    }

    public ProductAdapter(Context context, int resource, Product[] objects) {
        super(context, resource, objects);
        init();
    }

    private void init() {
        selectedIndex = -1;
    }

    public void setViewType(ViewTypeEnum viewType) {
        this.viewType = viewType;
    }

    public ViewTypeEnum getViewType() {
        return viewType;
    }

    public void setProductGridView(ProductGridView productGridView) {
        this.productGridView = productGridView;
    }

    protected int getLayout() {
        return R.layout.adapter_product;
    }

    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        Holder holder;

        // A new row inflates the layout, caches its three child views in a Holder tag and runs the
        // createView hook once; a recycled row skips all of this.
        if (view == null) {
            view = View.inflate(getContext(), getLayout(), null);
            holder = new Holder();

            holder.productViewTypeListView = (ProductViewTypeListView) view.findViewById(R.id.productViewTypeListView);
            holder.productViewTypeThumbnailView = (ProductViewTypeThumbnailView) view.findViewById(R.id.productViewTypeThumbnailView);
            holder.productViewTypeSingleView = (ProductViewTypeSingleView) view.findViewById(R.id.productViewTypeSingleView);

            createView(view, holder.productViewTypeListView, position);

            view.setTag(holder);
        }

        // Out-of-range positions return the view without binding it.
        if (position >= 0 && position < getCount()) {
            holder = (Holder) view.getTag();

            Product product = getItem(position);
            // The state is set on every bind, so a recycled view does not keep the previous row's
            // highlight.
            holder.productViewTypeListView.setSelected(selectedIndex == position);
            holder.productViewTypeListView.setActivated(selectedIndex == position);
            if (holder.productViewTypeThumbnailView != null) {
                holder.productViewTypeThumbnailView.setSelected(selectedIndex == position);
                holder.productViewTypeThumbnailView.setActivated(selectedIndex == position);
            }
            if (holder.productViewTypeSingleView != null) {
                holder.productViewTypeSingleView.setSelected(selectedIndex == position);
                holder.productViewTypeSingleView.setActivated(selectedIndex == position);
            }

            // multiple selection overrides the single selected index
            if (selectedIndexs != null) {
                // A position missing from the array reads as 0, which means not selected.
                boolean selected = selectedIndexs != null && selectedIndexs.get(position, 0) == 1;
                holder.productViewTypeListView.setSelected(selected);
                holder.productViewTypeListView.setActivated(selected);
                if (holder.productViewTypeThumbnailView != null) {
                    holder.productViewTypeThumbnailView.setSelected(selected);
                    holder.productViewTypeThumbnailView.setActivated(selected);
                }
                if (holder.productViewTypeSingleView != null) {
                    holder.productViewTypeSingleView.setSelected(selected);
                    holder.productViewTypeSingleView.setActivated(selected);
                }
            }

            switch (viewType) {
                case SINGLE:

                    // SINGLE and THUMBNAIL use the thumbnail and single views without null checks,
                    // so these modes need a layout that contains both views.
                    holder.productViewTypeListView.setVisibility(View.GONE);
                    holder.productViewTypeThumbnailView.setVisibility(View.GONE);
                    holder.productViewTypeSingleView.setVisibility(View.VISIBLE);

                    holder.productViewTypeSingleView.setData(product, productGridView.getColumnWidth(), position);
                    holder.productViewTypeSingleView.setListener(onClickListener);
                    break;

                case THUMBNAIL:
                    // Thumbnails pair up as positions 0 and 1, 2 and 3, and so on; INVISIBLE keeps
                    // the marker space and GONE removes it. If either product of a pair isGrosir,
                    // both cells reserve the space, e.g. grosir at 4 and a plain item at 5 give
                    // INVISIBLE for both.
                    if (position % 2 == 0) {
                        // An even last item with no partner gets GONE.
                        if (position + 1 >= getCount()) {
                            holder.productViewTypeThumbnailView.setGrosirInVisibility(View.GONE);
                        } else {
                            Product p1 = getItem(position + 1);
                            holder.productViewTypeThumbnailView.setGrosirInVisibility(product.isGrosir() || p1.isGrosir() ? View.INVISIBLE : View.GONE);
                        }
                    } else {
                        Product p1 = getItem(position - 1);
                        holder.productViewTypeThumbnailView.setGrosirInVisibility(product.isGrosir() || p1.isGrosir() ? View.INVISIBLE : View.GONE);
                    }

                    holder.productViewTypeListView.setVisibility(View.GONE);
                    holder.productViewTypeSingleView.setVisibility(View.GONE);
                    holder.productViewTypeThumbnailView.setVisibility(View.VISIBLE);

                    holder.productViewTypeThumbnailView.setData(product, productGridView.getColumnWidth(), position);
                    holder.productViewTypeThumbnailView.setListener(onClickListener);
                    break;

                default:
                    if (holder.productViewTypeThumbnailView != null) holder.productViewTypeThumbnailView.setVisibility(View.GONE);
                    if (holder.productViewTypeSingleView != null) holder.productViewTypeSingleView.setVisibility(View.GONE);

                    holder.productViewTypeListView.setVisibility(View.VISIBLE);

                    // List mode passes 0 where the other modes pass the column width.
                    holder.productViewTypeListView.setData(product, 0, position);
                    holder.productViewTypeListView.setListener(onClickListener);
                    break;
            }

            // Runs after every bind, whichever view type is shown.
            processView(view, holder.productViewTypeListView, position);
        }

        return view;
    }

    public void createView(View rowView, View productViewTypeListView, int position) {
    }

    public void processView(View rowView, View productViewTypeListView, int position) {
    }

    /**
     * Appends to the existing items; each search item is copied into a new Product.
     */
    public void setList(List<SearchProductItem> list) {
        for (int i = 0; i < list.size(); i++) {
            SearchProductItem spi = list.get(i);
            Product p = new Product();
            p.copy(spi);
            add(p);
        }
    }

    public void setData(List<Product> list) {
        // Also appends; nothing is cleared first.
        addAll(list);
    }

    /**
     * Trims from the end until only index items remain; e.g. with 10 items, index 7 removes
     * positions 9, 8 and 7, and index 0 empties the adapter.
     */
    public void remove(int index) {
        while (getCount() > index) {
            // This resolves to ArrayAdapter's remove(Product), not to the overloads declared here.
            remove(getItem(getCount() - 1));
        }
    }

    /**
     * Selects the first item whose productNumber matches, ignoring case, and returns true only if
     * the selected index changed, so callers can skip a redraw otherwise. A null item or no match
     * leaves the selection as it is and returns false.
     */
    public boolean selected(Product item) {
        boolean redraw = false;
        if (item != null) {
            int selectedBackup = selectedIndex;
            for (int i = 0; i < getCount(); i++) {
                Product p = getItem(i);
                if (p.productNumber.equalsIgnoreCase(item.productNumber)) {
                    selectedIndex = i;
                    redraw = selectedBackup != selectedIndex;
                    break;
                }
            }
        }
        return redraw;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Toggles the position: adding 3 twice leaves the array empty but not null, and an empty array
     * still overrides selectedIndex in getView, so no row is drawn as selected.
     */
    public void addSelectedIndex(int index) {
        if (selectedIndexs == null) selectedIndexs = new SparseIntArray();

        boolean selected = selectedIndexs.get(index, 0) == 1;
        if (selected) selectedIndexs.delete(index);
        else selectedIndexs.put(index, 1);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Returns null until addSelectedIndex has been called once.
     */
    public SparseIntArray getSelectedIndexs() {
        return selectedIndexs;
    }

    /**
     * Removes only the first element whose productNumber equals the item's, ignoring case; a null
     * list, item or item number changes nothing.
     */
    public static void remove(List<Product> list, Product item) {
        if (list != null && item != null && item.productNumber != null) {
            for (int i = 0; i < list.size(); i++) {
                Product p = list.get(i);
                if (item.productNumber.equalsIgnoreCase(p.productNumber)) {
                    list.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Stored on each row view with setTag; the thumbnail and single views may be null if the
     * inflated layout lacks them, which is why several branches check.
     */
    static class Holder {
        ProductViewTypeListView productViewTypeListView;
        ProductViewTypeThumbnailView productViewTypeThumbnailView;
        ProductViewTypeSingleView productViewTypeSingleView;
    }
}
