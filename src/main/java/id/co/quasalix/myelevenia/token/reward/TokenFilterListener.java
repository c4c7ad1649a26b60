/*
 * Callback through which TokenFilterView reports a newly chosen filter option.
 */
package id.co.quasalix.myelevenia.token.reward;

import id.co.quasalix.mainpage.deals.SortData;

public interface TokenFilterListener {
    void onTokenFilterSelected(SortData sortData);
}
