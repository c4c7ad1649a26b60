/*
 * Checks a server emergency notice and, when it is newer than the one recorded in UserData, shows
 * a blocking alert. The clear-cache alert clears the cache and reopens home; the force-update
 * alert clears the cache, opens the Play Store listing and finishes the activity. test() calls
 * EmergencyApi; its response compares docs.delta with the stored appEmergencyDelta, then tries the
 * clear-cache notice first and the force-update notice only when clear-cache showed nothing. The
 * private test overload filters by delta and app version range, and show keeps at most one dialog
 * open through the dialog field.
 */
package id.co.quasalix.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.emergency.ClearCache;
import id.co.quasalix.emergency.EmergencyApi;
import id.co.quasalix.emergency.EmergencyData;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.mainpage.version.VersionApi;
import id.co.quasalix.mainpage.version.VersionCompare;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.util.ConvertUtil;

public class Emergency {

	private MainActivity mainActivity;
	/**
	 * Last dialog built by show; while it is still showing, further calls to show do nothing.
	 */
	private Dialog dialog;
	
	enum ActionType {
		DO_CLEAR_CACHE,
		DO_FORCE_UPDATE
	}
	
	public Emergency(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public void test() {
		
		ApiListener listener = new ApiListener() {
			
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				
				EmergencyData docs = (EmergencyData) response.docs;
				if(docs == null) return;
				
				UserData userData = AppData.getInstance(mainActivity).getUserData();
				
				// On the first run the server delta only becomes the baseline and nothing is
				// shown, so an existing notice is not displayed.
				if(userData == null) {
					userData = new UserData();
					userData.appEmergencyDelta = docs.delta;
					AppData.getInstance(mainActivity).setUserData(userData);
					return;
				}
				
				// Zero means no baseline yet; after storing it the check below returns because
				// both deltas are equal.
				if(userData.appEmergencyDelta == 0) {
					userData.appEmergencyDelta = docs.delta;
					AppData.getInstance(mainActivity).setUserData(userData);
				}
				
				// Example: stored 5 with server 5 returns here; server 6 goes on to the actions.
				if(userData.appEmergencyDelta >= docs.delta) {
					return;
				}
				
				
				// clear cache or force update
				if(test(userData, docs.clearCache, ActionType.DO_CLEAR_CACHE)) {
					return;
				}
				else {
					test(userData, docs.forceUpdate, ActionType.DO_FORCE_UPDATE);
				}
			}
			
			@Override
			public void apiListenerOnError(BaseApi api, String statusText) {
				
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				
			}
		};
		
		EmergencyApi api = new EmergencyApi(mainActivity, listener);
		api.execute();
	}
	
	/**
	 * Returns true once a notice passes the delta and version filters, even if show then declines
	 * to open the dialog.
	 */
	private boolean test(UserData userData, ClearCache clearCache, ActionType actionType) {
		
		if(clearCache == null) {
			return false;
		}
		
		if(clearCache.delta <= userData.appEmergencyDelta) {
			return false;
		}
		
		// After trimming, an empty bound counts as absent and is not checked.
		String min = ConvertUtil.toString(clearCache.min).trim();
		String max = ConvertUtil.toString(clearCache.max).trim();
		
		// The comparison against min must be GREATER and the comparison against max must not be
		// GREATER for the notice to apply.
		if(min.length() > 0 &&
				max.length() > 0) {
			// min
			VersionCompare versionCompare = VersionApi.versionCompare(mainActivity, min);
			if(versionCompare != VersionCompare.GREATER) return false;

			// max
			versionCompare = VersionApi.versionCompare(mainActivity, max);
			if(versionCompare == VersionCompare.GREATER) return false;
		}
		else if(min.length() > 0) {
			
			// min
			VersionCompare versionCompare = VersionApi.versionCompare(mainActivity, min);
			if(versionCompare != VersionCompare.GREATER) return false;
		}
		else if(max.length() > 0) {
			
			// max
			VersionCompare versionCompare = VersionApi.versionCompare(mainActivity, max);
			if(versionCompare == VersionCompare.GREATER) return false;
		}
		
		switch (actionType) {
		
		case DO_CLEAR_CACHE:
			
			show(clearCache.message, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					
					SettingActivity.clearCache(mainActivity, new Runnable() {
						
						@Override
						public void run() {
							dialog.dismiss();
							// Clears the field after dismissal so the reference does not outlive
							// the dialog.
							Emergency.this.dialog = null;
							
							MainPageActivity.open(mainActivity, MainTabType.HOME, true);
						}
					});
				}
			});
			break;

		case DO_FORCE_UPDATE:
			
			// UserData is read again from AppData before the stored delta is changed.
			userData = AppData.getInstance(mainActivity).getUserData();
			// Lowering the stored delta, e.g. 5 to 4, keeps the same server notice passing the
			// delta checks on the next run.
			userData.appEmergencyDelta--;
			AppData.getInstance(mainActivity).setUserData(userData);
			
			show(clearCache.message, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					
					SettingActivity.clearCache(mainActivity, new Runnable() {
						
						@Override
						public void run() {
							dialog.dismiss();
							
							// The store opens first, then the activity finishes.
							playStore();
							mainActivity.finish();
						}
					});
				}
			});
			break;
		}
		
		
		return true;
	}
	
	/**
	 * Tries the market: scheme first and falls back to the web listing when no activity handles
	 * it.
	 */
	private void playStore() {
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + mainActivity.getPackageName()));
			mainActivity.startActivity(intent);
		}
		catch(ActivityNotFoundException ex) {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
			mainActivity.startActivity(intent);
		}
		
	}
	
	private void show(String message, DialogInterface.OnClickListener positiveListener) {
		
		// A finishing or destroyed activity cannot host the dialog; isDestroyed is only checked
		// from API 17.
		if(mainActivity != null) {
			
			if(mainActivity.isFinishing()) return;
			
			if(Build.VERSION.SDK_INT >= 17 && mainActivity.isDestroyed()) {
				
				return;
			}
		}
		
		if(dialog != null && dialog.isShowing()) return;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle(mainActivity.getString(R.string.alert));
		builder.setMessage(message);
		// The single button, labelled ok, runs the action; a touch outside the dialog does not
		// close it.
		builder.setNegativeButton(R.string.ok, positiveListener);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
