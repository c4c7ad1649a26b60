/*
 * Horizontal list of special-corner banners that handles taps itself. init builds the presenter
 * and installs a click listener on the adapter from the base class. Each tap is tracked, then
 * opens the more-services screen for an item named More, or routes the banner link otherwise.
 * setData replaces the adapter's whole list, and the attach and detach hooks pass through to the
 * presenter.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.allservice.MoreServicesActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.bannerlisthorizontal.BannerListHorizontalAdapter;
import id.co.quasalix.baseview.bannerlisthorizontal.BannerListHorizontalRecyclerView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.List;

public class SpecialCornerRecyclerView extends BannerListHorizontalRecyclerView implements ISpecialCornerContract.ISpecialCornerView {

    private SpecialCornerPresenter presenter;

    public SpecialCornerRecyclerView(Context context) {
        super(context);
        init();
    }

    public SpecialCornerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialCornerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected BannerListHorizontalAdapter createAdapter() {
        return new SpecialCornerListAdapter(getContext());
    }

    @Override
    protected void init() {
        super.init();

        // Created after super.init, so the presenter exists by the time the listener below can
        // fire.
        presenter = new SpecialCornerPresenter(this, getContext());

        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {
                BannerItem bannerItem = (BannerItem)o;

                SpecialCornerRecyclerView.this.presenter.track(bannerItem);

                // The match ignores case, so "MORE" or "more" also opens the services screen;
                // tracking has already run for both branches.
                if ("More".equalsIgnoreCase(bannerItem.displayName)) {

                    MoreServicesActivity.open(SpecialCornerRecyclerView.this.getContext());

                } else {
                    DeepLinkingActivity.routeUrl(SpecialCornerRecyclerView.this.getContext(), bannerItem.linkForLarge, false);
                }
            }

            @Override
            public void onLast(int currentPos) {

            }
        });
    }

    /**
     * Clears, sets and then notifies the adapter, so every row is rebound rather than diffed.
     */
    public void setData(List<BannerItem> bannerList) {
        adapter.clear();
        adapter.setList(bannerList);
        adapter.notifyDataSetChanged();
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
