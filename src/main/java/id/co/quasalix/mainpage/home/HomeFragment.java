/*
 * Shows the home page as a vertical stack of section views in llRoot, inside a scroll view with
 * pull-to-refresh, and passes lifecycle, scroll and intent events to every child, each of which
 * must be a HomeView because of the casts. Loading is driven by HomePresenter: start calls
 * initData, while resume, refresh and retry call loadData. The presenter calls back into drawData,
 * onLoadingData, onLoaded and onLoadDataFailed. Sections are drawn in two batches, so the first
 * three appear before the rest.
 */
package id.co.quasalix.mainpage.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.ECriteoEventType;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class HomeFragment extends BaseFragment implements IHomeContract.IHomeView {

    private HCustomProgressbar hcpView;
    private MyRefreshView refreshView;
    private MyScrollView scrollView;
    private LinearLayout llRoot;
    private IHomeFragmentListener listener;
    /**
     * True while the network-disconnect dialog is open. loadData returns early while it is set,
     * and both dialog buttons clear it.
     */
    private boolean isShowOfflineDialog;
    /**
     * Set by start. resume does nothing until it is true, so no reload runs before the presenter's
     * initData.
     */
    private boolean hasStart;

    /**
     * Milliseconds before the background reload that onTryReload schedules.
     */
    final int delayNextLoad = 500;
    /**
     * Milliseconds between drawing the first three sections and drawing the rest.
     */
    final int delayNextDraw = 100;

    public void setListener(IHomeFragmentListener l){
        this.listener = l;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new HomePresenter(this, getContext());
    }

    @Override
    protected ECriteoEventType criteoEventType() {
        return ECriteoEventType.Home;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(LayoutInflater lf, ViewGroup v) {
        llRoot = v.findViewById(R.id.llRoot);
        hasStart = false;

        refreshView = v.findViewById(R.id.refreshView);
        // Pull-to-refresh asks for a confirmed load. The spinner stays on until onLoaded or
        // onLoadDataFailed turns it off.
        refreshView.setOnRefreshListener(()->{
            refreshView.setRefreshing(true);
            loadData(true);
        });

        hcpView = v.findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        scrollView = v.findViewById(R.id.scrollView);
        scrollView.setRefreshView(refreshView);
        // Scrolling reloads images in every section. Live chat is hidden while the finger moves,
        // and the toolbar animation and live chat come back once scrolling is idle.
        scrollView.setListener(new MyScrollListener() {
            @Override
            public void scroll(int vertical) {
                reloadImage();
            }

            @Override
            public void flingTop(int vertical) {
            }

            @Override
            public void idle() {
                setTopNavigation();
                showLiveChat();
            }

            @Override
            public void move(float v) {
                hideLiveChat();
            }
        });

    }

    @Override
    public void start() {
        hasStart = true;
        ((HomePresenter)presenter).initData();
        sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());
        setTopNavigation();
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadImage();
    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        if(b){
            resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void resume(){
        if (hasStart && llRoot != null) {
            llRoot.postDelayed(()->{
                // Runs 500 ms after resume. The load is confirmed only when BaseApi.cached reports
                // nothing for RecommendationProductApi. After that, every drawn section gets
                // resume.
                loadData(!BaseApi.cached(getContext(), "RecommendationProductApi"));
                for (int i = 0; i < llRoot.getChildCount(); i++) {
                    ((HomeView) llRoot.getChildAt(i)).resume();
                }
            },500);
        }
    }

    @Override
    public void pause(){
        if(llRoot == null) return;

        for (int i = 0; i < llRoot.getChildCount(); i++) {
            ((HomeView)llRoot.getChildAt(i)).pause();
        }
    }

    @Override
    public void reload() {
        loadData(false);
    }

    @Override
    public void scrollToTop() {
        if(scrollView==null) return;
        scrollView.scrollTo(0,0);
        showToolbar();
    }

    private void setTopNavigation() {
        animateToolbar();
    }

    private void loadData(final boolean confirmed) {
        if(isShowOfflineDialog)
            return;

        ((HomePresenter)presenter).loadData(confirmed);
    }

    public ViewGroup getContainerView(){
        return llRoot;
    }

    public HCustomProgressbar getProgressBarView(){
        return hcpView;
    }

    /**
     * Clears all sections, draws entries 0 to 2 at once, then draws entries from 3 onward after
     * delayNextDraw. With 10 entries, 3 are drawn at once and 7 follow 100 ms later.
     */
    private void doDrawData(final boolean confirm, HomeCache homeCache){
        llRoot.removeAllViews();
        doDrawData(confirm, homeCache, 0, 3);
        llRoot.postDelayed(()->doDrawData(confirm, homeCache, 3, Integer.MAX_VALUE), delayNextDraw);
    }

    /**
     * Draws entries from start up to, but not including, to. It stops early at the end of the list
     * and hands this fragment to each entry's draw. setSearchListener runs after every batch.
     */
    private void doDrawData(final boolean confirm, HomeCache homeCache, int start, int to){
        int i = start;
        while (i < homeCache.homeData.size() && i < to){
            BaseHomeData data = homeCache.homeData.get(i++);
            data.draw(this, confirm);
        }
        setSearchListener();
    }

    private void reloadImage() {
        if(llRoot==null) return;
        for (int i=0; i<llRoot.getChildCount();i++){
            ((HomeView)llRoot.getChildAt(i)).reloadImage();
        }


    }

    public void setIntent(Intent intent) {
        if(llRoot == null) return;

        for (int i = 0; i < llRoot.getChildCount(); i++) {
            ((HomeView)llRoot.getChildAt(i)).setIntent(intent);
        }
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    protected String getAppIndexingTitle() {
        return "quasalix - Klik Cari Hepi";
    }

    @Override
    public String getTitle() {
        return "Main Page - Home";
    }

    @Override
    public void drawData(HomeCache data, boolean force, int typeId, int categoryId) {
        // Without force, a screen that already has sections is left as it is. A cached draw
        // therefore never rebuilds what is already shown.
        if(!force && llRoot.getChildCount() > 0)
            return;

        if(listener != null)
            listener.onMenuDataLoaded();

        // A true result means the presenter has already updated the existing views in place, or
        // the view is detached, so no rebuild follows.
        if(((HomePresenter)presenter).checkUpdate(data, llRoot.getChildCount()))
            return;

        doDrawData(force, data);
    }

    @Override
    public void onLoadDataFailed(String code) {
        hcpView.hideAnimation();
        refreshView.setRefreshing(false);

        // The presenter sends code "0" when there is no cached home data; then a retry-or-exit
        // dialog appears. Any other code only shows an update-failed message, because the cached
        // sections are still drawn.
        if("0".equalsIgnoreCase(code)){
            isShowOfflineDialog = true;

            DialogInterface.OnClickListener retryListener, closeListener;
            retryListener = (dialog, which)->{
                isShowOfflineDialog = false;
                dialog.dismiss();
                loadData(true);
            };

            closeListener = (dialog, which)->{
                isShowOfflineDialog = false;
                dialog.dismiss();
                if(listener != null)
                    listener.onClose();
            };

            SimpleAlertDialog.showInverted(getContext()
                    , getResources().getString(R.string.network_disconnect)
                    , R.string.retry
                    , retryListener
                    , R.string.exit_app
                    , closeListener
                    , false);
        } else {
            showMessageErrorView(R.string.update_failed);
        }
    }

    @Override
    public void onLoadingData() {
        // The full-screen progress animation is only for a first load. It is skipped while the
        // pull-to-refresh spinner shows or when sections are already drawn.
        if(refreshView.isRefreshing())
            return;

        if(llRoot.getChildCount() > 0)
            return;

        hcpView.showAnimation();
    }

    @Override
    public void onLoaded() {
        hcpView.hideAnimation();
        refreshView.setRefreshing(false);
    }

    @Override
    public void onUpdateView(int pos, BaseHomeData data) {
        // Passes the new data to the child at pos with force set. data may be null when the cache
        // holds fewer entries than there are views.
        boolean distorted = true;
        ((HomeView) llRoot.getChildAt(pos)).setData(data, distorted);
    }

    @Override
    public void onTryReload() {
        hcpView.postDelayed(()->loadData(false), delayNextLoad);
    }

    @Override
    public void onAttachView() {
        super.onAttachView();
        // Children are told after the base class on attach, and before the base class on detach.
        for (int i=0; i<llRoot.getChildCount(); i++){
            ((HomeView)llRoot.getChildAt(i)).onAttachView();
        }
    }

    @Override
    public void onDetachView() {
        for (int i=0; i<llRoot.getChildCount(); i++){
            ((HomeView)llRoot.getChildAt(i)).onDetachView();
        }
        super.onDetachView();
    }
}
