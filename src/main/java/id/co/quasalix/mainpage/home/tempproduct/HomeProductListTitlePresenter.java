/*
 * Handles the "more" link of a home product-list title. onMoreClick dispatches on the section id
 * given at construction to one private handler. Top-100 logs an analytics event and switches the
 * main page's tab through the fragment; the deals and my-views ids open their activities from the
 * context. Each constructor sets only some fields, so the constructor must match the id: the
 * fragment one for HOME_TOP_100, a context one for the others.
 */
package id.co.quasalix.mainpage.home.tempproduct;

import android.content.Context;

import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.efair.EfairDealsActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.cache.Header;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;
import id.co.quasalix.productuser.ProductUserActivity;

public class HomeProductListTitlePresenter {
    private Context context;
    private BaseFragment fragment;
    private Header header;
    private HomeProductListTitleId homeProductListTitleId;
    private final String GACategoryName = "Category Promo Main Mobile";

    public HomeProductListTitlePresenter(Context context, Header header, HomeProductListTitleId homeProductListTitleId) {
        this.header = header;
        this.context = context;
        this.homeProductListTitleId = homeProductListTitleId;
    }


    public HomeProductListTitlePresenter(Context context, HomeProductListTitleId homeProductListTitleId) {
        this.context = context;
        this.homeProductListTitleId = homeProductListTitleId;
    }

    /**
     * The only constructor that sets fragment, which onHomeTop100MoreClick dereferences; context
     * stays null here.
     */
    public HomeProductListTitlePresenter(BaseFragment fragment, HomeProductListTitleId homeProductListTitleId) {
        this.fragment = fragment;
        this.homeProductListTitleId = homeProductListTitleId;
    }


    /**
     * Ids without a case, such as HOME_FASHION or HOME_GLOBAL, fall through and do nothing.
     */
    public void onMoreClick() {
        switch (homeProductListTitleId) {
            case HOME_TOP_100:
                onHomeTop100MoreClick();
                break;
            case MOKADO_DEALS:
                onMokadoDealsMoreClick();
                break;
            case EFAIR_DEALS:
                onEfairDealsMoreClick();
                break;
            case MY_ELEVENI_MY_VIEWS:
                onMyQuasalixMyViewsMoreClick();
                break;
        }
    }


    private void onHomeTop100MoreClick() {
        // Takes its context from the fragment rather than the context field, because the fragment
        // constructor leaves context unset; the event goes out before the tab changes.
        HGoogleAnalyticWrapperSingleton.getInstance(fragment.getContext()).send("Top 100 Promo Mobile", "More Btn", "More", System.currentTimeMillis());
        fragment.setTab(MainTabType.TOP_100);
    }

    private void onMokadoDealsMoreClick() {
        MokadoDealsActivity.open(context);
    }

    private void onEfairDealsMoreClick() {
        EfairDealsActivity.open(context);
    }

    private void onMyQuasalixMyViewsMoreClick() {
        ProductUserActivity.openMyViews(context, null);
    }
}
