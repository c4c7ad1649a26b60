/*
 * Operator lookup in group "200", cached per prefix in the packet data slot of AppData. A stored
 * entry without result sets force. A bad reply is caught and ignored without clearing the cache.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.util.ConvertUtil;

public class OperatorPacketDataApi extends OperatorApi {

    public OperatorPacketDataApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String group() {
        return "200";
    }

    @Override
    protected String getName() {
        return "OperatorPacketDataApi_" + ConvertUtil.toString(prefixNumber);
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            OperatorDetail detail = (OperatorDetail)response.json;
            AppData.getInstance(context).setOperatorPacketData(prefixNumber, detail);
        }catch(Exception e){
        }
    }

    @Override
    protected long getIntervalCache() {
        OperatorDetail detail = AppData.getInstance(context).getOperatorPacketData(prefixNumber);
        if(detail == null || detail.result == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }
}
