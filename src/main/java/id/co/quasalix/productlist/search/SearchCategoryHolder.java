/*
 * Binds one search category row in a list dialog: its name, its formatted product count, and an
 * expand marker, with the row's selection state applied to the item view.
 */
package id.co.quasalix.productlist.search;

import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.ListItemHolder;
import id.co.quasalix.productlist.cache.SearchCategory;
import id.co.quasalix.util.ConvertUtil;

public class SearchCategoryHolder extends ListItemHolder<SearchCategory> {

    public TextView textView;
    public TextView textViewCount;
    public View ivExpand;

    public SearchCategoryHolder(final View view) {
        super(view);

        textView = view.findViewById(R.id.textView);
        textViewCount = view.findViewById(R.id.textViewCount);
        ivExpand = view.findViewById(R.id.ivExpand);
    }

    @Override
    public void setData(SearchCategory searchCategory, boolean selected, int index) {
        // Both flags are set so that drawables keyed on either the selected or the activated state
        // follow the selection.
        itemView.setSelected(selected);
        itemView.setActivated(selected);

        textView.setText(searchCategory.categoryName);
        // A count of zero or less hides the number, but INVISIBLE keeps its space so the rows stay
        // aligned.
        textViewCount.setVisibility(searchCategory.prdCount > 0 ? View.VISIBLE : View.INVISIBLE);
        textViewCount.setText(ConvertUtil.longFormat(searchCategory.prdCount));
        // Only the selected row shows the expand marker, and hidden markers still take up their
        // width.
        ivExpand.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
