/*
 * Drives the top-100 screen. One shared params map holds page, catId and limit across calls: load
 * and reload set page 1, loadNexPage sets the next page number, and each then calls loadData,
 * which executes a Top100Api with this presenter as listener. Network responses update total,
 * which caps paging, and are drawn with the page number the server reports. Cached results draw
 * only page 1, from AppData. Category loading uses its own listener, falls back to a bundled asset
 * when no categories are cached, and then prefetches the first category's first page.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;

import com.google.gson.internal.LinkedTreeMap;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.ConvertUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Top100Presenter extends BasePresenter<ITop100Contract.ITop100View> implements ITop100Contract.ITop100Presenter, ApiListener {

    private Map<String, String> params = new HashMap<>();
    /**
     * Starts at 100 and is replaced by the server's total on each response; loadNexPage stops once
     * the loaded count reaches it.
     */
    private int total = 100;

    public Top100Presenter(ITop100Contract.ITop100View view, Context context) {
        super(view, context);
    }

    @Override
    public void loadData(boolean isClear) {
        if (!isAttached()) return;

        params.put("limit", Integer.toString(getLimit()));
        // A missing page counts as page 1, so a first load also shows the loading state.
        int page = ConvertUtil.toInt(params.get("page"), 1);
        if (page == 1) {
            view.onLoadingData();
        }

        Top100Api api = getApi();
        api.setParams(params);
        api.execute(isClear);
    }

    @Override
    public void loadCategory() {
        // Every outcome ends in drawCategory. On error, the bundled top100category.json is read
        // only when AppData has no usable category list.
        Top100CategoryApi api = new Top100CategoryApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String error) {
                Top100CategoryData top100CategoryData = AppData.getInstance(context).getTop100Category();
                // fall back to the bundled categories when nothing is cached
                if (top100CategoryData == null || top100CategoryData.top100 == null || top100CategoryData.top100.size() == 0) {
                    api.readAsset("top100category.json");
                }
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                drawCategory();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                apiListenerOnCached(api);
            }
        });
        api.execute();
    }


    @Override
    public void loadNexPage(int total) {
        if (!isAttached()) return;

        // Stops paging once the loaded count reaches the total.
        if (total >= this.total) return;

        view.onNextPagingLoading();

        // With limit 30, 30 loaded items give ceil(1.0)+1 = 2, and 45 give ceil(1.5)+1 = 3.
        int page = (int) Math.ceil(total * 1.0 / (getLimit() * 1.0)) + 1;
        params.put("page", Integer.toString(page));
        loadData(false);
    }

    @Override
    public void load(String categoryId) {
        // Changing category restarts at page 1, and the new catId stays in params for later pages
        // and for reload.
        params.put("page", "1");
        params.put("catId", categoryId);
        loadData(false);
    }

    @Override
    public void reload() {
        params.put("page", "1");
        // reload keeps the current catId but resets to page 1, and it is the only caller here
        // passing isClear true to execute.
        loadData(true);
    }

    private void drawCategory() {

        if (!isAttached()) return;

        // Categories are drawn first, then page 1 of the first category is requested with no
        // listener, so its result is not passed to this presenter.
        view.onCategoryLoaded(getList());

        Top100CategoryData top100CategoryData = AppData.getInstance(context).getTop100Category();
        if (top100CategoryData != null && top100CategoryData.top100 != null && top100CategoryData.top100.size() > 0) {
            Top100Category category = top100CategoryData.top100.get(0);

            // prefetch the first category without a listener
            Top100Api api = new Top100Api(context, null);
            api.addParam("page","1");
            api.addParam("catId", category.catId);
            api.execute();
        }
    }

    protected List<Top100Category> getList() {
        Top100CategoryData top100CategoryData = AppData.getInstance(context).getTop100Category();
        if (top100CategoryData == null) return null;
        return top100CategoryData.top100;
    }

    protected int getLimit() {
        Preload preload = AppData.getInstance(context).getPreload();
        // Returns 0 when preload settings are missing, unlike Top100Api, which defaults to 30.
        if (preload == null || preload.setting == null || preload.setting.limit == null) return 0;
        return preload.setting.limit.top100;
    }

    protected Top100Api getApi() {
        return new Top100Api(context, Top100Presenter.this);
    }

    @Override
    public void apiListenerOnError(BaseApi api, String error) {
        if (!isAttached()) return;

        int page = ConvertUtil.toInt(params.get("page"));
        // Tells the fragment whether the first page ("1") or a later page ("0") failed.
        String errCode = page == 1 ? "1" : "0";
        view.onLoadDataFailed(errCode);
    }

    @Override
    public void apiListenerOnCached(BaseApi api) {
        if (!isAttached()) return;

        view.onDataLoaded();

        // A cached result is drawn only for page 1. A missing list becomes an empty one, so the
        // fragment shows its error view.
        int page = ConvertUtil.toInt(params.get("page"));
        if (page == 1) {
            String categoryId = ConvertUtil.toString(params.get("catId"));
            List<Product> list = AppData.getInstance(context).getTop100(categoryId);
            if(list==null) list = new LinkedList<>();
            view.drawData(list, false, 1, getLimit());
        }
    }

    @Override
    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
        if (!isAttached()) return;

        view.onDataLoaded();
        List<Product> list = (List<Product>) response.docs;
        // total and page come from the response's prop map, so the page drawn is the one the
        // server reports rather than the requested one.
        LinkedTreeMap prop = (LinkedTreeMap) response.prop;
        total = ConvertUtil.toInt(prop.get("total"));
        int page = ConvertUtil.toInt(prop.get("page"));
        int limit = getLimit();
        view.drawData(list, true, page, limit);
    }
}
