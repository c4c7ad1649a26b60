/*
 * Builds a header block from a Mokado object and keeps its sections hidden until there is data to
 * show. init inflates the layout from getLayout() and looks up a billboard pager, a deals section,
 * a recommended list, a weekly promo view and an optional banner, and it hides each of them.
 * setData then shows each section only when its list has items and passes that list to the
 * matching child view. pause and resume forward to the billboard, deals and weekly promo views.
 * Subclasses can change the layout, the title click id and the deals and weekly promo sources
 * through the protected getters.
 */
package id.co.quasalix.mokado;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductListHorizontalScrollPagingView;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.DailyMainProductPagerView;
import id.co.quasalix.mainpage.deals.dailydeals.api.DealProduct;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleId;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitlePresenter;
import id.co.quasalix.mainpage.home.tempproduct.HomeProductListTitleView;
import id.co.quasalix.mokado.api.Mokado;
import id.co.quasalix.mokado.api.WeeklyPromo;
import id.co.quasalix.mokado.weekly.WeeklyPromoView;

import java.util.List;

public class MokadoHeaderView extends FrameLayout {

    /**
     * Kept protected so subclasses can reach bindings from whatever layout getLayout() supplies.
     */
    protected ViewDataBinding viewDataBinding;

    private PromoPagerView billboardPagerView;

    private View llDeals;
    protected HomeProductListTitleView dealsTitleView;
    private DailyMainProductPagerView dealsHeaderPagerView;

    private View llRecommend;
    protected HomeProductListTitleView recommendTitleView;
    private ProductListHorizontalScrollPagingView recommendListView;

    private View mokadoBannerView;
    private WeeklyPromoView weeklyPromoView;

    private LoadDataErrorView loadDataErrorView;

    public MokadoHeaderView(Context context) {
        super(context);
        init();
    }

    public MokadoHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public MokadoHeaderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    /**
     * Hook for subclasses to pick another deals list. A null or empty result makes setData hide
     * the deals section.
     */
    protected List<DealProduct> getDeals(Mokado mokado) {
        return mokado.deals;
    }

    /**
     * Hook for subclasses, like getDeals. A null or empty result hides the weekly promo view.
     */
    protected List<WeeklyPromo> getWeeklyPromo(Mokado mokado) {
        return mokado.weeklyPromo;
    }

    /**
     * Runs from every constructor, before any subclass field initialisers run. Overrides of
     * getLayout and getClickMoreId must therefore not rely on subclass fields.
     */
    protected void init() {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), this, true);

        View view = viewDataBinding.getRoot();

        // In the layout editor only the inflation runs. Every child field stays null, so pause,
        // resume and setData must not be reached in that mode.
        if (isInEditMode()) {
            return;
        }

        // Every lookup below except the banner is used without a null check. Any layout returned
        // by getLayout must contain those ids.
        loadDataErrorView = view.findViewById(R.id.loadDataErrorView);

        billboardPagerView = (PromoPagerView) view.findViewById(R.id.billboardPagerView);
        billboardPagerView.setVisibility(GONE);

        llDeals = view.findViewById(R.id.llDeals);
        llDeals.setVisibility(GONE);
        dealsTitleView = (HomeProductListTitleView) view.findViewById(R.id.dealsTitleView);
        dealsTitleView.setTitle("Mokado Deals");
        // The presenter takes the id from getClickMoreId(), so a subclass can change it without
        // touching init.
        dealsTitleView.setPresenter(new HomeProductListTitlePresenter(getContext(), getClickMoreId()));
        dealsHeaderPagerView = (DailyMainProductPagerView) view.findViewById(R.id.dealsHeaderPagerView);
        dealsHeaderPagerView.showRoundNavigationView(false);

        llRecommend = view.findViewById(R.id.llRecommend);
        llRecommend.setVisibility(GONE);
        recommendTitleView = (HomeProductListTitleView) view.findViewById(R.id.recommendTitleView);
        recommendTitleView.setTitle("Recommended");
        // Only the deals title keeps its "more" link. The recommended title turns it off.
        recommendTitleView.setShowMoreLink(false);
        recommendListView = (ProductListHorizontalScrollPagingView) view.findViewById(R.id.recommendListView);

        // The banner is the only optional view, so it is null-checked here and again in setData.
        mokadoBannerView = view.findViewById(R.id.mokadoBannerView);
        if (mokadoBannerView != null) {
            mokadoBannerView.setVisibility(GONE);
        }

        weeklyPromoView = view.findViewById(R.id.weeklyPromoView);
        weeklyPromoView.setVisibility(GONE);
    }

    protected int getLayout() {
        return R.layout.view_mokado_content_header;
    }

    protected HomeProductListTitleId getClickMoreId() {
        return HomeProductListTitleId.MOKADO_DEALS;
    }

    public void pause() {
        billboardPagerView.pause();
        dealsHeaderPagerView.pause();
        weeklyPromoView.pause();
    }

    public void resume() {
        billboardPagerView.resume();
        dealsHeaderPagerView.resume();
        weeklyPromoView.resume();
    }

    public void setData(Mokado mokado, boolean all) {
        // When all is false and the billboard, deals and recommended views already have items, the
        // call is skipped. The weekly promo view is not checked. For example, counts of 3, 2 and 0
        // do not skip, because recommended is empty, and every section is then rebuilt.
        if (!all && billboardPagerView.getCount() > 0 && dealsHeaderPagerView.getCount() > 0 && recommendListView.getCount() > 0) {
            return;
        }
        // This check comes after the skip test, so a null Mokado returns early in either case and
        // leaves the current views as they are.
        if (mokado == null) {
            return;
        }

        // A null list and an empty list are treated the same: the section is hidden and the child
        // keeps its old data.
        boolean billboardEmpty = mokado.billboardBannerList == null || mokado.billboardBannerList.size() == 0;
        billboardPagerView.setVisibility(billboardEmpty ? GONE : VISIBLE);
        if (!billboardEmpty) {
            billboardPagerView.resize(mokado.billboardBannerList);
        }

        List<DealProduct> deals = getDeals(mokado);
        boolean dealsEmpty = deals == null || deals.size() == 0;
        llDeals.setVisibility(dealsEmpty ? GONE : VISIBLE);
        if (!dealsEmpty) {
            dealsHeaderPagerView.setData(deals);
        }

        boolean recommendEmpty = mokado.recommend == null || mokado.recommend.size() == 0;
        llRecommend.setVisibility(recommendEmpty ? GONE : VISIBLE);
        if (!recommendEmpty) {
            recommendListView.setData(mokado.recommend);
            // After the list is set, loadImage(true) is called for the recommended list.
            recommendListView.loadImage(true);
        }

        List<WeeklyPromo> weeklyPromos = getWeeklyPromo(mokado);
        boolean weeklyPromoEmpty = weeklyPromos == null || weeklyPromos.size() == 0;
        weeklyPromoView.setVisibility(weeklyPromoEmpty ? GONE : VISIBLE);
        if (!weeklyPromoEmpty) {
            weeklyPromoView.setData(weeklyPromos);
        }

        // The banner is shown for any non-null Mokado that reaches this point, even when every
        // section above is empty.
        if (mokadoBannerView != null) {
            mokadoBannerView.setVisibility(VISIBLE);
        }
    }

    public LoadDataErrorView getLoadDataErrorView() {
        return loadDataErrorView;
    }
}
