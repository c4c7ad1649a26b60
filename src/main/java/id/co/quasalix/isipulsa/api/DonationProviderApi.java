/*
 * Fetches the operator list for group "600", swapping the operator detail URL inherited from
 * OperatorApi for the list endpoint. The group goes out as dtlscd through the parent constructor,
 * and the reply is stored as one donation provider entry in AppData with a one-day cache.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

public class DonationProviderApi extends OperatorApi{

    public DonationProviderApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getOperatorList.do";
    }

    @Override
    protected String group() {
        return "600";
    }

    @Override
    protected String getName() {
        return "DonationProviderApi";
    }

    @Override
    protected long getIntervalCache() {
        // Sets force when no provider list is stored yet; operatorList is checked rather than
        // result because this endpoint returns a list.
        OperatorDetail detail = AppData.getInstance(context).getDonationProvider();
        if(detail == null || detail.operatorList == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            // A cast failure clears the cache, so the next request goes to the network.
            OperatorDetail detail = (OperatorDetail)response.json;
            AppData.getInstance(context).setDonationProvider(detail);
        }catch(Exception e){
            clearCache();
        }
    }

}
