/*
 * Builds and fires the push-engagement calls: a member login, an anonymous login, a logout and a
 * message-open event. A single lazily created instance keeps the application context. Each public
 * method fills a fresh EmarsysLoginEndPointApi, EmarsysLogoutEndPointApi or
 * EmarsysMessageEndPointApi with params from device info, the Pushwoosh hardware ID and push
 * token, and member biodata, then calls execute with a null listener. The member login first loads
 * biodata through BiodataApi and only sends once it has a member number. The three API classes
 * also read the static credential getters for basic auth.
 */
package id.co.quasalix.pushwoosh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.pushwoosh.PushManager;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.gcm.CustomNotificationManager;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.util.ConvertUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EmarsysSingleton {
    @SuppressLint("StaticFieldLeak")
    private static EmarsysSingleton instance;

    public static EmarsysSingleton getInstance(Context context) {
        // Only the first caller's context is used, and its application context is stored so the
        // static field does not keep an Activity alive.
        if (instance == null) {
            instance = new EmarsysSingleton(context.getApplicationContext());
        }
        return instance;
    }

    private Context context;

    /**
     * Used both as the basic-auth user name in the API classes and as the application_id param in
     * every request built here.
     */
    public static String getUsername() {
        return "YOUR_EMARSYS_APPLICATION_ID";
    }

    public static String getPasswordAuth() {
        return "YOUR_EMARSYS_APPLICATION_PASSWORD";
    }

    private EmarsysSingleton(Context context) {
        this.context = context;
    }

    public void setLoginUserLoginEndPoint() {
        // The GMT calendar only supplies the current instant. SimpleDateFormat formats it in the
        // device's default time zone, so the pattern Z yields that zone's offset, for example
        // +0700 on a device set to UTC+7.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = calendar.getTime();
        DateFormat date = new SimpleDateFormat("Z", Locale.getDefault());
        String localTime = date.format(currentLocalTime);

        String _versionName = "";
        // If the package lookup fails, the version stays the empty string and is still sent as
        // application_version.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            _versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Copied to a final local so the anonymous listener below can capture it; localTime is
        // captured the same way.
        final String versionName = _versionName;

        new BiodataApi(context, new ApiListener() {
            // Nothing is sent on error, so a failed biodata load means no member login call.
            @Override
            public void apiListenerOnError(BaseApi api, String message) {

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The cached path reads the stored biodata from AppData instead of from the api
                // object.
                BiodataDetail biodataDetail = AppData.getInstance(context).getBiodataDetail();

                hitLoginApi(biodataDetail, localTime, versionName);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                BiodataDetail biodataDetail = (BiodataDetail) response.docs;

                hitLoginApi(biodataDetail, localTime, versionName);
            }
        }).execute();
    }

    private void hitLoginApi(BiodataDetail biodataDetail, String localTime, String versionName) {
        // Each link in the chain is null-checked and memNO must be non-empty; otherwise no request
        // is made at all.
        if (biodataDetail != null && biodataDetail.details != null && biodataDetail.details.memNO != null && biodataDetail.details.memNO.length() > 0) {
            EmarsysLoginEndPointApi loginEndPointApi = new EmarsysLoginEndPointApi(context, null);
            loginEndPointApi.addParam("application_id", getUsername(), false);
            loginEndPointApi.addParam("hardware_id", PushManager.getPushwooshHWID(context), false);
            loginEndPointApi.addParam("platform", "android", false);

            // A fixed contact_field_id is paired with memNO as contact_field_value; these two
            // params are the ones the anonymous login leaves out.
            loginEndPointApi.addParam("contact_field_id", "8881", false);
            loginEndPointApi.addParam("contact_field_value", biodataDetail.details.memNO, false);

            loginEndPointApi.addParam("language", Locale.getDefault().getLanguage(), false);
            loginEndPointApi.addParam("timezone", localTime, false);
            loginEndPointApi.addParam("device_model", Build.MODEL, false);
            loginEndPointApi.addParam("application_version", versionName, false);
            loginEndPointApi.addParam("os_version", Build.VERSION.RELEASE, false);
            loginEndPointApi.addParam("push_token", PushManager.getPushToken(context), false);

            loginEndPointApi.execute();
        }
    }

    /**
     * An anonymous login that sends the same device params as hitLoginApi minus the contact
     * fields, nine in all, with the push token sent as the string "false".
     */
    public void setNotLoginUserLoginEndPoint() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = calendar.getTime();
        DateFormat date = new SimpleDateFormat("Z", Locale.getDefault());
        String localTime = date.format(currentLocalTime);

        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        EmarsysLoginEndPointApi api = new EmarsysLoginEndPointApi(context, null);
        api.addParam("application_id", getUsername(), false);
        api.addParam("hardware_id", PushManager.getPushwooshHWID(context), false);
        api.addParam("platform", "android", false);
        api.addParam("language", Locale.getDefault().getLanguage(), false);
        api.addParam("timezone", localTime, false);
        api.addParam("device_model", Build.MODEL, false);
        api.addParam("application_version", versionName, false);
        api.addParam("os_version", Build.VERSION.RELEASE, false);
        api.addParam("push_token", "false", false);
        api.execute();
    }

    /**
     * Logout sends only the application and hardware IDs.
     */
    public void setLogoutUserLogoutEndPoint() {
        EmarsysLogoutEndPointApi api = new EmarsysLogoutEndPointApi(context, null);
        api.addParam("application_id", getUsername(), false);
        api.addParam("hardware_id", PushManager.getPushwooshHWID(context), false);
        api.execute();
    }

    /**
     * A PUSH_INTENT_MSG_ID extra wins over the data bundle; with neither, the event is sent with
     * no sid param.
     */
    public void setOpenMessage(Intent mIntent) {
        EmarsysMessageEndPointApi messageEndPointApi = new EmarsysMessageEndPointApi(context, null);
        messageEndPointApi.addParam("application_id", getUsername(), false);
        messageEndPointApi.addParam("hardware_id", PushManager.getPushwooshHWID(context), false);

        if (mIntent.hasExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID)) {
            messageEndPointApi.addParam("sid", mIntent.getStringExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID));
        } else if (mIntent.hasExtra("data")) {
            // Takes the piece between the third and fourth double quotes. For example,
            // {"sid":"abc"} splits into {, sid, :, abc, } and index 3 gives abc. A value with
            // fewer than three quotes sends the event without a sid.
            String[] parts = ConvertUtil.toString(mIntent.getBundleExtra("data").get("u")).split("\"");
            if (parts.length > 3) {
                String sid = parts[3];
                // Escaped quotes leave backslashes in the piece: a u value of {\"sid\":\"abc\"}
                // yields abc\ at index 3, and removing every backslash gives abc.
                if (sid.contains("\\"))
                    sid = sid.replace("\\", "");
                Log.d("emarsys", "sid : " + sid);
                messageEndPointApi.addParam("sid", sid);
            }
        }
        messageEndPointApi.execute();
    }
}
