/*
 * Defines the contracts that join the deals tab view, its presenter and the outside tap listener,
 * each of which passes the tab as a DealsTabType.
 */
package id.co.quasalix.mainpage.deals.tab;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.mainpage.deals.DealsTabType;

public interface IDealsTabContract {
    interface IDealsTabView extends IBaseView {
        void onSelection(DealsTabType position);
    }

    interface IDealsTabPresenter extends IBasePresenter<IDealsTabView> {
        void selection(DealsTabType position);
    }

    interface IDealsTabListener {
        void onClick(DealsTabType position);
    }
}
