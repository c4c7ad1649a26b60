/*
 * One page of Mokado search results together with the total count of matches.
 */
package id.co.quasalix.mokado.search;

import id.co.quasalix.productlist.cache.SearchProductItem;

import java.util.List;

public class MokadoSearch {
    public List<SearchProductItem> mokadoList;
    /**
     * Total number of matches, passed to setTotalRecords.
     */
    public long mokadoListCnt;
}
