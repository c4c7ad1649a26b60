/*
 * Fetches the nominal list for an operator in a group, starting with group "100". Subclasses
 * change the group, the cache name, the AppData slot or the parameter names through the hooks
 * below, all of which are read when the request is built. setOperator must be called before the
 * request so the operator parameter is present and the cache name is per operator.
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

public class OperatorNominalApi extends GetApi {

    protected String operator;

    public OperatorNominalApi(Context context, ApiListener listener) {
        super(context, listener);
        // Both the parameter name and its value come from overridable hooks, so a subclass can
        // rename the key as well as change the group.
        addParam(getGroupParamName(), group());
    }

    protected String group() {
        return "100";
    }

    protected String getGroupParamName() {
        return "group";
    }

    protected String getOperatorParamName() {
        return "operator";
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }

    public void setOperator(String operator) {
        this.operator = operator;
        // The operator is both sent and kept, because getName and onResponse key on it.
        addParam(getOperatorParamName(), operator);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getNominalList.do";
    }

    @Override
    protected String getName() {
        return "OperatorNominal_" + ConvertUtil.toString(operator);
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            // A reply of another type is caught and dropped here; unlike the subclasses, the cache
            // is not cleared and force is never set, so the plain one-day interval applies.
            OperatorNominalDetail detail = (OperatorNominalDetail)response.json;
            AppData.getInstance(context).setOperatorNominal(operator, detail);
        } catch(Exception e){
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<OperatorNominalDetail>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 24 * 60 * 60 * 1000;
    }
}
