/*
 * Shows the promo page: a top banner, a row of group tabs and the banner list of the selected
 * group. loadData runs PromoApi, and each of its callbacks ends in show(), which sizes the banner,
 * rebuilds or keeps the tabs and list, and logs analytics impressions. The index field holds the
 * selected tab and is shared by the tab listener, pull-to-refresh and the retry button. Switching
 * tabs reuses the PromoGroup cached in AppData and fetches only when nothing is cached.
 */
package id.co.quasalix.mainpage.promo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class PromoFragment extends BaseFragment {

    private GlideImageView glideImageView;
    private PromoGroupView promoGroupView;
    private PromoListView promoListView;
    private MyScrollView scrollView;
    private MyRefreshView refreshView;
    private LoadDataErrorView loadDataErrorView;
    private HCustomProgressbar hcpView;
    private int index;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup v) {
        glideImageView = (GlideImageView) v.findViewById(R.id.glideImageView);
        promoListView = (PromoListView) v.findViewById(R.id.promoListView);
        promoGroupView = (PromoGroupView) v.findViewById(R.id.promoGroupView);
        promoGroupView.setListener(view -> {
            // A click counts as a group click only when the tab carries a PromoGroupItem tag,
            // which PromoGroupView.setData sets.
            if (view.getTag() == null || !(view.getTag() instanceof PromoGroupItem)) {
                return;
            }
            PromoGroupItem item = (PromoGroupItem) view.getTag();
            // Finds the tapped tab's position by group name; tapping the tab already shown does
            // nothing.
            int index = promoGroupView.getSelection(item);
            if (index == this.index) {
                return;
            }
            this.index = index;
            PromoGroup promo = AppData.getInstance(getContext()).getPromo();
            // Uses the cached response when there is one, so switching groups needs no request;
            // reload true rebuilds the list for the new group.
            if (promo == null) {
                loadData(true, this.index);
            } else {
                show(promo, true, this.index);
            }
        });

        scrollView = (MyScrollView) v.findViewById(R.id.scrollView);
        scrollView.setListener(new MyScrollListener() {
            @Override
            public void idle() {}

            @Override
            public void move(float scroll) {}

            @Override
            public void scroll(int scroll) {
                // Every scroll step asks each banner in the list to load its image again.
                promoListView.reloadImage();
            }

            @Override
            public void flingTop(int dist) {}
        });

        refreshView = (MyRefreshView) v.findViewById(R.id.refreshView);
        refreshView.setOnRefreshListener(() -> loadData(true, index));
        hcpView = (HCustomProgressbar) v.findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        loadDataErrorView = (LoadDataErrorView) v.findViewById(R.id.loadDataErrorView);
        // The retry is not forced, so PromoApi may answer it from its cache.
        loadDataErrorView.setListener(() -> loadData(false, index));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_promo;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Promo - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/promo";
    }

    @Override
    public String getTitle() {
        return "Main Page - Promo";
    }

    @Override
    public void reload() {

    }

    private void show(PromoGroup promo, boolean reload, int index) {
        // Does nothing when there is no data or when index points past the last group, e.g. index
        // 3 with three groups.
        if (promo == null || promo.promos == null || promo.promos.size() <= index) {
            return;
        }

        if (promo.scale != null) {
            // Posted so the view has been laid out and getWidth() returns its measured width.
            glideImageView.post(() -> {
                // scale is read as "WxH"; a value that does not split into exactly two parts falls
                // back to 480x240.
                String[] res = promo.scale.split("x");
                int w = res != null && res.length == 2 ? ConvertUtil.toInt(res[0]): 480;
                int h = res != null && res.length == 2 ? ConvertUtil.toInt(res[1]): 240;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) glideImageView.getLayoutParams();
                // Keeps the banner's aspect ratio at the measured width: for scale "720x360" and a
                // width of 1080 px, height = 360 × 1080 / 720 = 540.
                params.height = (int) (h * 1.f * glideImageView.getWidth() / w);
                glideImageView.setLayoutParams(params);
            });
        }

        boolean isBannerEmpty = promo == null || promo.banners == null || promo.banners.size() == 0;
        // The top banner is hidden when the response has no banners; only the first banner is ever
        // shown.
        glideImageView.setVisibility(isBannerEmpty ? View.GONE: View.VISIBLE);
        if (!isBannerEmpty) {
            BannerItem item = promo.banners.get(0);
            glideImageView.setImageUrl(item.imageLarge);
            // A tap opens the banner link in a web view and reports a promotion click at position
            // 1.
            glideImageView.setOnClickListener(view -> {
                WebViewActivity.open(getContext(), item.linkForLarge, item.displayName);
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendPromotionClick(
                        ConvertUtil.toString(item.dispObjNo),
                        ConvertUtil.toString(item.displayName),
                        "Promo Zone - Main Banner",
                        ConvertUtil.toString(1));
            });
            // An impression is sent each time show() runs with banners present, including when
            // cached data is shown again.
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendPromotionImpression(
                    ConvertUtil.toString(item.dispObjNo),
                    ConvertUtil.toString(item.displayName),
                    "Promo Zone - Main Banner",
                    ConvertUtil.toString(1));
        }

        promoGroupView.setData(promo.promos, index, reload);

        List<BannerItem> items = promo.promos.get(index).listBanner;
        if (items == null) {
            return;
        }
        // The creative label names the group, e.g. "Promo Zone - Food" for a group called Food.
        promoListView.setData(items, reload, "Promo Zone - " + promo.promos.get(index).group);
        // A second image load after 400 ms, on top of the one PromoListView posts itself.
        promoListView.postDelayed(() -> promoListView.reloadImage(), 400);
    }

    @Override
    public void start() {
        // Called by PromoActivity once the layout is inflated; the load is not forced, so a cached
        // response can be used.
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());
        loadData(false, index);
    }

    @Override
    public void scrollToTop() {
        if (scrollView == null) {
            return;
        }

        scrollView.fullScroll(View.FOCUS_UP);
        showToolbar();
    }

    private void loadData(boolean force, int index) {
        // Marks the requested tab, hides any earlier error and shows the spinner before the
        // request starts.
        promoGroupView.setSelection(index);
        loadDataErrorView.setVisibility(View.GONE);
        hcpView.showAnimation();
        // The callbacks use the index passed in, not this.index, so they show the group that was
        // requested.
        new PromoApi(getApiContext(),
                new ApiListener() {
                    @Override
                    public void apiListenerOnError(BaseApi api, String errMsg) {
                        hcpView.hideAnimation();
                        refreshView.setRefreshing(false);
                        PromoGroup promo = AppData.getInstance(getContext()).getPromo();
                        // With nothing cached, the full-screen error view with retry is shown;
                        // otherwise an update-failed message is shown and the cached data is
                        // displayed.
                        if (promo == null) {
                            loadDataErrorView.setMessage(errMsg);
                            loadDataErrorView.setVisibility(View.VISIBLE);
                            return;
                        }
                        showMessageErrorView(R.string.update_failed);
                        show(promo, false, index);
                    }

                    @Override
                    public void apiListenerOnCached(BaseApi api) {
                        refreshView.setRefreshing(false);
                        hcpView.hideAnimation();
                        PromoGroup promo = AppData.getInstance(getContext()).getPromo();
                        show(promo, false, index);
                    }

                    @Override
                    public void apiListenerOnResponse(BaseApi api, ApiResponse res) {
                        refreshView.setRefreshing(false);
                        hcpView.hideAnimation();
                        PromoGroup promo = (PromoGroup) res.docs;
                        show(promo, true, index);
                    }
                }).execute(force);
    }

    @Override
    public void onResume() {
        super.onResume();
        promoListView.reloadImage();
    }

    @Override
    public boolean back() {
        return false;
    }
}
