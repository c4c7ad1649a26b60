/*
 * Holds filter choices: locations, labelled location groups, shipping, delivery and sort options.
 * ProductListFilterView reads locationItemList and selSortList from AppData's copy.
 */
package id.co.quasalix.productlist.cache.filter;

import java.util.List;

public class ProductCategoryFilter {
    public List<Object> locationList;
    public List<LocationItem> locationItemList;
    public List<Shipping> shippingList;
    public List<DeliveryItem> deliveryList;
    public List<SortItem> selSortList;
}
