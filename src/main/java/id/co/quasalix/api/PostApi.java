/*
 * Base for POST requests whose parameters go out as a URL-encoded form. Subclasses such as
 * AppFeedbackApi only add parameters and declare the endpoint details.
 */
package id.co.quasalix.api;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public abstract class PostApi extends BaseApi {

    public PostApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected ApiMethod getHttpMethod() {
        return ApiMethod.POST;
    }

    @Override
    protected RequestBody getPostBody() {
        // Each getParams entry becomes one form field and is logged. For example, type=ERR and
        // from=Android are encoded as type=ERR&from=Android.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : getParams().entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
            Log.d("BaseAPI POST ", entry.getKey() + "=" + entry.getValue());
        }
        return builder.build();

    }

}
