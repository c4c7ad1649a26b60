/*
 * Home section listing recent orders. reload runs RecentOrderApi and, on error, cached or fresh
 * response alike, ends the loading indicators and reads the order list back from cached member
 * info. It hides the section when that list is absent or empty, and hands the list, converted to
 * products, to the base section. An error therefore still shows whatever orders were cached
 * before.
 */
package id.co.quasalix.myelevenia.home.recentorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.home.HomeProductSectionView;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.List;

public class RecentOrderView extends HomeProductSectionView
{
    public RecentOrderView(Context context)
    {
        super(context);
    }

    public RecentOrderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RecentOrderView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public RecentOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayout()
    {
        return R.layout.view_my_quasalix_recent_order_section;
    }

    public void reload(final HCustomProgressbar hcpView, final MyRefreshView myRefreshView)
    {
        // The progress animation starts only when a pull-to-refresh is not already running.
        if (!myRefreshView.isRefreshing())
            hcpView.showAnimation();

        RecentOrderApi api = new RecentOrderApi(getContext(), new ApiListener()
        {
            @Override
            public void apiListenerOnError(BaseApi api, String msg)
            {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api)
            {
                myRefreshView.setRefreshing(false);
                hcpView.hideAnimation();

                // The list comes from the cache rather than from apiResponse; RecentOrderApi
                // stores the docs there in its onResponse.
                List<RecentOrder> recentOrders = null;
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                if (memberInfo != null && memberInfo.memberInfo != null)
                    recentOrders = memberInfo.memberInfo.recentOrders;

                setVisibility(recentOrders == null || recentOrders.size() <= 0 ? View.GONE : View.VISIBLE);
                // setData runs even when the section is hidden, so the shown rows always match the
                // cached list, including when it is null or empty.
                setData(Product.copyFromRecentOrders(recentOrders));
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse)
            {
                apiListenerOnCached(api);
            }
        });
        // Passes whether a pull-to-refresh is active, so a user refresh can be treated differently
        // from an ordinary load.
        api.execute(myRefreshView.isRefreshing());
    }
}
