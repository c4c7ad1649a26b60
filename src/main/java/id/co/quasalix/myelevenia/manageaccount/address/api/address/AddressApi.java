/*
 * Fetches the member's saved address list with a GET request and keeps it in the shared AppData
 * cache. When AppData has no address, or an address with no detail list, getIntervalCache sets
 * force before returning the long interval, so an empty cache leads to a request. The body is
 * parsed through Gson as an ApiResponse wrapping an Address, and onResponse takes the Address from
 * docs.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class AddressApi extends GetApi {

    public AddressApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/member/getAddrList";
    }

    @Override
    protected long getIntervalCache() {
        Address address = AppData.getInstance(context).getAddress();
        if (address == null || address.details == null) {
            // force is an inherited flag that the base class reads; it is set only when nothing
            // usable is cached.
            force = true;
        }
        // seven days
        return 604800000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            Address address = (Address) response.docs;
            AppData.getInstance(context).setAddress(address);
        } catch (Exception e) {
            // If docs is not an Address the cast throws, or the store fails, and the API cache is
            // cleared instead of keeping an unusable response.
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Address>>() {
        }.getType();
    }

    @Override
    protected String getName() {
        return "AddressApi";
    }
}
