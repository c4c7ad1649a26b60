/*
 * Full-screen list dialog of SearchCategory rows, bound with SearchCategoryHolder in the
 * expandable row layout.
 */
package id.co.quasalix.productlist.search;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.productlist.cache.SearchCategory;

public class ProductListKeywordDialog extends FullScreenListDialog<SearchCategory> {
    private boolean leaf;
    public ProductListKeywordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * ProductListCategoryPresenterDialog sets this to true at level 2.
     */
    public void setIsLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View view) {
        return new SearchCategoryHolder(view);
    }

    /**
     * At the leaf level no row is shown as selected, whatever the base selection says.
     */
    @Override
    protected boolean isSelected(int position) {
        return super.isSelected(position) && !leaf;
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_dialog_search_category_expand;
    }
}
