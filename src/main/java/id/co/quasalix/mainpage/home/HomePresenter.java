/*
 * Loads the home sections through HomeApi, then reads the stored home cache from AppData and asks
 * the view to draw it. types remembers the section types of the last full draw, so checkUpdate can
 * choose between a rebuild and in-place updates. Every method first checks that the view is still
 * attached.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.preload.PreloadApi;
import id.co.quasalix.mainpage.top100.Top100CategoryApi;

import java.util.LinkedList;
import java.util.List;

public class HomePresenter extends BasePresenter<IHomeContract.IHomeView> implements IHomeContract.IHomePresenter {

    private List<String> types;

    HomePresenter(IHomeContract.IHomeView view, Context context){
        super(view, context);
        this.types = new LinkedList<>();
    }

    @Override
    public void loadData(boolean confirmed) {
        if(!isAttached())
            return;

        view.onLoadingData();

        HomeApi api = new HomeApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String message) {
                doLoadFailed();
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                if(!isAttached())
                    return;
                doDrawData(false);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse baseResponse) {
                if(!isAttached())
                    return;

                // A fresh response redraws with force. It then clears the cached daily deals,
                // brand deals and close-confirm responses and refetches the Top100 categories and
                // the preload settings.
                doDrawData(true);

                //Reload Top100 & Preload
                AppData.getInstance(context).resetTop100();
                BaseApi.clearCache(context, "DailyDealsApi_0");
                BaseApi.clearCache(context, "DailyDealsApi_1");
                BaseApi.clearCache(context, "DailyDealsApi_2");
                BaseApi.clearCache(context, "BrandDealsApi");
                BaseApi.clearCache(context, "CloseConfirmApi");
                new Top100CategoryApi(context, null).execute();
                new PreloadApi(context, null).execute();
            }
        });

        api.execute(confirmed);
    }

    public void doDrawData(boolean confirm) {
        if(!isAttached())
            return;

        view.onLoaded();

        HomeCache homeCache = AppData.getInstance(context).getHomeCache();
        if (homeCache != null && homeCache.homeData != null)
            view.drawData(homeCache, confirm, 0, 0);
    }

    public boolean checkUpdate(HomeCache homeCache, int count) {
        if (!isAttached())
            return true;

        // When AppData reports no update against types, the count drawn views are updated in place
        // and true tells the caller to skip a rebuild. View position p receives entry p+1, or null
        // once p+1 reaches the list size: with count 3 and 3 entries, positions 0 and 1 get
        // entries 1 and 2, and position 2 gets null.
        if(!AppData.getInstance(context).isHomeCacheUpdate(types)) {
            int i = 0;
            while (i < count) {
                i++;
                BaseHomeData t1 = i >= homeCache.homeData.size() ? null : homeCache.homeData.get(i);
                view.onUpdateView(i-1, t1);
            }
            return true;
        }

        // Records the new types in order and returns false, so the view rebuilds from scratch.
        types.clear();
        for (int i = 0; i < homeCache.homeData.size(); i++) {
            types.add(homeCache.homeData.get(i).type);
        }
        return false;
    }

    private void doLoadFailed() {
        if(!isAttached())
            return;

        HomeCache homeCache = AppData.getInstance(context).getHomeCache();
        // With no cached data the view gets code "0" (offline dialog). Otherwise it gets code "1",
        // and the cached sections are drawn without force.
        boolean loadCache = homeCache == null || homeCache.homeData == null;
        view.onLoadDataFailed(loadCache ? "0" : "1");

        if(!loadCache)
            doDrawData(false);
    }

    @Override
    public void initData() {
        if(!isAttached()) return;

        HomeCache homeCache = AppData.getInstance(context).getHomeCache();
        boolean loadCache = homeCache == null || homeCache.homeData == null;

        // With no cache it loads from the network. With a cache it draws the cache at once and
        // asks the view for a delayed reload.
        if(loadCache)
            loadData(false);
        else{
            doDrawData(false);
            view.onTryReload();
        }
    }
}
