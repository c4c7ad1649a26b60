/*
 * Fetches the banner list for the close-app confirmation dialog and stores the decoded result in
 * the AppData cache, where CloseConfirmPresenter reads it back in every callback.
 */
package id.co.quasalix.mainpage.home.closeconfirm;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class CloseConfirmApi extends GetApi {

    CloseConfirmApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/banner/close";
    }

    @Override
    protected long getIntervalCache() {
        if (AppData.getInstance(context).getCloseConfirmBanner() == null)
            force = true;
        return 3600000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try {
            // A null docs casts without error and is stored as null, while any other type throws
            // and is swallowed, leaving the cached banner unchanged.
            CloseConfirmBanner ps = (CloseConfirmBanner) response.docs;
            AppData.getInstance(context).setCloseConfirmBanner(ps);
        }catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    protected Type getGsonType() {
        // The body is parsed as an ApiResponse whose docs field holds a CloseConfirmBanner.
        return new TypeToken<ApiResponse<CloseConfirmBanner>>() {}.getType();
    }

    @Override
    protected String getName() {
        return "CloseConfirmApi";
    }
}
