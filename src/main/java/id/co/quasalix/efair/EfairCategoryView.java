/*
 * Category view for Efair. It shows only menus whose catTab flag is set, builds each item as an
 * EfairNavigationMenuView, and uses the menu's index string as the item suffix.
 */
package id.co.quasalix.efair;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.mokado.CategoryView;
import id.co.quasalix.isipulsa.NavigationMenuView;
import id.co.quasalix.mokado.api.MokadoMenu;

public class EfairCategoryView extends CategoryView {
    public EfairCategoryView(Context context) {
        super(context);
    }

    public EfairCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EfairCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EfairCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isItemShow(MokadoMenu menu) {
        // Only menus with catTab true are shown.
        return menu.catTab;
    }

    @Override
    protected NavigationMenuView createMenuView(Context context) {
        return new EfairNavigationMenuView(context);
    }

    @Override
    public String getSuffix(MokadoMenu menu) {
        // The suffix is the raw index string, for example "12".
        return menu.index;
    }
}
