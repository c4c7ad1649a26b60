/*
 * Loads TV cable nominal options through OperatorNominalApi. The result is kept in AppData in a
 * single slot, not one per operator. Any operator passed in is discarded, the stored entry decides
 * the force flag, and group reports 500.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;

public class TVCableNominalApi extends OperatorNominalApi {

    public TVCableNominalApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    public void setOperator(String operator) {
        addParam("operator", "");
    }

    @Override
    protected long getIntervalCache() {
        // Raises force when nothing is stored or the stored nominalList is null; otherwise a
        // one-day interval of 86400000 ms applies.
        OperatorNominalDetail nominalDetail = AppData.getInstance(context).getTvCableNominal();
        if (nominalDetail == null || nominalDetail.nominalList == null) {
            force = true;
        }
        // one day
        return 86400000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // Reads response.json rather than docs. A failed cast or an AppData error clears the
            // cache.
            OperatorNominalDetail tvCable = (OperatorNominalDetail) response.json;
            AppData.getInstance(context).setTVCableNominal(tvCable);
        } catch (Exception ex) {
            clearCache();
        }
    }

    @Override
    protected String getName() {
        return "TVCableNominalApi";
    }

    @Override
    protected String group() {
        return "500";
    }
}
