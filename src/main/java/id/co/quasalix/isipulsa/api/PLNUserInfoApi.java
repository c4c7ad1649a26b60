/*
 * Looks up PLN customer details for a number in group "300", using the same operator detail URL as
 * OperatorApi. Each number has its own cache name and AppData entry.
 */
package id.co.quasalix.isipulsa.api;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

public class PLNUserInfoApi extends OperatorApi{

    public PLNUserInfoApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String group() {
        return "300"; // LISTRIK GROUP CODE
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/browsing/PulsaMain/getOperatorDetail.do";
    }

    @Override
    protected String getName() {
        return "PLNUserInfoApi_" + ConvertUtil.toString(prefixNumber);
    }

    @Override
    protected long getIntervalCache() {
        OperatorDetail detail = AppData.getInstance(context).getPLNUserInfo(prefixNumber);
        // Stricter than the parent: a stored entry that has a result but no detailList is also
        // refetched, so a reply without customer rows is not reused for a day.
        if(detail == null || detail.result == null || detail.detailList == null)
            force = true;

        return 24 * 60 * 60 * 1000;
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        try{
            OperatorDetail detail = (OperatorDetail)response.json;
            // A bad reply is caught and ignored; the cache is not cleared here.
            AppData.getInstance(context).setPLNUserInfo(prefixNumber, detail);
        }catch(Exception e){
        }
    }
}
