/*
 * Records that the home walkthrough should stay hidden by setting a flag on the cached UserData.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;

public class WalkthroughPresenter extends BasePresenter<IBaseView> {
    public WalkthroughPresenter(IBaseView view, Context context) {
        super(view, context);
    }

    public void hide(){
        UserData userData = AppData.getInstance(context).getUserData();
        // When no UserData is stored, a fresh one is created so the flag is still saved.
        if(null == userData) {
            userData = new UserData();
        }
        userData.hideHomeWalkthrough = true;
        AppData.getInstance(context).setUserData(userData);
    }
}
