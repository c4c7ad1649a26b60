/*
 * Obtains a GCM token on the IntentService worker thread and stores it in AppData. It then checks
 * the token with the server and registers it. generateGCMKey saves the token and calls
 * checkGCMKey. That method's listener either fetches a fresh token once, guarded by keyRetried, or
 * calls sendGCMKey. A successful sendGCMKey triggers PushSetUpdateApi. onHandleIntent sends
 * REGISTRATION_COMPLETE after generateGCMKey returns.
 */
package id.co.quasalix.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.gcm.api.PushInfo;
import id.co.quasalix.gcm.api.PushInfoApi;
import id.co.quasalix.gcm.api.PushInfoData;
import id.co.quasalix.gcm.api.PushKeyUpdateApi;
import id.co.quasalix.gcm.api.PushSetUpdateApi;
import id.co.quasalix.util.ConvertUtil;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";

    /**
     * Held per service instance; it limits the token re-fetch to one per instance.
     */
    private boolean keyRetried;

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // TAG is a string literal, which Java interns, so every instance locks the same object and
        // token generation is serialised.
        synchronized (TAG) {
            generateGCMKey();


        }
        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void generateGCMKey() {
    	GCMData gcmData = AppData.getInstance(this).getGCMData();
    	// Starts from the saved GCMData so its other fields are kept; a new object is used only
    	// when none is stored.
    	if (gcmData == null) gcmData = new GCMData();
        try {
        	InstanceID instanceID = InstanceID.getInstance(this);
            String senderId = getString(R.string.gcm_defaultSenderIdForGCM);

            // The token is saved with gcmOff cleared before the server check, so it stays stored
            // even if the check fails.
            gcmData.gcmKey = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.d("GCMKey", "GCM key received");
            gcmData.gcmOff = false;

			AppData.getInstance(this).setGCMData(gcmData);

		    checkGCMKey(gcmData.gcmKey);

        } catch (Exception e) {
        	// getToken threw, so gcmKey keeps its earlier value. gcmOff is still cleared and
        	// saved, and no server call is made.
        	LogHelper.d("GCMKU", ConvertUtil.toString(e.getMessage()));
			gcmData.gcmOff = false;
			AppData.getInstance(this).setGCMData(gcmData);
        }
    }

	/**
	 * failure == 1 means the server rejected the key, and a new one is fetched once. Any other result,
	 * or an error, sends the key. A null body stops here.
	 */
	private void checkGCMKey(final String pushKey) {
		PushInfoApi api = new PushInfoApi(RegistrationIntentService.this, new ApiListener() {

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				PushInfo pushInfo = (PushInfo)apiResponse.docs;

				if (pushInfo == null) return;

				if (pushInfo.failure == 1) {
        			AppData.getInstance(RegistrationIntentService.this).addGCMLog("Invalid GCM Key");
        			if (keyRetried) return;
        			keyRetried = true;
        			// The new token is fetched on an AsyncTask background thread rather than on
        			// the thread that delivers this callback.
        			new AsyncTask<Void, Void, Void>() {

        				@Override
        				protected Void doInBackground(Void... params) {
        					generateGCMKey();
        					return null;
        				}

        			}.execute();
        		} else {
        			sendGCMKey();
        		}
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {

			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {
				sendGCMKey();
			}
		});
		api.addParam("pushKey", pushKey);
		api.execute();
	}

	private void sendGCMKey() {
		// Only a response whose errCode is "0" leads to PushSetUpdateApi, which runs without a
		// listener. Errors and cached results do nothing.
		PushKeyUpdateApi api = new PushKeyUpdateApi(this, new ApiListener() {

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
				PushInfoData pushInfoData = (PushInfoData)apiResponse.json;

				if (pushInfoData == null || !"0".equalsIgnoreCase(pushInfoData.errCode)) return;

				(new PushSetUpdateApi(RegistrationIntentService.this, null)).execute();
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {

			}

			@Override
			public void apiListenerOnError(BaseApi api, String errorMessage) {

			}
		});
		api.execute();
    }
}
