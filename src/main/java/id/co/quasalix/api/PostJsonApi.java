/*
 * POST base variant that sends the same parameter map as one JSON object instead of form fields,
 * and declares a JSON content type.
 */
package id.co.quasalix.api;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import okhttp3.RequestBody;

public abstract class PostJsonApi extends PostApi {

    public PostJsonApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected RequestBody getPostBody() {
        Gson gson = new Gson();
        // Gson turns the string map into a flat object, e.g. {"type":"ERR","from":"Android"},
        // which is sent with the JSON media type.
        String jsonParam = gson.toJson(getParams());
        Log.d("BaseAPI POST ", jsonParam);
        return RequestBody.create(JSON, jsonParam);
    }

    @Override
    protected String getContentType() {
        return "application/json;charset=UTF-8;";
    }

}
