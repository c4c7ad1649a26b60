/*
 * GET request for one page of the member's question list. The constructor adds pageSize, so every
 * request carries it. The Gson type makes the response docs a MyQNA, which is what MyQNAActivity
 * casts them to.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class MyQNAApi extends GetApi {
    /**
     * MyQNAActivity also uses this value for its limit and offset math, so both sides rely on one
     * number.
     */
    public static int PageSize = 10;

    public MyQNAApi(Context context, ApiListener listener) {
        super(context, listener);

        addParam("pageSize", Integer.toString(PageSize));
    }

    @Override
    protected String getName() {
        return "MyQNAApi";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/myelevenia/myQnaList.do";
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<MyQNA>>() {}.getType();
    }

    @Override
    protected void onResponse( BaseApi api, ApiResponse apiResponse) {

    }
}
