/*
 * Fetches the voucher-game provider list from the operator-list endpoint through the inherited
 * OperatorApi request flow, and stores the parsed OperatorDetail in AppData. getIntervalCache also
 * checks the stored copy: it sets the inherited force flag when the detail, its result or its list
 * is missing, and then returns a one-day interval.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

public class VoucherGameProviderApi extends OperatorApi {

    public VoucherGameProviderApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getOperatorList.do";
    }

    @Override
    protected long getIntervalCache() {
        OperatorDetail operatorDetail = AppData.getInstance(context).getVoucherGameProvider();
        if(operatorDetail == null || operatorDetail.result == null || operatorDetail.operatorList == null) {
            force = true;
        }
        // 1000*60*60*24 = 86,400,000, which is one day counted in milliseconds.
        return 1000 * 60 * 60 * 24;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            OperatorDetail operatorDetail = (OperatorDetail) response.json;
            AppData.getInstance(context).setVoucherGameProvider(operatorDetail);
        } catch(Exception e) {
            clearCache();
        }
    }

    @Override
    protected String getName() {
        return "VoucherGameProviderApi";
    }

    @Override
    protected String group() {
        return "400";
    }
}
