/*
 * Loads categories for the category view and draws them from the AppData cache. Cached, fresh and
 * error results all end in the same redraw: the view is cleared, the children of each parent
 * category are drawn in order and a "Back to Top" item is appended. On error, cached data is still
 * drawn after a short failure message; with no cache the view gets an empty message instead.
 */
package id.co.quasalix.mainpage.category;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;

import java.util.List;

public class CategoryPresenter extends BasePresenter<ICategoryContract.ICategoryView> implements ICategoryContract.ICategoryPresenter {
    CategoryPresenter(ICategoryContract.ICategoryView view, Context context) {
        super(view, context);
    }

    @Override
    public void loadData(boolean forceLoad) {
        // Without an attached view there is nothing to update.
        if (!isAttached())
            return;

        view.onLoadingData();

        MetaCategoryApi api = new MetaCategoryApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi mThis) {
                if (!isAttached())
                    return;

                // Clears the grid before redrawing.
                view.onLoadedFinished();

                // Data comes from AppData's cached meta categories rather than the callback
                // argument, so every path draws the same stored list.
                List<MetaCategory> list = AppData.getInstance(context).getMetaCategory();

                if(list == null)
                    return;

                // Only children are drawn: parents A with 3 children and B with null children give
                // 3 cells, plus the back item.
                for(int i = 0;i < list.size();i++) {
                    MetaCategory model = list.get(i);
                    List<MetaCategory> child = model.child;

                    if(child == null)
                        continue;

                    view.drawData(child, false, 0 , 0);
                }

                // Trailing "Back to Top" entry
                MetaCategory mc = new MetaCategory();
                mc.id = 0;
                view.onAddBackCategory(mc);
            }

            @Override
            public void apiListenerOnError(BaseApi mThis, String response) {
                if (!isAttached())
                    return;

                List<MetaCategory> list = AppData.getInstance(context).getMetaCategory();

                // With no cache, "" makes the fragment show the full error view; otherwise
                // "splash" gives a short error and the cached list is still drawn.
                if(list == null || list.size() == 0) {
                    view.onLoadDataFailed("");
                } else {
                    view.onLoadDataFailed("splash");
                    apiListenerOnCached(mThis);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi mThis, ApiResponse rows) {
                // A fresh response is drawn the same way as a cached one.
                apiListenerOnCached(mThis);
            }
        });

        // forceLoad is forwarded to the request unchanged.
        api.execute(forceLoad);
    }
}
