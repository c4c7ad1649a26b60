/*
 * Builds and caches one custom WebView User-Agent: the system default agent followed by the app
 * name and a bracketed list of app id, version, store name, screen density, advertising id and
 * device id. generateUserAgentForApp computes it ahead of time on a Handler bound to the calling
 * thread's Looper. On Android 4.2 and above it uses the platform API; below that it uses a
 * reflective WebSettings instance or a throwaway WebView. setUserAgentForApp applies the cached
 * value, building it from the given WebView's default if nothing is cached yet.
 * reloadUserAgentForApp forces a rebuild, and all of this state lives in the single shared
 * instance.
 */
package id.co.quasalix.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormelio.xco.widget.util.XCOUtil;

import id.co.quasalix.cache.UserData;

import java.lang.reflect.Constructor;

/**
 * Manager for manage user-agent of web-view.
 */
public class UserAgentManager {
    public static final String TAG = "UserAgentManager";

    /**
     * Appended after the default agent, and also used to recognise an agent that was already
     * customised.
     */
    public static final String APP_NAME = "CP_QUASALIX";
    public static final String APP_ID = "01";
    public static final String STORE_NAME_PLAYSTORE = "playstore";
    public static final String STORE_NAME_SAMSUNG_APPS_STORE = "samsungappsstore";
    /**
     * Mutable, so a different store must be set before the agent is first built. A later change
     * only takes effect through reloadUserAgentForApp.
     */
    public static String STORE_NAME = STORE_NAME_PLAYSTORE;

    private static UserAgentManager instance;
    /**
     * The system agent the custom string is built on. It stays null until the generate path,
     * setUserAgentForApp or getDefaultUserAgent fills it.
     */
    private String mDefaultUserAgent = null;
    /**
     * The cached result. Once non-null, getUserAgentForApp returns it unchanged unless reload is
     * requested.
     */
    private String mUserAgent = null;

    private UserAgentManager() {
    }

    /**
     * Get an instance of {@link UserAgentManager}.
     * @return instance of UserAgentManager
     */
    public static UserAgentManager getInstance() {
        if (instance == null) {
            instance = new UserAgentManager();
        }
        return instance;
    }

    /**
     * Generate User-Agent when application starting.
     * @param ctx application context.
     */
    public void generateUserAgentForApp(final Context ctx) {
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.v(TAG, "Generate User-Agent with new API above Android verion 16.");
            // new Handler() needs a Looper on the calling thread, so call this from the main
            // thread or another looper thread. The work runs on a later turn of that loop, not
            // inside this call.
            Handler h = new Handler();
            final Handler innerH = h;
            final Runnable r = new Runnable() {
                @Override
                public void run() {
                    // If the platform call fails, the default is empty and the custom agent begins
                    // with a space, as in " CP_QUASALIX (01; ...)".
                    mDefaultUserAgent = getDefaultUserAgentFromNewAPI(ctx);
                    mUserAgent = getUserAgentForApp(ctx, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
                }
            };
            innerH.post(r);
        } else {
            Handler h = new Handler();
            final Handler innerH = h;

            final Runnable r;
            r = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Below 4.2 there is no static default-agent API, so the non-public
                        // WebSettings constructor is invoked with a null WebView to read the agent
                        // without creating a view.
                        Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                        constructor.setAccessible(true);
                        try {
                            WebSettings webSettings = constructor.newInstance(ctx, null);
                            mDefaultUserAgent = webSettings.getUserAgentString();
                            Log.v(TAG, "Generate User-Agent using reflection.");
                        } finally {
                            // Accessibility is reset even when the constructor throws.
                            constructor.setAccessible(false);
                        }
                    } catch ( RuntimeException e ){
                        // Both failure branches fall back to building a real WebView and reading
                        // its settings.
                        Log.v(TAG, "Generate User-Agent with WebView. RuntimeException occured.");
                        mDefaultUserAgent = new WebView(ctx).getSettings().getUserAgentString();
                    } catch (Exception e) {
                        Log.v(TAG, "Generate User-Agent with WebView. Exception occured.");
                        mDefaultUserAgent = new WebView(ctx).getSettings().getUserAgentString();
                    } finally{
                        // Runs in finally, so the custom agent is built from whatever default
                        // either branch obtained. An agent that is already cached is kept.
                        mUserAgent =  getUserAgentForApp(ctx, mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
                    }
                }
            };
            innerH.post(r);
       }
    }

    /**
     * Set User-Agent for specific webView.
     * @param webView
     */
    public void setUserAgentForApp(WebView webView) {
        WebSettings settings = webView.getSettings();

        // If the posted generation has not run yet, the agent is built right away from this
        // WebView's current default instead.
        if ( mUserAgent == null ) {
            mDefaultUserAgent = settings.getUserAgentString();
            mUserAgent =  getUserAgentForApp(webView.getContext(), mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME);
            Log.d(TAG, "setUserAgentForApp(WebView), new value: "+mUserAgent);
        } else {
            Log.d(TAG, "setUserAgentForApp(WebView), current existing value: "+mUserAgent);
        }

        // Applied on every call, because each WebView has its own settings.
        settings.setUserAgentString(mUserAgent);
    }

    public void reloadUserAgentForApp(WebView webView) {
        // reload=true rebuilds even when a value is cached, for example to pick up a changed
        // STORE_NAME. It reuses the stored default, so one of the generating paths must have set
        // it first.
        mUserAgent =  getUserAgentForApp(webView.getContext(), mDefaultUserAgent, APP_NAME, APP_ID, STORE_NAME, true);
        webView.getSettings().setUserAgentString(mUserAgent);
    }


    /**
     * Generate User-Agent for this application.
     * @param context
     * @param defautUserAgent
     * @param appName
     * @param appId
     * @param storeName
     * @return
     */
    private String getUserAgentForApp(Context context, String defautUserAgent, String appName,
                                      String appId, String storeName) {
        Log.d("user agent", defautUserAgent);
        return getUserAgentForApp(context, defautUserAgent, appName, appId, storeName,false);
    }

    private String getUserAgentForApp(Context context, String defautUserAgent, String appName,
                                      String appId, String storeName, boolean reload) {
        Log.d("user agent", defautUserAgent);
        // Without reload, the first computed value wins. Both overloads write the field as well as
        // returning it.
        if(mUserAgent==null || reload){
            // Reusing such a default avoids appending a second suffix when a WebView's settings
            // already carry the custom string.
            if(defautUserAgent.contains(appName) && defautUserAgent.endsWith(")")){//assume that already use customized
                mUserAgent = defautUserAgent;
            } else {
                // Used when the context is null or the package lookup fails.
                String version = "1.0.0";

                if (context != null) {
                    try {
                        String packageName = context.getPackageName();
                        version = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
                    } catch (PackageManager.NameNotFoundException ignored) {}
                }

                // densityDpi is the integer density bucket, for example 480 on an xxhdpi screen.
                String dpi = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);

                String advertisingId = UserData.getAdvertisingId(context);

                String deviceId = XCOUtil.getDeviceID(context);

                // With version 2.3.1 and 480 dpi the result is "<default> CP_QUASALIX (01; 2.3.1;
                // playstore; 480; <advertising id>; <device id>)".
                mUserAgent = String.format("%s %s (%s; %s; %s; %s; %s; %s)", defautUserAgent, appName, appId, version, storeName, dpi, advertisingId, deviceId);
            }
        }

        return mUserAgent;
    }

    /**
     * Get default User-Agent of Android set by system.
     * Must call generateUserAgentForApp in Application onCreate before use.
     * @param context
     * @return
     * @throws IllegalAccessException
     */
    private String getDefaultUserAgent(Context context) throws IllegalAccessException {
        // On 4.2 and above the default is filled in lazily. Older versions can only get it from
        // generateUserAgentForApp, so the exception means that call has not run or has not
        // finished.
        if (mDefaultUserAgent == null ) {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mDefaultUserAgent = getDefaultUserAgentFromNewAPI(context);
                Log.d("user agent", mDefaultUserAgent);
            } else {
                throw new IllegalAccessException("Must call generateUserAgentForApp function before use.");
            }
        }
        return mDefaultUserAgent;
    }

    /**
     * Get default User-Agent set by system in android 4.2 (JELLY_BEAN_MR1) and above.
     * @return
     */
    private String getDefaultUserAgentFromNewAPI(Context context) {
        try {
            // The static API exists from 4.2 on, and any exception it throws is swallowed.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return WebSettings.getDefaultUserAgent(context);
            }
        }
        catch (Exception e) {
        }

        // Older versions and failures give an empty string instead of null.
        return "";
    }
}
