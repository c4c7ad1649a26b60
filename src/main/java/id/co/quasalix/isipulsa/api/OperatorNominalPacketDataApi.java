/*
 * Same nominal request in group "200", the packet data group, with its own cache name and AppData
 * slot per operator. A missing stored list sets force, and a bad reply clears the cache.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.util.ConvertUtil;

public class OperatorNominalPacketDataApi extends OperatorNominalApi {

    public OperatorNominalPacketDataApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String group() {
        return "200";
    }

    @Override
    protected String getName() {
        return "OperatorNominalPacketData_" + ConvertUtil.toString(operator);
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            OperatorNominalDetail detail = (OperatorNominalDetail)response.json;
            AppData.getInstance(context).setOperatorPacketDataNominal(operator, detail);
        }catch(Exception e){
            clearCache();
        }
    }

    @Override
    protected long getIntervalCache() {
        // Checks nominalList, not result, since only the list is shown; a stored reply without it
        // is refetched.
        OperatorNominalDetail detail = AppData.getInstance(context).getOperatorPacketDataNominal(operator);
        if(detail == null || detail.nominalList == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }
}
