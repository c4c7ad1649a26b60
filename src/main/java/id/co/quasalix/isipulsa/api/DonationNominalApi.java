/*
 * Reuses the nominal list request with group "600", which the parent constructor sends through the
 * group() hook. Results are stored per operator in the donation nominal slot of AppData, and the
 * cache name includes the operator, so each operator has its own entry.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.util.ConvertUtil;

public class DonationNominalApi extends OperatorNominalApi{

    public DonationNominalApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String group() {
        return "600";
    }

    @Override
    protected String getName() {
        return "DonationNominalApi_" + ConvertUtil.toString(operator);
    }

    @Override
    protected long getIntervalCache() {
        // Besides giving the interval, this sets force when no donation nominal list is stored for
        // the operator, so an empty store is refetched instead of waiting out the interval.
        OperatorNominalDetail detail = AppData.getInstance(context).getDonationProviderNominal(operator);
        if(detail == null || detail.nominalList == null)
            force = true;

        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            // A reply that is not an OperatorNominalDetail throws here, and the cache is cleared
            // so the bad reply is not served again.
            OperatorNominalDetail detail = (OperatorNominalDetail)response.json;
            AppData.getInstance(context).setDonationProviderNominal(operator, detail);
        }catch(Exception e){
            clearCache();
        }
    }

}
