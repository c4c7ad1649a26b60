/*
 * Describes one category with its product count, and its toString builds the label for it.
 */
package id.co.quasalix.productlist.cache;

import id.co.quasalix.util.ConvertUtil;

public class SearchCategory {
    public long categoryNo;
    public String categoryName;
    public boolean leaf;
    public long prdCount;

    @Override
    public String toString() {
        // A categoryNo of 0 gives the name alone. Otherwise, name "Shoes" with prdCount 1200 gives
        // "Shoes (" + ConvertUtil.longFormat(1200) + ")".
        if (categoryNo == 0L) {
            return categoryName;
        }
        return categoryName + " (" + ConvertUtil.longFormat(prdCount) + ")";
    }
}
