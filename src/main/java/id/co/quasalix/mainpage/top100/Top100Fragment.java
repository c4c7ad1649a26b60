/*
 * Shows the top-100 product list with a category navigation bar on top, driven by Top100Presenter.
 * start asks the presenter for categories, and onCategoryLoaded fills the navigation and picks a
 * category. The onSelected callback then clears the list and asks the presenter to load that
 * category. Results come back through drawData and onDataLoaded, and failures through
 * onLoadDataFailed. Scrolling to the end requests the next page. The fragment keeps the selected
 * category, which later category loads and the indexing title read.
 */
package id.co.quasalix.mainpage.top100;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.MySwipeListener;
import id.co.quasalix.baseview.MySwipeView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.Product;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.productlist.base.ProductListRecycleView;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.List;

public class Top100Fragment extends BaseFragment implements ITop100Contract.ITop100View {

    private TextView nextPageProgressBar;
    private ProductListRecycleView recyclerView;
    private Top100Adapter adapter;
    private MetaNavigationView metaNavigationView;
    private HCustomProgressbar hcpView;
    private MyRefreshView refreshView;
    private LoadDataErrorView loadDataErrorView;
    private MySwipeView viewOpacity;

    protected Top100Category category;

    @Override
    protected BasePresenter createPresenter() {
        return new Top100Presenter(this, getContext());
    }

    @Override
    public void drawData(List<Product> list, boolean isClear, int page, int size) {
        // Passes the index where this page begins, (page-1)*size, before adding the new items;
        // page 3 with size 30 gives 60.
        adapter.removeAll((page-1)*size);
        adapter.setList(list);
        if (page == 1) {
            sendAppIndexing(getAppIndexingTitle(), getAppIndexingUrl());
            // On the first page, a Product passed as the fragment param is marked as selected.
            if (param != null && param instanceof Product) {
                Product product = (Product) param;
                adapter.selected(product);
            }
        }
        if (page == 1) {
            // A negative index means nothing is selected, so the list keeps its scroll position.
            if (adapter.getSelectedIndex() >= 0) {
                recyclerView.scrollToPosition(adapter.getSelectedIndex());
                adapter.notifyDataSetChanged();
            }
        }
        adapter.notifyDataSetChanged();

        // Shows the error view when the list is still empty after drawing, such as when an empty
        // cached list is drawn.
        if (adapter.getItemListCount() == 0) {
            loadDataErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {
        hcpView = (HCustomProgressbar) viewGroup.findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        refreshView = (MyRefreshView) viewGroup.findViewById(R.id.refreshView);
        // Pull to refresh goes through the presenter's reload, which resets to page 1 and requests
        // with isClear true.
        refreshView.setOnRefreshListener(() -> ((Top100Presenter) presenter).reload());
        nextPageProgressBar = (TextView) viewGroup.findViewById(R.id.nextPageProgressBar);

        viewOpacity = (MySwipeView) viewGroup.findViewById(R.id.viewOpacity);
        // The overlay stays hidden until the navigation reports it has expanded (see onExpand
        // below).
        viewOpacity.setVisibility(View.GONE);
        viewOpacity.setListener(new MySwipeListener() {
            @Override
            public void onMouseUp(float x, float y, long duration) {
                // metaNavigationView is assigned only further down in init, so touches before that
                // are ignored.
                if (metaNavigationView == null) return;

                // a short upward or still tap closes the navigation, otherwise it settles
                if (duration < 150 && y <= 0) {
                    metaNavigationView.doBack();
                } else {
                    metaNavigationView.up();
                }
            }

            @Override
            public void onMouseMove(float x, float y) {
                if (metaNavigationView == null) return;

                // Passes drag coordinates to the navigation so it follows the finger.
                metaNavigationView.swipe(x, y);
            }
        });

        loadDataErrorView = (LoadDataErrorView) viewGroup.findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(() -> ((Top100Presenter) presenter).reload());

        metaNavigationView = (MetaNavigationView) viewGroup.findViewById(R.id.metaNavigationView);
        metaNavigationView.setListener(new MetaNavigationListener() {

            @Override
            public void onExpand(boolean isExpand) {
                viewOpacity.setVisibility(isExpand ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onSelected(Top100Category category) {

                // Stored so the indexing title and a later onCategoryLoaded can reuse the chosen
                // category.
                Top100Fragment.this.category = category;

                adapter.clear();
                adapter.notifyDataSetChanged();

                // Posted, so the load runs after this callback returns and the cleared list has
                // been announced to the adapter.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Top100Presenter) presenter).load(Top100Fragment.this.category.catId);
                    }
                });
            }
        });


        recyclerView = (ProductListRecycleView) viewGroup.findViewById(R.id.recyclerView);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Live chat is hidden while the list is touched or dragged and shown again on
                // release or cancel. The listener returns false so the RecyclerView still handles
                // the scrolling.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        hideLiveChat();
                        break;

                    case MotionEvent.ACTION_UP:
                        showLiveChat();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        showLiveChat();
                        break;
                }

                return false;
            }
        });
        // getAdapter is overridable, so a subclass can supply its own Top100Adapter.
        adapter = getAdapter();
        adapter.setViewType(ViewTypeEnum.THUMBNAIL);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int position) {
                ((Top100Presenter) presenter).loadNexPage(adapter.getItemListCount());
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder viewHolder) {
                adapter.click(position, viewHolder);
            }
        });
        recyclerView.setAdapter(adapter);

        LogHelper.time("top100Fragment resume");
    }

    protected Top100Adapter getAdapter(){
        return new Top100Adapter(getContext());
    }

    @Override
    protected String getAppIndexingTitle() {
        // With a category named "Shoes" the title is "Shoes - Top 100 - quasalix".
        if (category == null) return "Top 100 - quasalix";
        return category.catName +" - Top 100 - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/top100";
    }

    @Override
    public void start() {
        ((Top100Presenter) presenter).loadCategory();
    }

    @Override
    public void scrollToTop() {
        if (recyclerView == null) return;
        recyclerView.scrollToPosition(0);
        showToolbar();
    }

    @Override
    public boolean back() {
        return metaNavigationView.back();
    }

    @Override
    public void onLoadDataFailed(String error) {
        // The presenter sends "1" when page 1 failed and "0" otherwise. An empty list shows the
        // full error view with that code as its message. Otherwise a page 1 failure shows the
        // update-failed message, and a later-page failure shows text in the paging bar that is
        // hidden after 3000 ms.
        hcpView.hideAnimation();
        refreshView.setRefreshing(false);

        if (adapter.getItemListCount() == 0) {
            loadDataErrorView.setMessage(error);
            loadDataErrorView.setVisibility(View.VISIBLE);
        } else {
            if ("1".equalsIgnoreCase(error)) {
                showMessageErrorView(R.string.update_failed);
            } else {
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);
                    }
                }, 3000);

            }
        }
    }

    @Override
    public void onLoadingData() {
        loadDataErrorView.setVisibility(View.GONE);
        // The centre progress animation is skipped during pull to refresh, so only one indicator
        // shows.
        if (!refreshView.isRefreshing()) {
            hcpView.showAnimation();
        }
    }

    @Override
    public void onCategoryLoaded(List<Top100Category> list) {

        // When setData returns true, the list is pushed below the navigation. The step is posted
        // so it runs after this call returns, before the margin is read from getRealHeight.
        if(metaNavigationView.setData(list, false)){
            metaNavigationView.post(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshView.getLayoutParams();
                    params.topMargin = metaNavigationView.getRealHeight();
                    refreshView.setLayoutParams(params);
                }
            });
        }
        // A String param selects the category with that id, and any other param selects the first
        // entry. Without a param, the stored category is reloaded only when the list is empty, and
        // with no stored category the first entry is selected.
        if(param != null){
            if(param instanceof String){
                metaNavigationView.performClick(ConvertUtil.toString(param));
            }else{
                metaNavigationView.performClick(0);
            }
        }else {
            if (category != null) {
                // init normally creates the adapter; this guard creates it if it is still null.
                if (adapter == null) {
                    adapter = getAdapter();
                }
                if (adapter.getItemListCount() == 0) {
                    metaNavigationView.performClick(category.catId);
                }
            } else {
                metaNavigationView.performClick(0);
            }
        }
    }

    @Override
    public void onDataLoaded() {
        refreshView.setRefreshing(false);
        hcpView.hideAnimation();
        nextPageProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNextPagingLoading() {
        nextPageProgressBar.setVisibility(View.VISIBLE);
        nextPageProgressBar.setText(R.string.next_page);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_top100;
    }

    @Override
    public void reload() {

    }

    @Override
    public String getTitle() {
        return "Main Page - Top100";
    }
}
