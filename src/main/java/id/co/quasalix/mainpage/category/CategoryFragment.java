/*
 * Category tab screen in a model-view-presenter pair. start asks the presenter for a non-forced
 * load, while pull-to-refresh and the error-view retry ask for a forced one. During a load the
 * presenter calls onLoadingData, then onLoadedFinished, which clears the grid, then drawData once
 * per parent category and finally onAddBackCategory, so each load rebuilds the grid from scratch.
 * A tap on a cell scrolls to top for the id-0 item, opens a web page when useUrl is set, or
 * otherwise opens the product list for that category and records a tracking event.
 */
package id.co.quasalix.mainpage.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperGridLayoutManager;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.mainpage.preload.api.MetaCategory;
import id.co.quasalix.productlist.category.ProductListCategoryActivity;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class CategoryFragment extends BaseFragment implements ICategoryContract.ICategoryView {
    private RecyclerView categoryRecyclerView;
    private HCustomProgressbar hcpView;
    private LoadDataErrorView loadDataErrorView;
    private MyRefreshView myRefreshView;
    private CategoryAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        // start and the refresh listeners cast this back to CategoryPresenter.
        return new CategoryPresenter(this, getContext());
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {
        categoryRecyclerView = viewGroup.findViewById(R.id.categoryRecyclerView);
        adapter = new CategoryAdapter(getContext());
        hcpView = viewGroup.findViewById(R.id.hcpView);
        // Kept hidden until onLoadingData shows it.
        hcpView.hideAnimation();

        myRefreshView = viewGroup.findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(() -> {
            ((CategoryPresenter)presenter).loadData(true);
        });

        loadDataErrorView = viewGroup.findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(() -> {
            ((CategoryPresenter)presenter).loadData(true);
        });

        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int lastIndex) {

            }

            @Override
            public void onClick(Object model, int position, RecyclerView.ViewHolder holder) {
                MetaCategory item = (MetaCategory)model;

                // id 0 is the "Back to Top" entry
                if(item.id == 0) {
                    categoryRecyclerView.scrollToPosition(0);
                } else {
                    // Any non-zero useUrl opens the item's url in a web view titled with its name.
                    if(item.useUrl != 0) {
                        WebViewActivity.open(getContext(), item.url, item.name);
                    } else {
                        ProductListCategoryActivity.open(getContext(), item);
                        // Tracking is recorded only on the product-list path.
                        presenter.trackClicked("Category Tab", item.toString());
                    }
                }
            }
        });

        categoryRecyclerView.setAdapter(adapter);
        // Three spans, matching the adapter's getNumColumn.
        categoryRecyclerView.setLayoutManager(new WrapperGridLayoutManager(getContext(), 3));
    }

    @Override
    public void scrollToTop() {
        // Before init has run the recycler view is null, so the call does nothing.
        if (categoryRecyclerView == null)
            return;

        ((GridLayoutManager)categoryRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        showToolbar();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return "Main Page - Category";
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void reload() {

    }

    /**
     * Non-forced load; CategoryActivity posts this call after its onCreate.
     */
    @Override
    public void start() {
        ((CategoryPresenter)presenter).loadData(false);
    }

    @Override
    public void drawData(List<MetaCategory> list, boolean defaultOpen, int dividerSubmenu, int heightSubmenu) {
        // Appends rather than replaces, because it is called once per parent category; clearing
        // happens in onLoadedFinished.
        adapter.add(list);
    }

    @Override
    public void onLoadDataFailed(String message) {
        myRefreshView.setRefreshing(false);
        hcpView.hideAnimation();

        // The presenter sends "" only when no cached categories exist, which shows the full error
        // view; a non-empty message such as "splash" shows a short error while cached data is
        // redrawn.
        if(message.length() == 0) {
            loadDataErrorView.setMessage(message);
            loadDataErrorView.setVisibility(View.VISIBLE);
        } else {
            showMessageErrorView(R.string.update_failed);
        }
    }

    @Override
    public void onLoadingData() {
        // During pull-to-refresh the refresh spinner already shows progress, so the second
        // indicator is skipped.
        if(!myRefreshView.isRefreshing()) {
            hcpView.showAnimation();
        }

        loadDataErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadedFinished() {
        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);
        // Cleared before the presenter redraws, so a repeated load replaces the cells instead of
        // doubling them.
        adapter.clear();
    }

    @Override
    public void onAddBackCategory(MetaCategory model) {
        adapter.add(model);
        // Refreshes the whole grid after the last item is appended.
        adapter.notifyDataSetChanged();
    }
}
