/*
 * Handles a tab selection in two steps. It first has the view highlight the chosen tab, then sends
 * an analytics click event under the "Deals Tab" category with that tab's label.
 */
package id.co.quasalix.mainpage.deals.tab;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.deals.DealsTabType;

public class DealsTabPresenter extends BasePresenter<IDealsTabContract.IDealsTabView> implements IDealsTabContract.IDealsTabPresenter {

    public DealsTabPresenter(IDealsTabContract.IDealsTabView view, Context context) {
        super(view, context);
    }

    @Override
    public void selection(DealsTabType tab) {
        // Unless isAttached() reports true, nothing happens: no highlight and no event.
        if (!isAttached()) {
            return;
        }

        view.onSelection(tab);

        // Each of the four tab types maps to its own event label.
        switch (tab) {
            case DAILY_DEALS:
                HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent("Deals Tab", "Daily Deals");
                break;
            case SHOCKING_DEALS:
                HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent("Deals Tab", "Shocking Deals");
                break;
            case BRAND_DEALS:
                HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent("Deals Tab", "Brand Deals");
                break;
            case MOKADO:
                HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent("Deals Tab", "Mokado");
                break;
        }
    }
}
