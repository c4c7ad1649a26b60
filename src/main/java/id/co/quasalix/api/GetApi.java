/*
 * Base for GET requests: it fixes the method to GET and supplies no request body, so subclasses
 * need not provide one.
 */
package id.co.quasalix.api;

import android.content.Context;

import okhttp3.RequestBody;

public abstract class GetApi extends BaseApi {

    public GetApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected ApiMethod getHttpMethod() {
        return ApiMethod.GET;
    }

    @Override
    protected RequestBody getPostBody() {
        return null;
    }
}
