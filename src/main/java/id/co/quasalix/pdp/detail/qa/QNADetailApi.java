/*
 * Reuses the Q&A request inherited from QNAApi, points it at the product Q&A detail endpoint on
 * the secure domain and reports its own name.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.pdp.qa.QNAApi;

public class QNADetailApi extends QNAApi{

    public QNADetailApi(Context context, ApiListener listener) {
        super(context, listener);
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
