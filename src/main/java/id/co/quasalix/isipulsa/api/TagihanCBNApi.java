/*
 * Posts a JSON request for a CBN bill and parses the reply as TagihanCBN. Nothing is cached or
 * stored, since the interval is zero and onResponse is empty. TagihanTelkomApi extends this class,
 * so any change here also reaches Telkom bill lookups.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostJsonApi;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class TagihanCBNApi extends PostJsonApi {

    public TagihanCBNApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PostPaid/getCBNBill.do";
    }

    @Override
    protected long getIntervalCache() {
        // Zero cache interval, which TagihanTelkomApi inherits.
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {

    }

    @Override
    protected String getName() {
        return "TagihanCBNApi";
    }

    @Override
    protected Type getGsonType() {
        // The same TagihanCBN envelope type also parses Telkom bill replies through the subclass.
        return new TypeToken<TagihanCBN>() {
        }.getType();
    }

    @Override
    protected boolean isJSONApi() {
        return true;
    }
}
