/*
 * Looks up operator detail for a number prefix in a given group. It is the base for the packet
 * data, donation provider and PLN user lookups, which change only the group, the URL, the cache
 * name or the AppData slot. The group is sent as dtlscd when the object is built, and the prefix
 * is sent as opCode when set, so setPrefixNumber has to run before the request.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class OperatorApi extends GetApi {

    protected String prefixNumber;

    public OperatorApi(Context context, ApiListener listener) {
        super(context, listener);
        // group() is a hook called from the constructor; subclass overrides return constants, so
        // they work even though the subclass constructor has not run yet.
        addParam("dtlscd", group());
    }

    protected String group(){
        return "100";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    /**
     * Also feeds getName, so each prefix gets its own cache entry, for example "OperatorApi_" plus
     * the prefix.
     */
    public void setPrefixNumber(String prefixNumber) {
        this.prefixNumber = prefixNumber;
        addParam("opCode", prefixNumber);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getOperatorDetail.do";
    }

    @Override
    protected String getName() {
        return "OperatorApi_" + ConvertUtil.toString(prefixNumber);
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            OperatorDetail detail = (OperatorDetail)response.json;
            // Stored under the prefix; a reply of another type throws and clears the cache.
            AppData.getInstance(context).setOperatorPulse(prefixNumber, detail);
        }catch(Exception e){
            clearCache();
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<OperatorDetail>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        OperatorDetail detail = AppData.getInstance(context).getOperatorPulse(prefixNumber);
        // A stored entry without result sets force, so it is refetched rather than kept for the
        // full day.
        if(detail == null || detail.result == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }
}
