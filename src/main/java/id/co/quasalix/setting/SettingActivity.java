/*
 * Runs the settings screen: it shows login state, switches for each type of push notification, the
 * app version with an upgrade check, cache size and clearing, logout, and links to the about,
 * feedback, walkthrough and store pages. onCreate wires the views and click handling, then
 * setLoginInfo and getServerVersion fill the screen. onResume and pull-to-refresh run them again
 * through the member-info and version APIs. A switch change goes through setNotification, which
 * saves the new value in AppData only once PushSettingApi reports a cached or network result.
 * Clearing the cache wipes AppData, Preference and the shared_prefs directory on a background
 * thread, writes a few kept values back, requests the mandatory data again and then logs out with
 * a restart to the home tab.
 */
package id.co.quasalix.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.appfeedback.AppFeedbackActivity;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.QuasalixUtil;
import id.co.quasalix.common.util.UserAgentManager;
import id.co.quasalix.emarsys.EmarsysSingleton;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.gcm.api.PushSetSelectApi;
import id.co.quasalix.gcm.api.PushSetUpdateApi;
import id.co.quasalix.gcm.api.PushSettingApi;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.cache.Version;
import id.co.quasalix.mainpage.category.CategoryApi;
import id.co.quasalix.mainpage.preload.PreloadApi;
import id.co.quasalix.mainpage.preload.api.MetaCategoryApi;
import id.co.quasalix.mainpage.version.VersionApi;
import id.co.quasalix.mainpage.version.VersionCompare;
import id.co.quasalix.mainpage.walkthrough.WalkThroughDialog;
import id.co.quasalix.myelevenia.manageaccount.PasswordVerificationActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Popup-style activity. Each view field is looked up once in onCreate and reused by setLoginInfo,
 * getServerVersion and the logout path, so those methods depend on onCreate having run first.
 */
public class SettingActivity extends PopupActivity {
    private HCustomProgressbar hcpView;
    private MyRefreshView refreshView;
    private TextView tvLogout;
    private TextView tvNewVersion;
    private ProgressBar progressVersion;
    private View llVersion;
    private TextView tvVersion;
    private View llOrder;
    private SwitchButton sbOrder;
    private View llQnA;
    private SwitchButton sbQnA;
    private View tvUpgrade;

    /**
     * Opens the screen without an email extra.
     */
    public static void open(Context context){
        open(context, null);
    }

    /**
     * The flags bring an existing instance of this activity to the front instead of stacking a new
     * one. The email extra is added only when it is non-null.
     */
    public static void open(Context context, String email){
        Intent intent = new Intent(context, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (email != null){
            intent.putExtra("email", email);
        }
        context.startActivity(intent);
    }

    /**
     * Sends one notification preference to the server as type, value and deviceId params, where
     * value is "Y" or "N" from a switch. When isCheckLogin is set, it returns early unless a
     * logged-in MemberInfo exists, which keeps memberInfo non-null in the order and qna branch of
     * the callback. The promo switch passes false, so it works while logged out and is saved in
     * GCMData instead. Local state changes only after the API reports a result; on error nothing
     * is saved and the switch keeps the position the user gave it.
     */
    private void setNotification(final String value,final String type, boolean isCheckLogin){
        final MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        if(isCheckLogin){
            boolean isLogged = memberInfo != null && memberInfo.isLogged();
            if (!isLogged)
                return;
        }
        PushSettingApi pushSettingApi = new PushSettingApi(this, new ApiListener() {

            @Override
            public void apiListenerOnCached(BaseApi api) {
                if("promo".equalsIgnoreCase(type)){
                    GCMData gcmData = AppData.getInstance(SettingActivity.this).getGCMData();
                    if(gcmData == null){
                        gcmData = new GCMData();
                    }
                    // gcmOff is the inverse of the switch: "N" stores true and "Y" stores false. A
                    // missing GCMData is replaced by a new one so the flag can still be saved.
                    gcmData.gcmOff = "N".equalsIgnoreCase(value);
                    AppData.getInstance(SettingActivity.this).setGCMData(gcmData);
                }else{
                    if("order".equalsIgnoreCase(type)){
                        memberInfo.memberInfo.orderNoti = value;
                    }else if("qna".equalsIgnoreCase(type)){
                        memberInfo.memberInfo.qnaNoti = value;
                    }
                    // The whole MemberInfo is written back after the field is set; an unrecognised
                    // type rewrites it unchanged.
                    AppData.getInstance(SettingActivity.this).setMemberInfo(memberInfo);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                // A network response is handled the same way as a cached one.
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {

            }
        });
        pushSettingApi.addParam("type", type);
        pushSettingApi.addParam("value", value);
        pushSettingApi.addParam("deviceId", UserData.getAdvertisingId(this));
        pushSettingApi.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_setting);

        setTitle(getString(R.string.action_settings));

        presenter.setAdvertisingId();

        ((MyScrollView)findViewById(R.id.myScrollView)).setListener(new MyScrollListener() {
            @Override
            public void move(float y) {

            }

            @Override
            public void scroll(int x) {

            }

            // Only the idle callback does anything: the toolbar animation runs once scrolling
            // stops.
            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void flingTop(int time) {

            }
        });
        hcpView = (HCustomProgressbar)findViewById(R.id.hcpView);
        // The progress overlay starts hidden and is shown only while the cache is cleared or a
        // logout runs.
        hcpView.hideAnimation();
        refreshView = (MyRefreshView) findViewById(R.id.refreshView);
        // Pull-to-refresh reads the login state again and passes true to the version request; the
        // version callbacks stop the refresh spinner on every path.
        refreshView.setOnRefreshListener(() -> loadData(true));
        // The activity itself is the click listener, and onClick dispatches by view id.
        View.OnClickListener onClickListener = this;
        findViewById(R.id.llAbout).setOnClickListener(onClickListener);
        findViewById(R.id.llIntroduction).setOnClickListener(onClickListener);
        findViewById(R.id.tvLogin).setOnClickListener(onClickListener);
        findViewById(R.id.llAppFeedback).setOnClickListener(onClickListener);
        findViewById(R.id.llPlayStore).setOnClickListener(onClickListener);
        findViewById(R.id.tvEditProfil).setOnClickListener(onClickListener);
        tvLogout = (TextView) findViewById(R.id.tvLogout);
        tvLogout.setOnClickListener(onClickListener);
        tvNewVersion = (TextView)findViewById(R.id.tvNewVersion);
        sbOrder = (SwitchButton) findViewById(R.id.sbOrder);
        llOrder = findViewById(R.id.llOrder);
        llOrder.setVisibility(View.VISIBLE);
        // The order and QnA switches start disabled; setLoginInfo enables them only for a
        // logged-in member.
        sbOrder.setEnabled(false);
        sbOrder.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setNotification(isChecked ? "Y" : "N", "order", true);
        });
        sbQnA = (SwitchButton) findViewById(R.id.sbQnA);
        llQnA = findViewById(R.id.llQnA);
        llQnA.setVisibility(View.VISIBLE);
        sbQnA.setEnabled(false);
        sbQnA.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setNotification(isChecked ? "Y" : "N", "qna", true);
        });
        setLoginInfo(false);
        GCMData gcmData = AppData.getInstance(this).getGCMData();
        if(gcmData == null){
            gcmData = new GCMData();
        }
        SwitchButton sbPromo = (SwitchButton) findViewById(R.id.sbPromo);
        // Promo notifications show as on unless gcmOff is stored. The checked state is set before
        // the listener is attached, so this starting value is not sent to the server.
        sbPromo.setChecked(!gcmData.gcmOff);
        sbPromo.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setNotification(isChecked ? "Y" : "N", "promo", false);
        });

        llVersion = findViewById(R.id.llVersion);
        tvVersion = (TextView)findViewById(R.id.tvVersion);
        // The text is built inside post, so it runs on the UI thread once the view is attached. If
        // the package lookup fails, the version part stays an empty string.
        tvVersion.post(() -> {
            String versionName = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String mode = "";
            // Verify and stage modes add a suffix, e.g. "Version 1.4.0 - staging"; every other
            // mode adds nothing.
            switch (APIResManager.mMode) {
                case VERIFY:
                    mode = " - verify";
                    break;
                case STAGE:
                    mode = " - staging";
                    break;
                default:
                    break;
            }
            Calendar calendar = Calendar.getInstance();
            tvVersion.setText(String.format(Locale.ENGLISH, "Version %s%s \n© %d Hak Cipta Terpelihara PT Contoh Niaga",
                    versionName, mode, calendar.get(Calendar.YEAR)));
            // Outside REAL mode, a single-use executor resolves the API host off the main thread,
            // where Android forbids network access, and then rewrites the text with the address.
            if(APIResManager.mMode != APIResManager.Mode.REAL){
                String finalVersionName = versionName;
                String finalMode = mode;
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // Non-production builds also show the resolved address of the API host
                executor.execute(() -> {
                    try {
                        String resolvedString = InetAddress.getByName(APIResManager.SECURE_API_QUASALIX_DOMAIN.substring("https://".length())).getHostAddress();
                        // Views can only be changed on the main thread, so the text update is
                        // posted through a main-looper Handler.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            tvVersion.setText(String.format(Locale.ENGLISH, "Version %s%s %s \n © %d Hak Cipta Terpelihara PT Contoh Niaga.",
                                    finalVersionName, finalMode, resolvedString, calendar.get(Calendar.YEAR)));
                        });
                    } catch (UnknownHostException e) {
                        // On a failed lookup the first version text stays. The finally block shuts
                        // the executor down on both paths so its thread can end.
                        Log.e("Resolve hostname error", e.getMessage());
                    } finally {
                        executor.shutdown();
                    }
                });
            }
        });

        tvUpgrade = findViewById(R.id.tvUpgrade);
        tvUpgrade.setOnClickListener(onClickListener);

        progressVersion = (ProgressBar)findViewById(R.id.progressVersion);
        // The version row and its spinner start hidden; getServerVersion shows the spinner, and
        // its callbacks decide whether the row appears.
        progressVersion.setVisibility(View.GONE);
        llVersion.setVisibility(View.GONE);
        getServerVersion(false);

        // The cache size label is computed once here and is not recomputed after a clear, whose
        // flow ends by finishing this activity.
        findViewById(R.id.tvClearCache).setOnClickListener(onClickListener);
        ((TextView)findViewById(R.id.tvCacheSize)).setText(getCacheSize(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member info is requested on every resume, and its callbacks redraw the login section
        // even on error, so the screen matches whatever is stored.
        getMemberInfo();
    }

    private void loadData(boolean isRefresh){
        setLoginInfo(isRefresh);
        getServerVersion(isRefresh);
    }

    /**
     * Reads login state from the stored MemberInfo and uses it to toggle the login and logout
     * sections, the switches and the user name. Logged out, the switches are unchecked and
     * disabled, and tapping their rows shows a toast asking the user to log in. Logged in, the
     * rows lose that listener, and each switch is checked when orderNoti or qnaNoti equals "Y",
     * ignoring case. It is called from onCreate, from refresh, from the member-info callbacks and
     * after a logout that doesn't restart.
     */
    private void setLoginInfo(boolean isRefresh){
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        boolean isLogin = memberInfo != null && memberInfo.isLogged();
        findViewById(R.id.llLogin).setVisibility(isLogin ? View.GONE : View.VISIBLE);
        findViewById(R.id.llLogout).setVisibility(isLogin ? View.VISIBLE : View.GONE);
        tvLogout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        TextView tvUserName = (TextView)findViewById(R.id.tvUserName);

        sbOrder.setEnabled(isLogin);
        if(!isLogin){
            sbOrder.setChecked(false);
            llOrder.setOnClickListener(view -> {
                Toast.makeText(SettingActivity.this, "Untuk mengatur notifikasi pesanan, Anda harus login terlebih dahulu.", Toast.LENGTH_SHORT).show();
            });
        }else{
            llOrder.setOnClickListener(null);
            sbOrder.setChecked("Y".equalsIgnoreCase(memberInfo.memberInfo.orderNoti));
        }

        sbQnA.setEnabled(isLogin);
        if(!isLogin){
            sbQnA.setChecked(false);
            llQnA.setOnClickListener(view -> {
                Toast.makeText(SettingActivity.this, "Untuk mengatur notifikasi Q&A, Anda harus login terlebih dahulu.", Toast.LENGTH_SHORT).show();
            });
        }else{
            llQnA.setOnClickListener(null);
            sbQnA.setChecked("Y".equalsIgnoreCase(memberInfo.memberInfo.qnaNoti));
        }

        // When logged in, the push-setting select API runs with no listener. When logged out, a
        // member-info request runs with isRefresh and the refresh spinner is stopped here.
        if (isLogin){
            tvUserName.setText(memberInfo.memberInfo.name);
            new PushSetSelectApi(this, null).execute();
        }else {
            new MemberInfoApi(this, null).execute(isRefresh);
            refreshView.setRefreshing(false);
        }
    }

    /**
     * Shows the spinner and asks VersionApi for the latest Android version, passing isRefresh on
     * to execute. Every callback path hides the spinner and stops pull-to-refresh.
     */
    private void getServerVersion(boolean isRefresh){
        progressVersion.setVisibility(View.VISIBLE);
        VersionApi versionApi = new VersionApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                progressVersion.setVisibility(View.GONE);
                refreshView.setRefreshing(false);
                Version version = AppData.getInstance(SettingActivity.this).getVersion();
                // A missing Version or androidVersion is routed to the error handler, which shows
                // the version row without setting the new-version text.
                if (version != null && version.androidVersion != null) {
                    tvNewVersion.setText(getString(R.string.new_version, version.androidVersion));
                    VersionCompare result = VersionApi.versionCompare(SettingActivity.this, version.androidVersion);
                    // Only a LESS result counts as needing an update. Any other result hides the
                    // upgrade button, the version row and the update label.
                    boolean isNeedUpdate = result == VersionCompare.LESS;
                    tvUpgrade.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);
                    llVersion.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);
                    View tvUpdateVersion = findViewById(R.id.tvuUpdateVersion);
                    tvUpdateVersion.setVisibility(isNeedUpdate ? View.VISIBLE : View.GONE);
                    if(isNeedUpdate){
                        Toast.makeText(SettingActivity.this, getString(R.string.intro_update_msg), Toast.LENGTH_SHORT).show();
                    }
                }else
                    apiListenerOnError(api,"");
            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                progressVersion.setVisibility(View.GONE);
                // On error the version row is shown even though no update check succeeded.
                llVersion.setVisibility(View.VISIBLE);
                refreshView.setRefreshing(false);
            }
        });
        versionApi.execute(isRefresh);
    }

    /**
     * Static entry point with no completion callback.
     */
    public static void clearCache(final Context mContext) {
        clearCache(mContext, null);
    }

    /**
     * Clears caches in a background AsyncTask but keeps the inbox, GCMData and two UserData flags,
     * hideHomeWalkthrough and isSetNotifyValue. The kept values are read before anything is
     * deleted and are written back after AppData, the shared_prefs files and Preference have been
     * cleared. If a runnable is given, it runs on the main thread on completion or cancellation.
     * Glide's disk cache is cleared in the background and its memory cache only in onPostExecute,
     * because Glide needs clearDiskCache off the main thread and clearMemory on it.
     */
    public static void clearCache(final Context mContext, final Runnable runnable) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                InboxData inboxData = AppData.getInstance(mContext).getInbox();
                UserData userData = AppData.getInstance(mContext).getUserData();
                if (userData == null) {
                    userData = new UserData();
                }
                GCMData gcmData = AppData.getInstance(mContext).getGCMData();
                if (gcmData == null) {
                    gcmData = new GCMData();
                }
                boolean hideHomeWalkthrough = userData.hideHomeWalkthrough;
                boolean isSetNotifyValue = userData.isSetNotifyValue;

                Glide.get(mContext).clearDiskCache();
                AppData.getInstance(mContext).clear();
                File file = mContext.getFilesDir();
                if (file != null) {
                    String path = file.getPath();
                    String filePath = path;
                    // Gets the app data directory by dropping a trailing "/files" from
                    // getFilesDir, so "/data/data/pkg/files" becomes
                    // "/data/data/pkg/shared_prefs/". Every file in it is deleted, and a null
                    // listing, such as from a missing directory, is skipped.
                    if (path != null && path.endsWith("/files")) {
                        filePath = path.substring(0, path.length() - "/files".length());
                    }
                    filePath += "/shared_prefs/";
                    file = new File(filePath);
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File tempFile : files) {
                            tempFile.delete();
                        }
                    }
                }
                Preference.getInstance(mContext).clear();
                // UserData is read again after the clear instead of reusing the earlier copy, and
                // a new one is made when nothing is left.
                userData = AppData.getInstance(mContext).getUserData();
                if (userData == null) {
                    userData = new UserData();
                }
                userData.hideHomeWalkthrough = hideHomeWalkthrough;
                userData.isSetNotifyValue = isSetNotifyValue;
                AppData.getInstance(mContext).setUserData(userData);
                AppData.getInstance(mContext).setInbox(inboxData);
                AppData.getInstance(mContext).setGCMData(gcmData);
                return null;
            }

            @Override
            protected void onCancelled(Void aVoid) {
                if (runnable == null) return;
                runnable.run();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                Glide.get(mContext).clearMemory();

                if (runnable == null) return;
                runnable.run();
            }
        }.execute();
    }

    /**
     * Adds the Glide image cache size to the Preference size, treats the total as bytes, and
     * reports MB when it is at least 1,048,576, otherwise KB. For example, 3,145,728 gives 3 MB
     * and 524,288 gives 512 KB before ConvertUtil.doubleFormat formats the number.
     */
    public static String getCacheSize(Context mContext) {
        double size = GlideImageView.getSize(mContext) + Preference.getInstance(mContext).getSize();
        if ((size / 1048576) >= 1) {
            return "(" + ConvertUtil.doubleFormat(size / 1048576) + " MB)";
        } else {
            return "(" + ConvertUtil.doubleFormat(size / 1024) + " KB)";
        }
    }

    @Override
    public void onClick(View view){
        // Each handled id runs its action and then falls through to super.onClick. Clear cache
        // returns early, so the parent handler never sees that click.
        switch (view.getId()){
            case R.id.llAbout:
                AboutUsActivity.open(this);
                break;
            case R.id.llAppFeedback:
                appFeedback();
                break;
            case R.id.llIntroduction:
                showIntroduction();
                break;
            case R.id.llPlayStore:
                playStoreReview();
                break;
            case R.id.tvClearCache:
                // The home cache is cleared right away, before the confirmation dialog appears,
                // and cancelling the dialog does not restore it.
                AppData.getInstance(this).clearHomeCache();
                clearCache();
                return;
            case R.id.tvEditProfil:
                PasswordVerificationActivity.open(this);
                break;
            case R.id.tvLogin:
                login();
                break;
            case R.id.tvLogout:
                logout(false);
                break;
            case R.id.tvUpgrade:
                playStore();
                break;
        }
        super.onClick(view);
    }

    /**
     * Feedback requires login; a logged-out user is sent to the login screen with the feedback
     * referrer instead.
     */
    private void appFeedback() {
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        boolean isLogin = memberInfo != null && memberInfo.isLogged();
        if(!isLogin){
            LoginActivity.open(this, LoginReferrer.APP_FEEDBACK);
            return;
        }

        AppFeedbackActivity.open(this);
    }

    /**
     * Opens this app's store page when connectivity is reported; otherwise it shows an error
     * dialog.
     */
    private void playStoreReview() {
        if (QuasalixUtil.isConnectivity(this)) {
            openApp(getPackageName(), "market://details?id=" + getPackageName(), "http://play.google.com/store/apps/details?id=" + getPackageName());
        } else {
            SimpleAlertDialog.show(this, getResources().getString(R.string.google_play_review), getResources().getString(R.string.google_play_review_error));
        }
    }

    /**
     * Tries the market URI first. The web URL is used when the package lookup returns null or when
     * any exception is thrown, such as NameNotFoundException for a missing package or a failure in
     * startActivity.
     */
    private void openApp(String packageName, String packageUri, String groundUri) {
        try {
            if (packageName.length() > 0 && getPackageManager().getPackageInfo(packageName, 0) == null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(groundUri)));
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageUri));
                // NEW_TASK opens the store in its own task rather than in this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception exp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(groundUri)));
        }
    }

    /**
     * Skips the walkthrough dialog when the activity is finishing or, on API 17 and above where
     * isDestroyed exists, already destroyed, so that no fragment is shown on an activity that is
     * going away.
     */
    private void showIntroduction(){
        if (isFinishing())
            return;
        if (Build.VERSION.SDK_INT >= 17 && isDestroyed())
            return;
        final WalkThroughDialog dialog = new WalkThroughDialog();
        dialog.setLoginReferrer(LoginReferrer.SETTING);
        dialog.show(getSupportFragmentManager(), "walkdialog");
    }

    /**
     * Asks for confirmation first; only OK shows the overlay and starts DeleteCacheTask.
     */
    private void clearCache() {
        SimpleAlertDialog.show(this, R.string.app_name, getString(R.string.confirmation_to_delete_all_cache), R.string.ok, (dialog, which) -> {
            hcpView.showAnimation();
            DeleteCacheTask deleteCacheTask = new DeleteCacheTask();
            deleteCacheTask.execute();
        }, R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    /**
     * Instance version of the static clearCache with a different set of kept values: inbox,
     * GCMData, UserData.version (held in the local named deviceId) and isSetNotifyValue, while
     * hideHomeWalkthrough is not kept. It also drops the HomeApi and PreloadApi response caches.
     * On completion it requests the mandatory data again and logs out with a restart.
     */
    private class DeleteCacheTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            hcpView.showAnimation();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            InboxData inboxData = AppData.getInstance(SettingActivity.this).getInbox();
            GCMData gcmData = AppData.getInstance(SettingActivity.this).getGCMData();
            UserData userData = AppData.getInstance(SettingActivity.this).getUserData();
            // With no UserData, an empty string is kept as the version.
            String deviceId = userData == null ? "" : ConvertUtil.toString(userData.version);
            boolean isSetNotifyValue = userData != null && userData.isSetNotifyValue;
            AppData.getInstance(SettingActivity.this).clear();
            String path = getFilesDir().getPath();
            String filePath = path;
            if (path != null && path.endsWith("/files")) {
                filePath = path.substring(0, path.length() - "/files".length());
            }
            filePath += "/shared_prefs/";
            File file = new File(filePath);
            File[] files = file.listFiles();
            if (files != null) {
                for (File tempFile : files) {
                    tempFile.delete();
                }
            }
            Preference.getInstance(SettingActivity.this).clear();
            AppData.getInstance(SettingActivity.this).setInbox(inboxData);
            userData = AppData.getInstance(SettingActivity.this).getUserData();
            if (userData == null) {
                userData = new UserData();
            }
            userData.version = deviceId;
            userData.isSetNotifyValue = isSetNotifyValue;
            AppData.getInstance(SettingActivity.this).setUserData(userData);
            AppData.getInstance(SettingActivity.this).setGCMData(gcmData);

            //Clear cache
            BaseApi.clearCache(SettingActivity.this, "HomeApi");
            BaseApi.clearCache(SettingActivity.this, "PreloadApi");
            // The result is always true, and onPostExecute does not read it.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isClear) {
            hcpView.hideAnimation();
            // The mandatory data requests are started without being awaited, then logout(true)
            // restarts to the home tab.
            loadMandatoryData();
            logout(true);
        }
    }

    /**
     * Starts the preload, meta-category and category APIs one after another without waiting for
     * them and ignores their results. On error, each one calls readAsset with its own asset file
     * name (preload.json, meta.json, category.json), so there is baseline data after the cache was
     * wiped.
     */
    private void loadMandatoryData(){
        PreloadApi preloadApi = new PreloadApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {

            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                api.readAsset("preload.json");
            }
        });
        preloadApi.execute();

        MetaCategoryApi metaCategoryApi = new MetaCategoryApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {

            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                api.readAsset("meta.json");
            }
        });
        metaCategoryApi.execute();

        CategoryApi categoryApi = new CategoryApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {

            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                api.readAsset("category.json");
            }
        });
        categoryApi.execute();
    }

    /**
     * Shows the overlay, drops the AddressApi and RecommendationProductApi caches and calls
     * LogoutApi. Only a network response clears the local login state through onLogout; a cached
     * callback does nothing. On error the overlay is hidden and the login data stays, but a
     * restart request still opens the home tab and finishes this screen.
     */
    private void logout(final boolean isRestart){
        hcpView.showAnimation();
        BaseApi.clearCache(this, "AddressApi");
        BaseApi.clearCache(this, "RecommendationProductApi");
        LogoutApi api = new LogoutApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                onLogout(isRestart);
            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                hcpView.hideAnimation();
                if(isRestart){
                    MainPageActivity.open(SettingActivity.this, MainTabType.HOME, true);
                    finish();
                }
            }
        });
        api.execute();
    }

    /**
     * Clears the stored MemberInfo and the session's enc field, keeping the rest of the Session,
     * then starts PushSetUpdateApi with no listener. The two EmarsysSingleton calls run after a
     * 2000 ms delay posted on hcpView. With isRestart, the home tab opens and this activity
     * finishes. Otherwise setLoginInfo(false) redraws the logged-out state in place, which also
     * starts a member-info request.
     */
    private void onLogout(boolean isRestart){
        AppData.getInstance(SettingActivity.this).setMemberInfo(null);
        hcpView.hideAnimation();
        Session session = AppData.getInstance(SettingActivity.this).getSession();
        if (session != null) {
            session.enc = null;
            AppData.getInstance(SettingActivity.this).setSession(session);
        }
        new PushSetUpdateApi(SettingActivity.this,null).execute();
        hcpView.postDelayed(() -> {
            EmarsysSingleton.getInstance(this).setLogoutUserLogoutEndPoint();
            EmarsysSingleton.getInstance(this).setNotLoginUserLoginEndPoint();
        },2000);
        if(isRestart){
            MainPageActivity.open(SettingActivity.this, MainTabType.HOME, true);
            finish();
        }else{
            setLoginInfo(isRestart);
        }
    }

    /**
     * Picks the upgrade URL from the stored Version: androidPlayStore, or androidSamsungStore when
     * UserAgentManager.STORE_NAME equals "samsungappsstore". Without a stored Version the URL
     * stays empty.
     */
    private void playStore(){
        boolean isPlayStore = !UserAgentManager.STORE_NAME.equals("samsungappsstore");
        String url = "";
        String urlPlayStore = "";
        String urlSamsungStore = "";
        Version version = AppData.getInstance(this).getVersion();
        if(version != null){
            urlSamsungStore = ConvertUtil.toString(version.androidSamsungStore);
            urlPlayStore = ConvertUtil.toString(version.androidPlayStore);
        }

        if(isPlayStore){
            url = urlPlayStore;
        }else{
            url = urlSamsungStore;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(url));
        // If some app can handle the URL, it is started, with a dialog if the start still fails;
        // otherwise the URL goes to DeepLinkingActivity.routeUrl.
        if(intent.resolveActivity(getPackageManager()) != null){
            try{
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                SimpleAlertDialog.show(this, "", "Untuk memberikan review ExampleShop, Anda harus mempunyai aplikasi playstore");
            }
        }else{
            DeepLinkingActivity.routeUrl(this, url, false);
        }
    }

    private void login(){
        LoginActivity.open(this, LoginReferrer.SETTING);
    }

    /**
     * Screen name this class reports to the PopupActivity base.
     */
    @Override
    protected String getName() {
        return "Setting";
    }

    /**
     * No app-indexing title or URL is given for this screen.
     */
    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    /**
     * Passes true to MemberInfoApi.execute and redraws the login section from whatever is stored
     * on the cached, response and error callbacks alike. For a logged-out user, setLoginInfo then
     * starts another MemberInfoApi call, this time without a listener.
     */
    private void getMemberInfo(){
        new MemberInfoApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                setLoginInfo(true);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api,ApiResponse response) {
                apiListenerOnCached(api);
            }

            @Override
            public void apiListenerOnError(BaseApi api,String error) {
                apiListenerOnCached(api);
            }
        }).execute(true);
    }
}
