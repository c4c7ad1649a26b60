/*
 * Inherits every parameter, the parse type and the zero cache interval from DeleteAddressApi, and
 * changes only the endpoint to the update URL. setAddress must still be called before executing.
 */
package id.co.quasalix.myelevenia.manageaccount.address.api.address;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class UpdateAddressApi extends DeleteAddressApi {

    public UpdateAddressApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/order/orderSheetAddrUpdate.do";
    }
}
