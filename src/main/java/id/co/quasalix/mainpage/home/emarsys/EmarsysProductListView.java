/*
 * Home section view for recommended products. setData hands loading to its presenter. onLoaded
 * fills the inherited recycler and section title, and hides the whole view when no products came
 * back. Attach and detach are forwarded to the presenter, which calls onLoaded only while
 * attached.
 */
package id.co.quasalix.mainpage.home.emarsys;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.product.HomeProductListView;

import java.util.List;

public class EmarsysProductListView extends HomeProductListView implements IEmarsysProductListContract.IEmarsysProductListView {

    private EmarsysProductListPresenter presenter;

    public EmarsysProductListView(Context context) {
        super(context);
        // Each constructor creates the presenter, so it exists however the view is built.
        init();
    }

    public EmarsysProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmarsysProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        presenter = new EmarsysProductListPresenter(this, getContext());
    }

    @Override
    public void setData(BaseHomeData baseHomeData, boolean reload) {
        presenter.loadData(baseHomeData, reload);
    }

    @Override
    public void onLoaded(List<Product> data, BaseHomeData baseHomeData) {
        // The recycler and title are still updated when the list is empty; only visibility
        // changes.
        setVisibility(data == null || data.size() == 0 ? View.GONE : View.VISIBLE);

        // A missing section gives the recycler an empty name.
        homeProductListRecyclerView.setName(baseHomeData == null ? "" : baseHomeData.name);
        homeProductListRecyclerView.setData(data);

        homeSectionTitleView.setData(baseHomeData);
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }
}
