/*
 * Reuses QNAApi's GET request, response type and zero cache interval. It differs only in pointing
 * at the Q&A detail endpoint and in its name.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;

public class QNADetailApi extends QNAApi {
    public QNADetailApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/product/getProductQnaDetail";
    }

    @Override
    protected String getName() {
        return "QNADetailApi";
    }
}
