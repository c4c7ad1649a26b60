/*
 * Pairs a sort code with its display name; toString returns the name.
 */
package id.co.quasalix.productlist.cache.filter;

public class SortItem {
    public String selSortCd;
    public String selSortNm;

    @Override
    public String toString() {
        return selSortNm;
    }
}
