/*
 * Sends a POST whose body is the string form of a caller-supplied PostData to the cart URL, and
 * treats the reply as text with getGsonType returning null. ProductAddWishlistApi reuses all of
 * this and only swaps the URL.
 */
package id.co.quasalix.pdp.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.api.PostData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

import okhttp3.RequestBody;

public class ProductCartApi extends PostApi {

    public ProductCartApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    /**
     * Must be set through setPostData before getPostBody runs; a null value would throw
     * NullPointerException there.
     */
    private PostData postData;

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/cart/getRegOptCartAjax.do";
    }

    public void setPostData(PostData data) {
        this.postData = data;
    }

    @Override
    protected RequestBody getPostBody() {
        // With a null MediaType, OkHttp encodes the string as UTF-8 and the body carries no
        // content type of its own.
        return RequestBody.create(null, postData.toString());
    }

    @Override
    protected boolean isText() {
        return true;
    }

    @Override
    protected void onResponse(BaseApi request, ApiResponse response) {
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0;
    }

    @Override
    protected String getName() {
        return "CartApi";
    }
}
