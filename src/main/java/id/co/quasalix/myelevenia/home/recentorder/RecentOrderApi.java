/*
 * Fetches the recent-order list as JSON over GET, parsed by Gson into JSONResponse. It stores the
 * docs in the cached member info, which RecentOrderView and RecentOrderProductItemView read back
 * later. The cache interval depends on that same cached list, so storing a non-empty list changes
 * how later calls are cached.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.cache.memberinfo.MemberInfoItem;
import id.co.quasalix.common.APIResManager;

import java.lang.reflect.Type;

public class RecentOrderApi extends GetApi
{
    public RecentOrderApi(Context context, ApiListener listener)
    {
        super(context, listener);
    }

    protected String getUrl()
    {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/ajax/myelevenia/recentorder";
    }

    protected String getName()
    {
        return "RecentOrderApi";
    }

    @Override
    protected long getIntervalCache()
    {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // cache for one day once recent orders are known
        if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.recentOrders != null && memberInfo.memberInfo.recentOrders.size() != 0)
            return 86400000L;

        // A null or empty stored list gives an interval of zero, so nothing earlier stops the next
        // request from being cached differently.
        return 0;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response)
    {
        // The cast holds because getGsonType names JSONResponse as the parse target.
        JSONResponse JSONResponse = (JSONResponse) response.json;

        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // Member info is created when absent, so the order list can be stored before any other
        // member data exists. The success flag is not checked, and a null docs replaces any
        // earlier list with null.
        if (memberInfo == null)
            memberInfo = new MemberInfo();
        if (memberInfo.memberInfo == null)
            memberInfo.memberInfo = new MemberInfoItem();

        memberInfo.memberInfo.recentOrders = JSONResponse.docs;

        AppData.getInstance(context).setMemberInfo(memberInfo);
    }

    @Override
    protected Type getGsonType()
    {
        // The anonymous subclass keeps the generic type available at runtime for Gson.
        return new TypeToken<JSONResponse>()
        {
        }.getType();
    }

    @Override
    protected boolean isJSONApi()
    {
        return true;
    }
}
