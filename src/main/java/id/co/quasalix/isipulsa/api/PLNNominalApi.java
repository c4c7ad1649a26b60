/*
 * Nominal list for group "300". It is stored in a single PLN slot instead of per operator, so the
 * cache name is fixed.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;

public class PLNNominalApi extends OperatorNominalApi{

    public PLNNominalApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String group() {
        return "300";
    }

    @Override
    protected String getName() {
        return "PLNNominalApi";
    }


    /**
     * Ignores its argument and sends an empty operator, so the operator field stays null and every
     * call shares the one cache entry and the one AppData slot.
     */
    @Override
    public void setOperator(String operator) {
        addParam("operator", "");
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            OperatorNominalDetail detail = (OperatorNominalDetail)response.json;
            // On a bad reply the cache is cleared.
            AppData.getInstance(context).setPlnNominal(detail);
        } catch (Exception e){
            clearCache();
        }
    }

    @Override
    protected long getIntervalCache() {
        OperatorNominalDetail detail = AppData.getInstance(context).getPlnNominal();
        // Sets force when no PLN list is stored, so the first request always goes out.
        if(detail == null || detail.nominalList == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }
}
