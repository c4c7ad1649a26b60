/*
 * Posts for the province list of one delivery method and template sequence and stores the result
 * in AppData's province map. setDeliveryMethod and setTmplSeq each add a request parameter and
 * also keep the value in a field, because getName builds the map key from those fields. For
 * example, method "X" and sequence "7" store the list under "ProvinceList_X_7", so both setters
 * must run before the response arrives.
 */
package id.co.quasalix.pdp.delivery.province;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceListApi extends PostApi {
    private String deliveryMethod;
    private String tmplSeq;

    public ProvinceListApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {
        JSONProvince json = (JSONProvince) apiResponse.json;
        if(json == null){
            return;
        }
        // The shared map is read, changed and written back, so lists stored under other keys are
        // kept.
        Map<String, List<Province>> provinces = AppData.getInstance(context).getDeliveryProvinces();
        if(provinces == null){
            provinces = new HashMap<>();
        }
        // put replaces any earlier list under the same key.
        provinces.put(getName(), json.completelist);
        AppData.getInstance(context).setDeliveryProvinces(provinces);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<JSONProvince>(){}.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    public void setDeliveryMethod(String deliveryMethod){
        addParam("dlv_etprs_cd", deliveryMethod);
        this.deliveryMethod = deliveryMethod;
    }
    public String getDeliveryMethod(){
        return deliveryMethod;
    }
    public void setTmplSeq(String seq){
        addParam("tmplSeq", seq);
        tmplSeq = seq;
    }

    public String getTmplSeq(){
        return tmplSeq;
    }

    @Override
    protected long getIntervalCache() {
        // Returns the largest long value, where CityApi returns 0.
        return Long.MAX_VALUE;
    }

    @Override
    protected String getUrl() {
        return  APIResManager.SECURE_API_QUASALIX_DOMAIN +"/product/getDlvProvinceList.do";
    }

    @Override
    protected String getName() {
        // Unset fields appear as "null" in the name, for example "ProvinceList_null_null".
        return  "ProvinceList_"+getDeliveryMethod()+"_"+getTmplSeq();
    }
}
