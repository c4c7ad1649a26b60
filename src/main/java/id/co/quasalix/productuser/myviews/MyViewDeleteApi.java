/*
 * Posts a request that removes viewed-history entries on the server. The caller fills the
 * listChoiceDel parameter with comma-joined product numbers.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class MyViewDeleteApi extends PostApi {
    public MyViewDeleteApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/views/deleteInterestViewHistInfo.do";
    }

    @Override protected String getName() {
        return "MyViewDeleteApi";
    }

    @Override protected boolean isText() {
        return true;
    }

    /**
     * The body is not read and no cache is written here; the fragment changes its list and cache
     * itself before sending.
     */
    @Override protected void onResponse(BaseApi api, ApiResponse response) {
    }

    @Override protected long getIntervalCache() {
        return 0;
    }
    @Override protected Type getGsonType() {
        return null;
    }
}
