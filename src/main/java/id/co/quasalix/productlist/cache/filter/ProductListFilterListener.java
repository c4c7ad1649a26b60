/*
 * Callback contract through which the filter bar and its dialogs report user choices. These are a
 * full filter set, a clear, a sort change, a seller-location tab, and a view-type toggle.
 */
package id.co.quasalix.productlist.cache.filter;

import id.co.quasalix.productlist.base.filter.sellerlocation.ProductListSellerLocationEnum;

import java.util.Map;

public interface ProductListFilterListener {

    void ProductCategoryFilter_onFilter(String brandCode, String deliveryCode, String locationCode
            , String priceFrom, String priceTo, String shippingCode, String query, String text, Map<String, String> params);

    void ProductCategoryFilter_onClear();

    void ProductCategoryFilter_onSortChanged(String sortCode, String sortname);

    void ProductCategoryFilter_onSellerLocation(ProductListSellerLocationEnum sellerLocation);

    /**
     * ProductListFilterView calls this with both arguments null when its view toggle is tapped.
     */
    void ProductCategoryFilter_onViewTypeChanged(ViewTypeEnum oldViewType, ViewTypeEnum newViewType);
}
