/*
 * Fetches one page of last-purchase sellers and merges it into the cached member info. setPage
 * must be called before the request, because it adds the currentPage parameter and sets the page
 * used for caching and merging. onResponse cuts the cached list back to the rows before this page,
 * appends the new shops, and saves the list and the total row count through AppData. The static
 * helpers read or delete the LastOrderApi_update preference entry.
 */
package id.co.quasalix.productuser.lastorder;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class LastOrderApi extends GetApi {

    /**
     * Page number where 1 is the first page. It stays 0 until setPage runs.
     */
    private int page;

    public LastOrderApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/fav/last-purchase";
    }

    public void setPage(int page) {
        this.page = page;
        addParam("currentPage", ConvertUtil.toString(page));
    }

    @Override
    protected String getName() {
        return "LastOrderApi";
    }

    @Override
    protected long getIntervalCache() {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        // With no cached orders, the cache interval is zero. Otherwise only a page of 1 or less
        // gets one day, and later pages get zero.
        if (memberInfo == null || memberInfo.memberInfo == null || memberInfo.memberInfo.lastOrders == null ||
                memberInfo.memberInfo.lastOrders.size() == 0) {
            return 0;
        }
        return page <= 1 ? DateUtils.DAY_IN_MILLIS : 0;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse response) {
        LastOrder docs = (LastOrder) response.docs;

        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

        // Starts from the cached list object when one exists, so the trimming below edits that
        // cached list in place.
        List<LastOrderItem> lastOrders = new LinkedList<>();
        if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.lastOrders != null) {
            lastOrders = memberInfo.memberInfo.lastOrders;
        }

        // Keeps only the rows that come before this page, at 10 rows per page. For page 3, every
        // row past the first 20 is dropped before the new shops are appended.
        while (lastOrders.size() > (page - 1) * 10) {
            lastOrders.remove(lastOrders.size() - 1);
        }

        // When docs is null, nothing is appended or saved through AppData, although the cached
        // list has already been trimmed in place.
        if (docs != null) {
            if (docs.shopList != null) {
                lastOrders.addAll(docs.shopList);
            }

            if (memberInfo != null && memberInfo.memberInfo != null) {
                memberInfo.memberInfo.lastOrders = lastOrders;
                // totalRow is stored in the lastOrder count field.
                memberInfo.memberInfo.lastOrder = docs.totalRow;
                AppData.getInstance(context).setLastOrders(memberInfo.memberInfo.lastOrders, memberInfo.memberInfo.lastOrder);
            }
        }
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<LastOrder>>() {
        }.getType();
    }

    /**
     * Removes the LastOrderApi_update preference entry.
     */
    public static void clearTimeCache(Context context) {
        Preference.getInstance(context).delete("LastOrderApi_update");
    }

    public static boolean isEmptyCache(Context context) {
        // Returns true only when the stored LastOrderApi_update value is above zero.
        return Preference.getInstance(context).getLong("LastOrderApi_update") > 0;
    }
}
