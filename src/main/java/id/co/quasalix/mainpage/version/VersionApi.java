/*
 * Fetches app info from the secure domain's /api/v3/app/info endpoint as a GET request, turns the
 * response's docs into a Version and stores it in AppData. It also offers a static helper that
 * compares the installed versionName with another dotted version string.
 */
package id.co.quasalix.mainpage.version;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.mainpage.cache.Version;

import java.lang.reflect.Type;

public class VersionApi extends GetApi{

    /**
     * Returns LESS, EQUAL or GREATER for the installed version measured against ver, and INVALID
     * when either string is null or the package lookup fails. For example, installed 1.10 against
     * 1.9 gives GREATER at the second part, and 1.2 against 1.2.0 gives EQUAL.
     */
    public static VersionCompare versionCompare(Context context, String ver){
        try {
            String v1 = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (v1 == null) return VersionCompare.INVALID;

            String[] vals1 = v1.split("\\.");
            if (ver == null) return VersionCompare.INVALID;
            String[] vals2 = ver.split("\\.");

            // Loops over the longer array so that extra trailing parts still take part in the
            // comparison.
            int max = vals1.length > vals2.length ? vals1.length : vals2.length;

            // compare part by part; missing or non-numeric parts count as 0
            for (int j = 0; j < max; j++) {
                int num1 = 0;
                if (j < vals1.length) {

                    try {
                        num1 = Integer.parseInt(vals1[j]);
                    } catch (NumberFormatException e) {
                        num1 = 0;
                    }
                }
                int num2 = 0;
                if (j < vals2.length) {
                    try {
                        num2 = Integer.parseInt(vals2[j]);
                    } catch (NumberFormatException e) {
                        num2 = 0;
                    }
                }


                if (num1 == num2) {
                    continue;
                } else if (num1 < num2) {
                    return VersionCompare.LESS;
                } else {
                    return VersionCompare.GREATER;
                }

            }

            return VersionCompare.EQUAL;
        } catch (PackageManager.NameNotFoundException e) {
            return VersionCompare.INVALID;
        }
    }

    public VersionApi(Context context, ApiListener listener) {
        super(context, listener);
    }

    @Override
    protected String getUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/api/v3/app/info";
    }

    @Override
    protected void onResponse(BaseApi api, ApiResponse response) {
        // The cast depends on getGsonType having told Gson to build docs as a Version.
        Version version = (Version) response.docs;
        AppData.getInstance(context).setVersion(version);
    }

    @Override
    protected Type getGsonType() {
        return new TypeToken<ApiResponse<Version>>() {}.getType();
    }

    @Override
    protected long getIntervalCache() {
        // The product is 21,600,000, which the base class receives as the cache interval.
        return 1000 * 60 * 60 * 6;
    }

    @Override
    protected String getName() {
        return "VersionApi";
    }
}
