/*
 * Callbacks from the search pop-up to its host: expand or collapse, focus change, a chosen search,
 * a suggestion and a burger-menu click.
 */
package id.co.quasalix.base.gnb.search;

import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public interface GnbSearchListener {
	void onMenuItemActionExpand(boolean isSearch);
	void gnb_onFocusChange(boolean hasFocus);
	void gnb_doSearch(AutoCompleteResultItem keyword);
	void gnb_onSuggestion(String dispKeyword);
	void gnb_onBurgerClick();
}
