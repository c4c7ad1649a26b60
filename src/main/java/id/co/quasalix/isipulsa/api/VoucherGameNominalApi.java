/*
 * Loads voucher game nominal options per operator through OperatorNominalApi and stores each
 * result in AppData under its operator. The name carries the operator, the stored entry decides
 * the force flag, and group reports 400.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.util.ConvertUtil;

public class VoucherGameNominalApi extends OperatorNominalApi {

    public VoucherGameNominalApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getName() {
        // Operator suffix, e.g. VoucherGameNominal_ followed by the operator, keeps names distinct
        // per operator.
        return "VoucherGameNominal_" + ConvertUtil.toString(operator);
    }

    @Override
    protected long getIntervalCache() {
        // Only a null stored entry raises force; unlike TVCableNominalApi, an entry whose list is
        // null is not checked.
        if (AppData.getInstance(context).getVoucherGameProviderNominal(operator) == null) {
            force = true;
        }
        // one day
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // A failed cast or AppData error clears the cache instead of storing under the
            // operator.
            OperatorNominalDetail provider = (OperatorNominalDetail) response.json;
            AppData.getInstance(context).setVoucherGameProviderNominal(operator, provider);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected String group() {
        return "400";
    }
}
