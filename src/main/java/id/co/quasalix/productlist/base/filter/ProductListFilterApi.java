/*
 * Fetches the search filter options from a GET endpoint, has them parsed into a
 * ProductCategoryFilter using the type from getGsonType, and in onResponse rebuilds the raw
 * location data into typed LocationItem groups before storing the filter in AppData.
 */
package id.co.quasalix.productlist.base.filter;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productlist.cache.filter.Location;
import id.co.quasalix.productlist.cache.filter.LocationItem;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductListFilterApi extends GetApi {

    public ProductListFilterApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/search/get-option";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse baseResult) {

        ProductCategoryFilter productCategoryFilter = (ProductCategoryFilter) baseResult.docs;

        // A missing docs payload leaves the stored filter unchanged.
        if (productCategoryFilter == null) return;
        // A fresh list is built on each response, so parsed groups are never appended to an
        // earlier result.
        productCategoryFilter.locationItemList = new LinkedList<LocationItem>();
        List<Object> objectList = productCategoryFilter.locationList;
        // Each element of locationList is read as a raw Gson map; every entry of that map becomes
        // one LocationItem, whose value map holds a "label" and a "list".
        for (int i = 0; i < objectList.size(); i++) {
            Iterator<Map.Entry<String, Object>> iterator = ((LinkedTreeMap<String, Object>)objectList.get(i)).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                LinkedTreeMap<String, Object> value = (LinkedTreeMap<String, Object>)entry.getValue();
                LocationItem locationItem = new LocationItem();
                locationItem.label = ConvertUtil.toString(value.get("label"));
                locationItem.list = new LinkedList<Location>();

                ArrayList<Object> list = (ArrayList<Object>)value.get("list");
                // Each element of "list" is another map, from which only the "location" string is
                // kept.
                for (int j = 0; j < list.size(); j++) {
                    LinkedTreeMap<String, Object> category = (LinkedTreeMap<String, Object>)list.get(j);
                    // Every parsed Location starts with false.
                    Location location = new Location((String)category.get("location"), false);
                    locationItem.list.add(location);
                }
                productCategoryFilter.locationItemList.add(locationItem);
            }
        }

        // The rebuilt filter, with both the raw and the grouped location data, is what gets
        // stored.
        AppData.getInstance(context).setProductCategoryFilter(productCategoryFilter);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<ProductCategoryFilter>>(){}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // The cache interval is one day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, which
        // fits in an int before widening to long.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected String getName() {
        return "ProductCategoryFilterApi";
    }
}
