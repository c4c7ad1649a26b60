/*
 * onCreate sets up a four-column grid and calls loadData, which shows the progress bar and runs
 * MoreServiceApi with this activity as listener. The API answers through one of three callbacks.
 * Fresh data arrives in response.docs, and a cache hit means AppData already holds the list. An
 * error falls back to the stored list with a banner, or shows the retry view when nothing is
 * stored.
 */
package id.co.quasalix.allservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.home.specialcorner.SpecialCornerRecyclerView;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * All services as a grid of the special corner's tiles; a tile opens its link through the router.
 * Shows the stored list when the server cannot be reached, and the error view when none is stored.
 */
public class MoreServicesActivity extends TitleActionBarMainActivity implements ApiListener {
    private SpecialCornerRecyclerView recyclerView;
    private HCustomProgressbar hcpView;
    private LoadDataErrorView loadDataErrorView;

    public static void open(Context context) {
        Intent intent = new Intent(context, MoreServicesActivity.class);
        // These flags bring an instance already in the task to the front instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_more_services);
        setTitle(getString(R.string.more_services));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.onAttachView();
        hcpView = findViewById(R.id.hcpView);
        loadDataErrorView = findViewById(R.id.loadDataErrorView);
        // Retry passes true so the request goes past the cache check.
        loadDataErrorView.setListener(() -> loadData(true));
        // The first load does not force, so a recent stored list may come back through
        // apiListenerOnCached without a request.
        loadData(false);
    }

    private void loadData(boolean force) {
        hcpView.showAnimation();
        // The error view is hidden before each attempt so it does not stay over the progress bar
        // during a retry.
        loadDataErrorView.setVisibility(View.GONE);
        new MoreServiceApi(this, this).execute(force);
    }

    private void show(MoreService moreService) {
        hcpView.hideAnimation();
        // A null service or a null bannerList gives an empty grid instead of passing null to
        // setData.
        recyclerView.setData(moreService == null || moreService.bannerList == null ? new LinkedList<>() : moreService.bannerList);
    }

    @Override
    public void apiListenerOnError(BaseApi api, String errorMessage) {
        // Whether a list is stored decides between the full error view and a banner over the old
        // data.
        MoreService moreService = AppData.getInstance(this).getMoreServices();
        if (moreService == null) {
            hcpView.hideAnimation();
            loadDataErrorView.setMessage(errorMessage);
            loadDataErrorView.setVisibility(View.VISIBLE);
            return;
        }
        // The grid still fills from the stored list, and the banner only says the update failed.
        showMessageErrorView(R.string.update_failed);
        show(moreService);
    }

    @Override
    public void apiListenerOnCached(BaseApi api) {
        // The cached callback has no response, so the list is read from AppData.
        show(AppData.getInstance(this).getMoreServices());
    }

    @Override
    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
        // On success, docs holds the parsed MoreService, the type given by MoreServiceApi's
        // getGsonType.
        show((MoreService) response.docs);
    }

    @Override
    protected String getName() {
        return "More Services";
    }

    @Override
    protected String getAppIndexingTitle() {
        return getString(R.string.more_services);
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/more-services";
    }
}
