/*
 * Schedules a staggered series of background API requests on one shared view, so that the app's
 * cached data is refreshed one request group at a time. getInstance keeps a single instance and
 * rebinds it to the latest view, cancelling whatever was still posted on the previous one. start
 * rebuilds the task list, puts the logged-in member's data load first when a member is logged in,
 * and posts each task with a growing delay. The tasks read the view field when they run, so they
 * always use the view that is current at that moment.
 */
package id.co.quasalix.base.activity;

import android.content.Context;
import android.view.View;

import id.co.quasalix.allservice.MoreServiceApi;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.brandlist.BrandListApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.closeconfirm.CloseConfirmApi;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDealsApi;
import id.co.quasalix.mainpage.deals.dailydeals.api.DailyDealsApi;
import id.co.quasalix.mainpage.home.HomeApi;
import id.co.quasalix.mainpage.preload.PreloadApi;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;
import id.co.quasalix.mainpage.top100.Top100Api;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mainpage.top100.Top100CategoryData;
import id.co.quasalix.mainpage.version.VersionApi;
import id.co.quasalix.mokado.api.MokadoApi;
import id.co.quasalix.mokado.api.MokadoMenuApi;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.myelevenia.home.recentorder.RecentOrderApi;
import id.co.quasalix.productuser.lastorder.LastOrderApi;
import id.co.quasalix.productuser.sellerfav.FavSellerApi;
import id.co.quasalix.productuser.wishlist.WishlistApi;

import java.util.LinkedList;
import java.util.List;

public class BackgroundTask {
    /**
     * Created lazily by the first getInstance call and reused afterwards.
     */
    private static BackgroundTask instance;

    /**
     * The view from the latest call is kept. Passing a different view cancels anything still
     * queued on the previous one.
     */
    public static BackgroundTask getInstance(View view) {
        if (instance == null) {
            instance = new BackgroundTask(view);
        } else if (instance.view != view) {
            // stop must run before the swap, because it removes callbacks from the view they were
            // posted on.
            instance.stop();
            instance.view = view;
        }
        return instance;
    }

    /**
     * Target for postDelayed and source of the Context for every request; the anonymous tasks read
     * this field at run time, not at start time.
     */
    private View view;
    private BackgroundTask(View view) {
        this.view = view;
    }

    /**
     * Holds the runnables posted by the last start so that stop can pull them off the view's
     * queue; stays null until start is first called.
     */
    private List<Runnable> list;
    public void start() {
        if (this.list == null) {
            this.list = new LinkedList<>();
        }
        // Cancels any tasks left from an earlier start, so calling start twice does not send each
        // request twice.
        stop();

        this.list.add(new Runnable() {
            @Override
            public void run() {
                new PreloadApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new MetaCategoryApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new CategoryApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new VersionApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new HomeApi(view.getContext(), new ApiListener() {
                    @Override
                    public void apiListenerOnError(BaseApi api, String message) {

                    }

                    @Override
                    public void apiListenerOnCached(BaseApi api) {

                    }

                    @Override
                    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                        // A fresh home response clears the cached Top100 data; errors and cached
                        // replies leave it untouched.
                        AppData.getInstance(view.getContext()).resetTop100(); // reset Top100
                    }
                }).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new DailyDealsApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new BrandDealsApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {
            @Override
            public void run() {
                new BrandListApi(view.getContext(), null).execute();
            }
        });
        this.list.add(new Runnable() {//Top100List
            @Override
            public void run() {
                // The Top100 categories are read when this task runs, not when start is called.
                Top100CategoryData cache = AppData.getInstance(view.getContext()).getTop100Category();
                // One Top100Api request, always for page 1, is sent per cached category, all in
                // the same run; with 3 categories cached, 3 requests go out at once, and with no
                // cache none are sent.
                if (cache!=null && cache.top100!=null) {
                    for (int i = 0; i < cache.top100.size(); i++) {
                        Top100Category top100Category = cache.top100.get(i);
                        Top100Api api = new Top100Api(view.getContext(), null);
                        api.addParam("page", "1");
                        api.addParam("catId", top100Category.catId);
                        api.execute();
                    }
                }
            }
        });

        this.list.add(new Runnable() {
            @Override
            public void run() {
                new MoreServiceApi(view.getContext(), null).execute();
            }
        });

        this.list.add(new Runnable() {
            @Override
            public void run() {
                new CloseConfirmApi(view.getContext(), null).execute();
            }
        });

        this.list.add(new Runnable() {
            @Override
            public void run() {
                new MokadoApi(view.getContext(), null).execute();
                new MokadoMenuApi(view.getContext(), null).execute();
            }
        });

        // The login check is made when start runs; the login load is inserted at index 0, so it
        // fires first and pushes every other task 10 seconds later.
        MemberInfo memberInfo = AppData.getInstance(this.view.getContext()).getMemberInfo();
        if (memberInfo!=null && memberInfo.isLogged()) {
            this.list.add(0, new Runnable() {
                @Override
                public void run() {
                    loadLoginData(view.getContext(), false);
                }
            });
        }

        // stagger the tasks 10 seconds apart
        for (int i=0; i<this.list.size(); i++) {
            Runnable runnable = this.list.get(i);
            if (runnable!=null) {
                // Task i is posted (i+1)*10000 ms ahead, so the 12 fixed tasks fire at 10 s, 20 s
                // … 120 s, or at 20 s … 130 s when the login load takes the first slot.
                this.view.postDelayed(runnable, (i+1)*10000);
            }
        }
    }

    /**
     * Removes each pending runnable from the current view's queue and empties the list; removing a
     * runnable that already ran has no effect.
     */
    private void stop() {
        if (this.list!=null) {
            for (int i=0; i<this.list.size(); i++) {
                Runnable runnable = this.list.get(i);
                if (runnable!=null) {
                    this.view.removeCallbacks(runnable);
                    this.list.set(i, null);
                }
            }
            this.list.clear();
        }
    }

    /**
     * Static, so it can be called without an instance; it checks the login state again when it
     * runs and, if logged in, sends five member requests, passing isReload to each execute.
     */
    public static void loadLoginData(Context context, boolean isReload) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo!=null && memberInfo.isLogged()) {
            new MyQuasalixApi(context, null).execute(isReload);
            new RecentOrderApi(context, null).execute(isReload);
            WishlistApi wishlistApi = new WishlistApi(context, null);
            // The three list requests always start from page 1.
            wishlistApi.setPage(1);
            wishlistApi.execute(isReload);
            FavSellerApi favSellerApi = new FavSellerApi(context, null);
            favSellerApi.setPage(1);
            favSellerApi.execute(isReload);
            LastOrderApi lastOrderApi = new LastOrderApi(context, null);
            lastOrderApi.setPage(1);
            lastOrderApi.execute(isReload);
        }
    }
}
