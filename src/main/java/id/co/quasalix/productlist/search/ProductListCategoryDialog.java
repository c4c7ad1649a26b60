/*
 * Full-screen dialog that lists search categories, each row showing a category name and its
 * product count. It plugs into FullScreenListDialog by supplying the row layout and an
 * ArrayAdapter over the inherited list. Rows are recycled through a ViewHolder stored as each
 * view's tag.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.productlist.cache.SearchCategory;
import id.co.quasalix.util.ConvertUtil;

public class ProductListCategoryDialog extends FullScreenListDialog<SearchCategory> {

    public ProductListCategoryDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_dialog_search_category;
    }

    @Override
    protected void setAdapter() {
        // The layout id is passed to the adapter, but getView inflates the rows itself, so the
        // adapter's default view creation is never used.
        this.adapter = new ArrayAdapter<SearchCategory>(getContext(), getAdapterLayout(), list) {

            @Override
            public
            @NonNull
            View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // A holder is built only when a row is first inflated; recycled rows reuse the
                // holder stored in their tag.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(getAdapterLayout(), null);
                    ViewHolder holder = new ViewHolder();
                    holder.textView = (TextView)convertView.findViewById(R.id.textView);
                    holder.textViewCount = (TextView)convertView.findViewById(R.id.textViewCount);
                    convertView.setTag(holder);
                }

                SearchCategory category = getItem(position);
                ViewHolder holder = (ViewHolder)convertView.getTag();
                holder.textView.setText(category.categoryName);
                // A count of zero or less makes the count INVISIBLE rather than GONE, so the row
                // keeps the space for it; the formatted text is still set either way.
                holder.textViewCount.setVisibility(category.prdCount > 0 ? View.VISIBLE : View.INVISIBLE);
                holder.textViewCount.setText(ConvertUtil.longFormat(category.prdCount));

                return convertView;
            }

        };

    }

    /**
     * Caches the row's subviews so findViewById runs once per inflated row instead of on every
     * bind.
     */
    static class ViewHolder {

        public View ivExpand;
        public TextView textView;
        public TextView textViewCount;

    }

}
