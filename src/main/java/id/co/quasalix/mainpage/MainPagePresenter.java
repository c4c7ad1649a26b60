/*
 * Runs the main screen's startup work and reaches the view only after an isAttached check. It
 * reads and writes shared state in AppData and Preference: the stored app version that decides
 * whether caches are cleared, GCM data with a once-a-day check stamp, the inbox install date, and
 * cached meta, category, preload and intro banner data. The VersionApi and IntroBannerApi
 * listeners re-read AppData instead of the response, so cached and fresh results follow one path.
 */
package id.co.quasalix.mainpage;

import android.content.Context;
import android.content.pm.PackageManager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Banner;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.util.UserAgentManager;
import id.co.quasalix.emarsys.EmarsysSingleton;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.gcm.api.PushInfo;
import id.co.quasalix.gcm.api.PushInfoApi;
import id.co.quasalix.gcm.api.PushSetUpdateApi;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.mainpage.cache.Version;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.introbanner.IntroBanner;
import id.co.quasalix.mainpage.introbanner.IntroBannerApi;
import id.co.quasalix.mainpage.preload.PreloadApi;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.mainpage.version.VersionApi;
import id.co.quasalix.mainpage.version.VersionCompare;
import id.co.quasalix.setting.SettingActivity;

import java.util.Calendar;
import java.util.Random;

public class MainPagePresenter extends BasePresenter<IMainPageContract.IMainPageView> implements IMainPageContract.IMainPagePresenter {
    MainPagePresenter(IMainPageContract.IMainPageView view, Context context) {
        super(view, context);
    }

    @Override
    public void emarsysLogin() {
        // Emarsys gets the logged-in endpoint only when member info exists and reports logged in.
        // Missing member info counts as logged out.
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            EmarsysSingleton.getInstance(context).setLoginUserLoginEndPoint();
        } else {
            EmarsysSingleton.getInstance(context).setNotLoginUserLoginEndPoint();
        }
    }

    @Override
    public void checkVersion() {
        new VersionApi(context, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                // Reads the version saved in AppData instead of anything on the api argument,
                // which lets apiListenerOnResponse reuse this method after a fresh download.
                Version version = AppData.getInstance(context).getVersion();
                if (version == null) return;
                VersionCompare result = VersionApi.versionCompare(context, version.androidVersion);
                // Only a LESS result from versionCompare against the stored androidVersion
                // triggers onVersionDiff. Other results stay silent, and so do errors.
                if (result != VersionCompare.LESS) return;
                if (!isAttached()) return;
                view.onVersionDiff(version);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api,String errorMessage) {

            }
        }).execute();
    }

    @Override
    public void clearOldCache(String action) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        UserData userData = AppData.getInstance(context).getUserData();
        if (userData == null) userData = new UserData();

        // When no version is stored, nothing is cleared: the current version is saved and the
        // post-check steps run.
        if (userData.version==null || userData.version.length() == 0) {
            userData.version = versionName;
            AppData.getInstance(context).setUserData(userData);
            onAfterCheckCache(action);
            return;
        }

        // The comparison ignores case, so a stored versionName that differs only in letter case
        // counts as the same version and keeps the cache. Any other difference clears caches
        // before onAfterCheckCache runs.
        if (!userData.version.equalsIgnoreCase(versionName)) {
            clearCache(versionName, action);
        } else {
            onAfterCheckCache(action);
        }
    }

    @Override
    public void gcmRegister() {
        // Without Google Play services available, the view is told that registration failed and no
        // push work is done.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS) {
            if (!isAttached()) return;
            view.onGCMRegisterFailed();
            return;
        }

        GCMData gcmData = AppData.getInstance(context).getGCMData();
        if (gcmData == null) gcmData = new GCMData();

        // No stored gcmKey means there is nothing to verify with the server, so the method ends
        // here.
        if (gcmData.gcmKey == null || gcmData.gcmKey.length() <= 0) {
            if (!isAttached()) return;
            onGCMRegisterEnd();
            return;
        }

        Calendar now = Calendar.getInstance();
        // Builds a day stamp from Calendar fields, where MONTH counts from zero: month index 4 and
        // day 9 give YEAR*100000 + 409. A match with the stored stamp means the key was already
        // checked today.
        int gcmChecked = now.get(Calendar.YEAR) * 100000 + now.get(Calendar.MONTH) * 100 + now.get(Calendar.DATE);
        if (gcmData.gcmChecked == gcmChecked) return;

        // The stamp is saved before PushInfoApi runs, so a failed or errored request still counts
        // as today's check and is not retried until the next day.
        gcmData.gcmChecked = gcmChecked;
        AppData.getInstance(context).setGCMData(gcmData);

        PushInfoApi api = new PushInfoApi(context, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                PushInfo doc = (PushInfo) response.docs;
                if (doc == null) return;
                // A failure value of 1 in the PushInfo reply is logged to AppData as an invalid
                // key. Any other reply is ignored.
                if (doc.failure == 1) {
                    AppData.getInstance(context).addGCMLog("Invalid GCM Key");
                    if (!isAttached()) return;
                    onGCMRegisterEnd();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnError(BaseApi api,String errorMessage) {
            }
        });
        api.addParam("pushKey", gcmData.gcmKey);
        api.execute();
    }

    @Override
    public void loadInbox() {
        InboxData inboxData = AppData.getInstance(context).getInbox();
        if (inboxData == null) inboxData = new InboxData();
        // The first install date is set only once. An existing APP_FirstInstallDate preference is
        // moved into InboxData and then deleted; otherwise the current time in milliseconds, as a
        // decimal string, is used.
        if (inboxData.firstInstallDate == null || inboxData.firstInstallDate.length() == 0) {
            String installDate = Preference.getInstance(context).getString("APP_FirstInstallDate");
            if (installDate.length() > 0) {
                inboxData.firstInstallDate = installDate;
                Preference.getInstance(context).delete("APP_FirstInstallDate");
            } else {
                inboxData.firstInstallDate = Long.toString(Calendar.getInstance().getTimeInMillis());
            }
            AppData.getInstance(context).setInbox(inboxData);
        }
    }

    @Override
    public void setInitialData() {
        // meta

        if (AppData.getInstance(context).isMetaCategoryEmpty()) {
            new MetaCategoryApi(context, null).readAsset("meta.json");
        }

        if (AppData.getInstance(context).isCategoryEmpty()) {
            new CategoryApi(context, null).readAsset("category.json");
        }

        Preload preload = AppData.getInstance(context).getPreload();
        // Preload is fetched from the server when it is missing or empty. The listener's only job
        // is to fall back to the bundled preload.json when the request errors.
        if (preload == null || preload.isEmpty()) {
            new PreloadApi(context, new ApiListener() {
                @Override
                public void apiListenerOnCached(BaseApi api) {
                }

                @Override
                public void apiListenerOnError(BaseApi api,String errorMessage) {
                   api.readAsset("preload.json");
                }

                @Override
                public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                }
            }).execute(true);
        }
    }

    public void loadIntroBanner() {
        IntroBanner introbannerCache = AppData.getInstance(context).getIntroBanner();
        // isEmptyCache is true when there is no stored IntroBanner or its banner list is null or
        // empty; it is passed to execute.
        boolean isEmptyCache = (introbannerCache == null || introbannerCache.banner == null || introbannerCache.banner.size() == 0);
        new IntroBannerApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api,String errorMessage) {
                onIntroBannerLoaded();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                onIntroBannerLoaded();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                onIntroBannerLoaded();
            }
        }).execute(isEmptyCache);
    }

    /**
     * All three listener outcomes end here, so even after an error a banner stored earlier in
     * AppData can still be shown.
     */
    private void onIntroBannerLoaded() {
        IntroBanner data = AppData.getInstance(context).getIntroBanner();
        if (data == null || data.banner == null || data.banner.size() == 0) return;
        Random rand = new Random();
        int index = rand.nextInt(data.banner.size());
        Banner item = data.banner.get(index);
        if (!isAttached()) return;
        view.onIntroBannerLoaded(item);
    }

    @Override
    public void showWalkThrough() {
        // Checks attachment before reading UserData, and treats missing UserData as a walkthrough
        // that is not hidden.
        if (!isAttached()) return;
        UserData userData = AppData.getInstance(context).getUserData();
        if (userData == null) userData = new UserData();
        if (userData.hideHomeWalkthrough) return;

        view.onShowWalkThrough();
    }

    @Override
    public void trackLogged() {

        // Logs the af_login event to AppsFlyer with no extra values, then sends PushSetUpdateApi
        // without a listener, so its result is never observed.
        AppsFlyerLib.getInstance().trackEvent(context,"af_login",null);

        new PushSetUpdateApi(context,null).execute();
    }

    private void clearCache(final String currentVersionName, final String action) {
        // The new version is written only inside the completion callback. If clearing never
        // completes, the old version stays stored and the next clearOldCache call tries again.
        SettingActivity.clearCache(context, () -> {
            UserData userData = AppData.getInstance(context).getUserData();
            if (userData == null) userData = new UserData();
            userData.version = currentVersionName;
            AppData.getInstance(context).setUserData(userData);
            onAfterCheckCache(action);
        });
    }

    private void onAfterCheckCache(String action) {
        // Runs at the end of every cache-check path. The app user agent is regenerated, and for a
        // deeplink action the guide screen is skipped.
        UserAgentManager.getInstance().generateUserAgentForApp(context.getApplicationContext());

        if ("deeplink".equalsIgnoreCase(action)) {
            UserData userData = AppData.getInstance(context).getUserData();
            if (userData == null) userData = new UserData();
            userData.skipGuideScreen();
        }
    }

    private void onGCMRegisterEnd() {

    }
}
