/*
 * Callback that starts a search with the chosen request params and the category path that leads to
 * the selection.
 */
package id.co.quasalix.productlist.search;

import id.co.quasalix.mainpage.preload.api.MetaCategory;

import java.util.List;
import java.util.Map;

public interface ProductListKeywordDialogListener {
    void ProductListKeywordDialogListener_onSearch(Map<String, String> params, List<MetaCategory> path);
}
