/*
 * Reuses QNADetailApi to fetch a question's details and changes only the name and the endpoint,
 * which points at the member's own question detail path.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.pdp.qa.QNADetailApi;

public class MyQNADetailApi extends QNADetailApi {

    public MyQNADetailApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "MyQNADetailApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/myelevenia/myQnaDetail";
    }

}
