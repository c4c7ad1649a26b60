/*
 * Fetches the search filter options from a GET endpoint and turns the loosely typed location data
 * into grouped LocationItem lists. It then stores the finished ProductCategoryFilter in AppData,
 * where the seller-location dialog reads it back. Gson cannot type locationList, so onResponse
 * walks the generic maps by hand: each map entry becomes one labelled group of Location items.
 */
package id.co.quasalix.productlist;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProductListFilterApi extends GetApi {
    public ProductListFilterApi(Context context,
                                ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/search/get-option";
    }

    @Override
    protected String getName() {
        return "ProductCategoryFilterApi";
    }

    @Override
    protected long getIntervalCache() {
        // Cache interval in milliseconds: 24 × 60 × 60 × 1000 = 86400000, which is one day.
        return 86400000L;
    }

    @Override
    protected Type getGsonType() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can deserialize
        // docs as a ProductCategoryFilter instead of a raw map.
        return new TypeToken<ApiResponse<ProductCategoryFilter>>() {
        }.getType();
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        ProductCategoryFilter productCategoryFilter = (ProductCategoryFilter)response.docs;

        if (productCategoryFilter != null) {
            // The list is rebuilt on every response, so groups from an earlier response are never
            // carried over.
            productCategoryFilter.locationItemList = new LinkedList<LocationItem>();
            List<Object> objectList = productCategoryFilter.locationList;

            for (int i = 0; i < objectList.size(); i++) {

                // Gson deserializes untyped JSON objects as LinkedTreeMap, so these casts rely on
                // the response shape: each value holds a "label" and a "list" of objects that each
                // have a "location" key.
                LinkedTreeMap<String, Object> locationList = (LinkedTreeMap<String, Object>)objectList.get(i);

                for (Map.Entry<String, Object> entry : locationList.entrySet()) {
                    LinkedTreeMap<String, Object> value = (LinkedTreeMap<String, Object>)entry.getValue();
                    LocationItem locationItem = new LocationItem();
                    locationItem.label = ConvertUtil.toString(value.get("label"));
                    locationItem.list = new LinkedList<Location>();
                    ArrayList<Object> arrayList = (ArrayList<Object>)value.get("list");

                    for (int j = 0; j < arrayList.size(); j++) {
                        LinkedTreeMap<String, String> elmt = (LinkedTreeMap)arrayList.get(j);
                        // Every parsed entry is created with group set to false; heading rows are
                        // only made later by the dialog, from the label.
                        Location location = new Location(elmt.get("location"), false);
                        locationItem.list.add(location);
                    }

                    productCategoryFilter.locationItemList.add(locationItem);
                }
            }

            // Saved only when docs is non-null, so a response without docs leaves the cached
            // filter as it was.
            AppData.getInstance(context).setProductCategoryFilter(productCategoryFilter);
        }
    }
}
