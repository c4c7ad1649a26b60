/*
 * Shared presenter base that holds the attached view and an optional Context, and adds helpers
 * that read and write the app's cached user and member data. Attachment is just whether the view
 * field is non-null, and onDetach leaves the field as it is. setAdvertisingId stores the device's
 * advertising id once. setNotificationDefault reads that id later, so the id must be stored before
 * any notification default can be sent.
 */
package id.co.quasalix.base.mvp;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.gcm.api.PushSettingApi;

public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V view;
    protected Context context;

    public BasePresenter(V view){
        this.view = view;
    }

    public BasePresenter(V view, Context context){
        this(view);
        this.context = context;
    }

    @Override
    public void onAttach(V view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
    }

    @Override
    public boolean isAttached() {
        // Only onAttach replaces the field, so this turns false only after onAttach(null) or when
        // a null view was given to the constructor.
        return view != null;
    }

    public void trackClicked(String currentPage, String tag) {

        // Without a Context the analytics wrapper cannot be obtained, so the click is dropped
        // silently.
        if (context == null)
            return;

        HGoogleAnalyticWrapperSingleton.getInstance(context).sendClickEvent(currentPage, tag);
    }

    public void setAdvertisingId() {

        // skip when an advertising id is already stored; otherwise fetch it in background
        UserData userData = AppData.getInstance(context).getUserData();

        if(userData != null && userData.advertisingId != null && userData.advertisingId.length() > 0)
            return;

        // Google Play services' getAdvertisingIdInfo must not run on the main thread, so the
        // lookup runs in an AsyncTask's background thread.
        new AsyncTask<Void, Void, Void>(){

            @Override
            protected Void doInBackground(Void... params) {

                try{

                    AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    if(idInfo != null){
                        String advertisingId = idInfo.getId();
                        if(advertisingId != null)
                            UserData.setAdvertisingId(context, advertisingId);
                    }
                }
                catch(Exception e){
                }

                return null;
            }
        }.execute();
    }

    public void setNotificationDefault() {

        if(context == null)
            return;

        UserData userData = AppData.getInstance(context).getUserData();

        // A missing cache record becomes a fresh UserData, and the guards below then read its
        // default flags.
        if(userData == null)
            userData = new UserData();

        // only after the home walkthrough has been hidden
        if(!userData.hideHomeWalkthrough)
            return;

        final MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();

        if(memberInfo == null || !memberInfo.isLogged())
            return;

        // if not set notify value, reset first to default
        if(userData.isSetNotifyValue)
            return;

        // get advertising ID
        final String advertisingID = UserData.getAdvertisingId(context);

        // The id is sent as deviceId, so without a stored id nothing is requested.
        if(advertisingID == null)
            return;

        // Both success paths set the local orderNoti and qnaNoti flags to "Y" and set
        // isSetNotifyValue, which makes every later call return early. An error stores nothing, so
        // the next call sends the request again.
        final PushSettingApi api = new PushSettingApi(context, new ApiListener() {

            @Override
            public void apiListenerOnCached(BaseApi api) {
                memberInfo.memberInfo.orderNoti = "Y";
                memberInfo.memberInfo.qnaNoti = "Y";

                AppData.getInstance(context).setMemberInfo(memberInfo);

                // The user data is read again at callback time instead of using the copy read
                // earlier, so the flag is written onto whatever is cached when the reply arrives.
                UserData userData = AppData.getInstance(context).getUserData();
                if(userData == null)
                    userData = new UserData();

                userData.isSetNotifyValue = true;
                AppData.getInstance(context).setUserData(userData);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // A network response is handled exactly like a cached one.
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {

            }
        });
        api.addParam("type", "order,qna", false);
        api.addParam("value", "Y"); // set default Y or active
        api.addParam("deviceId", advertisingID);
        api.addParam("memId", memberInfo.memberInfo.email, false);

        api.execute();
    }
}
