/*
 * Sends device details and a notification preference by POST to the push set endpoint. The
 * constructor adds fixed OS and app codes, the OS release, advertising ID, model, version code and
 * a tablet or phone type, then calls init. Subclasses override init to choose the remaining
 * parameters and the mode.
 */
package id.co.quasalix.gcm.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.QuasalixUtil;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class PushSetUpdateApi extends PostApi {


    public PushSetUpdateApi(Context context, ApiListener apiListener) {
        super(context, apiListener);

        addParam("osTypCd", "02");
        addParam("osName", "Android");
        addParam("osVersion", Build.VERSION.RELEASE, false);
        addParam("deviceId", UserData.getAdvertisingId(context), false);
        addParam("deviceNm", Build.MODEL, false);
        addParam("appId", "01");
        addParam("appVersion", Integer.toString(getAppVersion()), false);
        // Tablets are sent as device type 04 and all other devices as 02.
        addParam("deviceType", QuasalixUtil.isTablet(context)?"04":"02", false);

        // init is called last, so its parameters follow the common ones. An override runs before
        // any subclass constructor body, so it may rely only on state that the parent constructors
        // set up.
        init();
    }

    protected void init() {
        addParam("modelNm", Build.MODEL, false);
        addParam("mode", getMode(), false);
        addParam("groups", getGroups());
    }

    /**
     * Builds the groups JSON by string concatenation: one group 02 holding a single bool item
     * whose value is the inverse of gcmOff. When gcmOff is true, ConvertUtil's form of false is
     * sent. A null GCMData is replaced by a default instance first.
     */
    protected String getGroups() {
        GCMData gcmData = AppData.getInstance(context).getGCMData();
        if ( gcmData == null ) gcmData = new GCMData();
        return "{\"groups\":[{\"groupId\":\"02\",\"items\":[{\"dataType\":\"bool\",\"value\":"+ ConvertUtil.toString(!gcmData.gcmOff) + ",\"name\":\"NOTI_SHP_EVT_BNFT_INST_YN\"}]}]}";
    }

    @Override
    protected String getUrl() {
        String url = APIResManager.SECURE_API_QUASALIX_DOMAIN;
        url += "/api/push/set.do";
        return url;
    }

    protected String getMode() {
        return "update";
    }

    /**
     * Returns the installed versionCode, or 0 when the package manager cannot find this package.
     */
    private int getAppVersion(){
        PackageManager packageManager = context.getPackageManager();
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    protected Type getGsonType() {
        return null;
    }

    @Override
    protected long getIntervalCache() {
        return 0L;
    }

    @Override
    protected void onResponse(BaseApi baseApi, ApiResponse apiResponse) {

    }

    @Override
    protected String getName() {
        return "PushSetUpdateApi";
    }
}
