/*
 * POSTs to the myQnaComment endpoint on the secure API domain. The response is read as
 * ApiResponse<Object> and onResponse does nothing with it, so callers act on the result through
 * their ApiListener. The cache interval is 0, where TokenApi returns a week for its first page.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class MyQNAPost extends PostApi {
    public MyQNAPost(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName() {
        return "MyQNAPost";
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/myelevenia/myQnaComment.do";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Object>>() {
        }.getType();
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }
}
