/*
 * Requests the cities for one province code with a JSON POST and stores the parsed Cities in
 * AppData under that code. The constructor fixes searchType to CITY. setProvince must be called
 * before executing because it both adds the mailNo parameter and sets the request name. The
 * interval cache is zero, so each call goes to the server.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.city;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class CityApi extends PostApi {
    /**
     * Kept so that getName and onResponse can use the same code that was sent as mailNo.
     */
    private String province;

    public CityApi(Context context, ApiListener listener) {
        super(context, listener);
        addParam("searchType", "CITY");
    }

    public void setProvince(String province) {
        this.province = province;
        addParam("mailNo", province);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/common/searchAddrListAjax.do";
    }

    @Override
    protected String getName() {
        // Each province gets its own request name, for example "CityApi_31". Before setProvince is
        // called the name reads "CityApi_null".
        return "CityApi_" + province;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The result is read from json, not docs, which matches the unwrapped Cities Gson type
        // below.
        Cities cities = (Cities) response.json;
        AppData.getInstance(context).setCities(province, cities);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<Cities>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
