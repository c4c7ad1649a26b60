/*
 * Search bar variant that sends a keyword straight to the product list screen when its inherited
 * showTag flag is set, instead of running the parent's search. After opening that screen it
 * collapses the search action view, clears the text and hides the keyboard.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.MenuItemCompat;

import id.co.quasalix.R;
import id.co.quasalix.mokado.search.MokadoProductListActivity;
import id.co.quasalix.productsearch.api.AutoCompleteResultItem;
import id.co.quasalix.sellerstore.GnbSearchSellerStoreView;

public class GnbSearchMokadoView extends GnbSearchSellerStoreView {

    public GnbSearchMokadoView(Context context, ViewGroup resultContainer) {
        super(context, resultContainer);
    }

    @Override
    protected View createDesc() {
        // With a null root the attach flag has no effect, so the inflated view is returned
        // unattached for the caller to place.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_mokado, null, true);
        view.findViewById(R.id.hcpView).setVisibility(View.GONE);
        setClearRecentView();
        return view;
    }

    @Override
    protected void doSearch(AutoCompleteResultItem keyword) {
        if (showTag) {
            MokadoProductListActivity.open(context, keyword.toString());
            MenuItemCompat.collapseActionView(itemSearch);
            etSearch.setText("");
            InputMethodManager imm=(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding the keyboard needs a window token, which is taken from the search toolbar.
            imm.hideSoftInputFromWindow(searchToolbar.getWindowToken(), 0);
        } else {
            super.doSearch(keyword);
        }

    }

    @Override
    protected String getTagName() {
        return "Mokado";
    }
}
