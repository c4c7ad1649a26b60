/*
 * Callbacks for product list filtering: applying a filter, changing the sort or view type,
 * clearing filters and picking a seller location, each carrying the values the choice produced.
 */
package id.co.quasalix.productlist.header;

import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.productlist.header.sellerlocation.ProductListSellerLocationEnum;

public interface ProductListFilterListener {

    void ProductCategoryFilter_onFilter(String mapKey, String mapKey1, String mapKey2, String mapKey3, String mapKey4, String mapKey5, String mapKey6, String mapKey7, String initParameterValue);

    void ProductCategoryFilter_onSortChanged(String selSortCd, String selSortNm);

    void ProductCategoryFilter_onViewTypeChanged(ViewTypeEnum selected, ViewTypeEnum oldValue);

    void ProductCategoryFilter_onClear();

    void ProductCategoryFilter_onSellerLocation(ProductListSellerLocationEnum selected);
}
