/*
 * Declares the view and presenter sides of the My Quasalix screen. The presenter loads MemberInfo,
 * asks the view to open a web page for a menu title, and pushes the recently viewed product list
 * to it.
 */
package id.co.quasalix.myelevenia;

import id.co.quasalix.base.mvp.IBaseDataPresenter;
import id.co.quasalix.base.mvp.IBaseDataView;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.productuser.myviews.cache.MyViewList;

public interface IMyQuasalixContract {

    interface IMyQuasalixView extends IBaseDataView<MemberInfo> {

        void onOpenWeb(String url, String title);

        void onUpdateMyView(boolean isEmptyData, MyViewList productResultList);
    }

    interface IMyQuasalixPresenter extends IBaseDataPresenter<IMyQuasalixView> {

        void doOpenWeb(String menuTitle);

        void doUpdateMyView();

    }
}
