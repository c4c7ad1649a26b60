/*
 * Fetches the home page sections with a GET request, parses the docs as a list of ordered maps,
 * and on a response stores that list as the home cache in AppData. The cache lifetime is read in
 * minutes from the preload settings held by AppData.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;

import com.google.gson.internal.LinkedHashTreeMap;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.preload.cache.Preload;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeApi extends GetApi
{
    public HomeApi(Context act, ApiListener listener)
    {
        super(act, listener);
    }

    @Override
    protected String getUrl()
    {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v4/app/home";
    }

    @Override
    protected long getIntervalCache() {
        Preload preload = AppData.getInstance(context).getPreload();
        int minutes = preload!=null && preload.cache!=null ? preload.cache.home : 0;
        // Converts minutes to milliseconds, so a preload value of 15 gives 15*60*1000 = 900000. A
        // missing preload, a missing cache block, or a zero or negative value falls back to
        // 1800000, which is 30 minutes.
        return minutes <=0
                ? 1800000L
                : minutes*60*1000L;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response)
    {
        AppData.getInstance(context).setHomeCache((ArrayList) response.docs);
    }

    @Override
    protected Type getGsonType()
    {
        return new TypeToken<ApiResponse<List<LinkedHashTreeMap>>>(){}.getType();
    }

    @Override
    protected String getName() {
        return "HomeApiV4";
    }

    @Override
    protected boolean saveErrorLog() { return true; }
}
