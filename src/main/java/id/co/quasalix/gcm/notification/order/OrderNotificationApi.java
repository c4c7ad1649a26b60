/*
 * Fetches one page of the order notification inbox with a GET request and keeps the result in
 * AppData. The caller sets the page number in the pageNum parameter. Page 1 gets a one-hour cache
 * interval and later pages get none. Each response either replaces the stored data or, for a later
 * page, is joined onto the pages already stored.
 */
package id.co.quasalix.gcm.notification.order;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class OrderNotificationApi extends GetApi {
    public OrderNotificationApi(Context context, ApiListener apiListener) {
        super(context, apiListener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/push/inbox/order";
    }

    @Override
    protected long getIntervalCache() {
        // pageNum 1 gives 3600000 ms (one hour); pageNum 3 gives 0.
        return ConvertUtil.toInt(getParam("pageNum")) > 1 ? 0 : 3600000;
    }

    protected void onResponse(BaseApi api, ApiResponse apiResponse) {
        // Page 1 replaces the stored order notification data; a later page of 20 follows the
        // earlier pages kept from it.
        OrderNotificationData data = (OrderNotificationData)apiResponse.docs;
        int page = ConvertUtil.toInt(getParam("pageNum"));
        OrderNotificationData stored = AppData.getInstance(context).getOrderNotificationData();
        // If any part is null, or for page 1, the response is stored as it arrived, replacing
        // earlier pages.
        if (page > 1 && data != null && data.list != null && stored != null && stored.list != null) {
            // Stored items from index (page - 1) * 20 onward are dropped before the new page is
            // added, so loading a page again replaces it instead of duplicating it. For example,
            // page 3 with 55 items stored keeps items 0 to 39 and then adds the new page. Math.min
            // keeps the start inside the list when fewer items are stored.
            stored.list.subList(Math.min((page - 1) * 20, stored.list.size()), stored.list.size()).clear();
            stored.list.addAll(data.list);
            // The response object then carries the whole merged list, so the stored value holds
            // every page loaded so far.
            data.list = stored.list;
        }
        AppData.getInstance(context).setOrderNotificationData(data);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<OrderNotificationData>>(){}.getType();
    }

    @Override
    protected String getName() {
        return "OrderNotificationApi";
    }
}
