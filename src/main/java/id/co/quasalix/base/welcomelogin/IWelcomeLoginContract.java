/*
 * Pairs the welcome banner's view and presenter interfaces. The presenter loads member info and
 * passes it to the view through onDataLoaded, which reacts to it.
 */
package id.co.quasalix.base.welcomelogin;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.memberinfo.MemberInfo;

public interface IWelcomeLoginContract {

    public interface IWelcomeLoginView extends IBaseView {
        void onDataLoaded(MemberInfo memberInfo);
    }

    public interface IWelcomeLoginPresenter extends IBasePresenter<IWelcomeLoginView> {

        void doDataLoaded(MemberInfo memberInfo);
    }
}
