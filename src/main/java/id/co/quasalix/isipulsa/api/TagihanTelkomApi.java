/*
 * Telkom bill request that inherits everything from TagihanCBNApi, including the POST JSON flow,
 * zero cache and TagihanCBN parsing. Only the URL and the name change.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class TagihanTelkomApi extends TagihanCBNApi {

    public TagihanTelkomApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PostPaid/getTelkomBill.do";
    }

    @Override
    protected String getName() {
        return "TagihanTelkomApi";
    }
}
