/*
 * Loads member info through MemberInfoApi and forwards it to the attached welcome view only when
 * the cached record has a non-empty name. Cached results and network responses follow the same
 * path, and both read the record back from AppData instead of from the response. Errors are
 * ignored, so the view is never told and no banner appears.
 */
package id.co.quasalix.base.welcomelogin;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.MemberInfoApi;

public class WelcomeLoginPresenter extends BasePresenter<IWelcomeLoginContract.IWelcomeLoginView>
                                    implements IWelcomeLoginContract.IWelcomeLoginPresenter {

    public WelcomeLoginPresenter(IWelcomeLoginContract.IWelcomeLoginView view, Context context) {
        super(view, context);
    }

    public void loadMemberInfo(){

        MemberInfoApi api = new MemberInfoApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
                MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
                if (memberInfo == null || memberInfo.memberInfo == null)
                    return;

                // With a missing or empty name the view is not called, so a greeting with no name
                // is never shown.
                if (memberInfo.memberInfo.name == null
                        || memberInfo.memberInfo.name.length() == 0)
                    return;

                doDataLoaded(memberInfo);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                apiListenerOnCached(baseApi);
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
            }
        });
        api.execute(true);

    }

    @Override
    public void doDataLoaded(MemberInfo memberInfo) {

        // Once the view reference is gone, the result is dropped.
        if(!isAttached())
            return;

        view.onDataLoaded(memberInfo);
    }
}
