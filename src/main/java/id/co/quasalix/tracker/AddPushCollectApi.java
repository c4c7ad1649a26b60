/*
 * Builds a one-way GET request to a collection endpoint and fills in its device, platform, app and
 * member parameters in the constructor, so callers only add event-specific parameters before
 * calling execute. The constructor reads the installed app's version name, the advertising id, the
 * platform SDK level and a hashed member number from cached biodata. The response is ignored, the
 * cache interval is zero and retry on connection failure is turned off.
 * MultipleInstallBroadcastReceiver uses it by adding an install event and the referrer.
 */
package id.co.quasalix.tracker;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.GetApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.util.StringUtil;

import java.lang.reflect.Type;

public class AddPushCollectApi extends GetApi {
	
	public AddPushCollectApi(Context context, ApiListener apiListener) {
		super(context, apiListener);
		
		// Fallback version name, kept only when the package manager cannot find this app's own
		// package.
		String versionName = "3.9.2";
		PackageInfo packageInfo;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		addParam("hwid", UserData.getAdvertisingId(context));
		addParam("pla", "ANDROID");
		addParam("v", Integer.toString(Build.VERSION.SDK_INT));
		addParam("appv", versionName);
		// "0" is sent when no cached biodata with a member number exists; otherwise the member
		// number is replaced by its SHA-256 hash, so this parameter never carries the plain value.
		String memno = "0";
		BiodataDetail biodataDetail = AppData.getInstance(context).getBiodataDetail();
		if (biodataDetail != null && biodataDetail.details != null && biodataDetail.details.memNO != null) {
			memno = StringUtil.sha256(biodataDetail.details.memNO);
		}
		addParam("memno", memno);
	}
	
	@Override
	protected void onResponse(BaseApi api, ApiResponse response) {
	}
	
	@Override
	protected long getIntervalCache() {
		return 0;
	}
	
	@Override
	protected boolean canRetryOnConnectionFailure() {
		return false;
	}
	
	@Override
	protected String getName() {
		return "AddPushCollectApi";
	}
	
	@Override
	protected String getUrl() {
		// The quasalix.server setting points the tracker at another server too.
		return System.getProperty("quasalix.server", "http://addpush.com") + "/elev/collect.php";
	}
	
	@Override
	protected Type getGsonType() {
		return null;
	}
}
