/*
 * Posts a viewed-history entry to the server and, once a response arrives, marks the locally
 * cached viewed list as synced. If nothing is cached yet, a new empty list is created so the
 * synced flag is still stored.
 */
package id.co.quasalix.productuser.myviews;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.productuser.myviews.cache.MyViewList;

import java.lang.reflect.Type;

public class MyViewAddApi extends PostApi {
    public MyViewAddApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/fav/views/addHistInfo.do";
    }

    @Override protected void onResponse(BaseApi api, ApiResponse response) {
        MyViewList data = AppData.getInstance(context).getMyViewList();
        // Without this, a first-ever add would have no list object to carry the flag.
        if (data == null) data = new MyViewList();
        data.setHasSync(true);
        AppData.getInstance(context).setMyViewList(data);
    }

    @Override protected String getName() {
        return "MyViewAddApi";
    }

    @Override protected boolean isText() {
        return true;
    }

    @Override protected long getIntervalCache() {
        return 0;
    }

    /**
     * No Gson type is given, and onResponse never reads the body; it only updates the flag.
     */
    @Override protected Type getGsonType() {
        return null;
    }
}
