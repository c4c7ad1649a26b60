/*
 * Handles the back action of the keyword search category dialog by moving up one level of the
 * category tree held by ProductListKeywordActivity. The activity keeps a cached list and a path
 * title for each level, and level 2 is treated as the leaf.
 */
package id.co.quasalix.productlist.search;

import android.app.Dialog;

import id.co.quasalix.baseview.dialog.PresenterDialog;

public class ProductListCategoryPresenterDialog extends PresenterDialog {
    private ProductListKeywordActivity activity;

    public ProductListCategoryPresenterDialog(Dialog dialog) {
        super(dialog);
    }

    public ProductListCategoryPresenterDialog(Dialog dialog, ProductListKeywordActivity activity) {
        super(dialog);
        this.activity = activity;
    }

    /**
     * Needs the activity from the two-argument constructor, and does nothing at level 0. Example:
     * going from level 2 to 1 with categories[1] null removes mCtgrNo, and getCategories reloads
     * the list. With categories[1] cached, the dialog is redrawn from the cache instead, and the
     * selection is kept only if level 1 is where it was made.
     */
    @Override
    public void back() {
        ProductListKeywordDialog productListKeywordDialog = (ProductListKeywordDialog) dialog;
        if (activity.categoryIndex == 0) {
            return;
        }
        activity.categoryIndex--;
        boolean reload = activity.categories[activity.categoryIndex] == null;
        if (reload) {
            switch (activity.categoryIndex) {
                case 0:
                    activity.params.remove("lCtgrNo");
                    break;
                case 1:
                    activity.params.remove("mCtgrNo");
                    break;
            }
            activity.getCategories(productListKeywordDialog);
            return;
        }
        productListKeywordDialog.setCanUp(activity.categoryIndex > 0);
        if (activity.categoryIndex > 0) {
            productListKeywordDialog.setSubTitle(activity.categoryPath[activity.categoryIndex]);
        } else {
            productListKeywordDialog.setSubTitle(null);
        }
        productListKeywordDialog.setIsLeaf(activity.categoryIndex == 2);
        productListKeywordDialog.setList(activity.categories[activity.categoryIndex]);
        productListKeywordDialog.setSelectedIndex(activity.currentCategoryIndex == activity.categoryIndex ? activity.selectedIndex : -1);
    }
}
