/*
 * Requests the delivery city list for one delivery method, template sequence and province, and
 * stores the result in the shared AppData city map. Each setter adds a request parameter. Only
 * setProvince also keeps its value in a field, because onResponse reads the other two back with
 * getParam when it builds the map key. All three should be set before the request runs, since the
 * key is assembled from them only when the response arrives.
 */
package id.co.quasalix.pdp.delivery.city;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityApi extends GetApi {
    /**
     * Kept so the response key can use it; if setProvince was never called, string concatenation
     * puts "null" in the key.
     */
    private String province;
    public CityApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    public void setDeliveryMethod(String deliveryMethod){
        addParam("dlv_etprs_cd", deliveryMethod);
    }

    public void setTmplSeq(String seq){
        addParam("tmplSeq", seq);
    }

    public void setProvince(String province){
        addParam("province", province);
        this.province = province;
    }
    public String getProvince(){
        return province;
    }

    /**
     * Merges the list into AppData's city map under "CityList_" + method + "_" + seq + "_" +
     * province, where the fee calculator (DeliveryFeeDialog) looks it up.
     */
    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        JSONCity json = (JSONCity) apiResponse.json;
        // A null body leaves the shared map untouched.
        if (json == null) return;
        Map<String, List<City>> cities = AppData.getInstance(context).getDeliveryCities();
        if (cities == null) cities = new HashMap<>();
        // put replaces any earlier list under the same key, and the stored list is whatever
        // completelist holds, null included.
        cities.put("CityList_" + getParam("dlv_etprs_cd") + "_" + getParam("tmplSeq") + "_" + province, json.completelist);
        AppData.getInstance(context).setDeliveryCities(cities);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<JSONCity>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN+"/product/getDlvCityList.do";
    }

    @Override
    protected long getIntervalCache() {
        // Returns 0, where ProvinceListApi returns Long.MAX_VALUE.
        return 0;
    }

    @Override
    protected String getName() {
        return "CityList";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
