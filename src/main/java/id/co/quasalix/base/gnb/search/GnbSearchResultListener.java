/*
 * Callbacks from the result panel: an entry was removed, an entry was chosen, or the panel asked
 * to close.
 */
package id.co.quasalix.base.gnb.search;

import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

public interface GnbSearchResultListener {
	void onItemRemoved();
	void onItemClicked(AutoCompleteResultItem item);
	void gnbResult_Close();
}
