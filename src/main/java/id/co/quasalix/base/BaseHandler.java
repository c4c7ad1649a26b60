/*
 * Dispatches messages to this handler by their HandlerType ordinal and drives the LINE sign-in
 * sequence. LINE_LOGGED fetches the LINE profile through the SDK and reposts it as JSON in a
 * LINE_PROFILE message. onLineProfile then parses the profile and calls LineInfoApi, and the
 * returned status decides between showing the server message, opening MyQuasalix, or calling
 * loginLine. loginLine runs LoginLineApi, pulls a redirect URL out of the returned HTML, stores an
 * encrypted session and opens the screen chosen by the bundle's referrer or returnUrl. Profile and
 * LineInfoApi failures report through onLineFailed with a numeric code, while loginLine errors
 * show their own dialog. Every step shares the context field and casts it to LoginActivity or
 * MainActivity where those screens need extra work.
 */
package id.co.quasalix.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.appfeedback.AppFeedbackActivity;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.DailyRewardLoginApi;
import id.co.quasalix.login.Encryption;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.login.line.LineInfoApi;
import id.co.quasalix.login.line.LineResult;
import id.co.quasalix.login.line.LoginLineApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.net.URLDecoder;

import jp.elvivan.android.sdk.LineSdkContextManager;
import jp.elvivan.android.sdk.model.Profile;

public class BaseHandler extends Handler {

	private static final String PROFILE = "profile";
	private static final String RETURN_URL = "returnUrl";
	
	/**
	 * Host for toasts, dialogs and navigation; branches below check whether it is a LoginActivity,
	 * MainActivity or plain Activity.
	 */
	private Context context;

	public BaseHandler(Context context) {
		this.context = context;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.what must be a HandlerType ordinal, e.g. 3 selects LINE_PROFILE; a value outside the
		// enum's range throws ArrayIndexOutOfBoundsException, and DIALOG_OK falls through to
		// default.
		switch (HandlerType.values()[msg.what]) {
		
		case OOM:
			Toast.makeText(context, "OOM", Toast.LENGTH_LONG).show();
			break;
			
		case LINE_FAILED:
			onLineFailed(msg.arg1);
			break;
			
		case LINE_LOGGED:
			onLineLogged(msg.getData());
			break;
			
		case LINE_PROFILE:
			onLineProfile(msg.getData());
			break;

		case UPDATE_INBOX:
			((MainActivity)context).setInboxCount();
			break;

		case CHECK_EMERGENCY:
			// Emergency checks run only when the host is a MainActivity.
			if(context instanceof MainActivity)
				((MainActivity)context).checkEmergency();
			break;

		case LOGGED:
			if(context instanceof LoginActivity)
				((LoginActivity)context).finish();
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * The code in the dialog tells the failing step apart: 2 for SDK cancel or failure, 3 for a
	 * missing profile key, 4 for a null profile string, 6 for a LineInfoApi error.
	 */
	private void onLineFailed(int arg) {
		
		SimpleAlertDialog.show(context, "LINE", "Konek ke LINE gagal (" + arg + ")");
		
		loginProgressFinished();
	}
	
	private void onLineProfile(final Bundle bundle) {
		
		// The bundle is expected to carry profile JSON under PROFILE, as onLineLogged builds it.
		if(bundle == null ||
				bundle.containsKey(PROFILE) == false) {
			
			onLineFailed(3);
			return;
		}
		
		String profileStr = bundle.getString(PROFILE);
		
		if(profileStr == null) {
			
			onLineFailed(4);
			return;
		}
		
		Gson gson = new Gson();
		final Profile profile = gson.fromJson(profileStr, new TypeToken<Profile>(){  }.getType());
		
		if(profile == null) return;
		
		ApiListener listener = new ApiListener() {
			
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				
				// The response docs are expected to be a LineResult whose status picks the branch
				// below.
				LineResult r = (LineResult)response.docs;
				
				// Status 2 and 3 show the server message and then open MyQuasalix, status 4 only
				// shows the message, and any other status continues to loginLine.
				switch (r.status) {
				
				default: {
					// The original bundle is passed on so loginLine can still read referrer and
					// returnUrl.
					loginLine(bundle, profile, r);
					break;
				}
				
				case 3: {
					
					// Each status branch ends the login progress before it shows a dialog or
					// navigates.
					loginProgressFinished();
					
					if(context != null) {
						
						if(context instanceof Activity) {
							
							Activity activity = (Activity)context;
							
							// A finishing or destroyed activity cannot host a dialog, so
							// MyQuasalix is opened directly. isDestroyed exists only from API 17,
							// hence the version check.
							if(activity.isFinishing()) {
								MyQuasalixActivity.open(context);
								return;
							}
							else if(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
								MyQuasalixActivity.open(context);
								return;
							}
						}
						
						SimpleAlertDialog.showNotUsekey(context,
								R.string.line,
								"Hi " + profile.displayName + "\n\n" + r.message,
								(dialog, which) -> MyQuasalixActivity.open(context)
						);
					}
					else {
						
						MyQuasalixActivity.open(null);
					}
					
					break;
				}
				
				case 2: {

					loginProgressFinished();
					
					if(context == null) {
						
						MyQuasalixActivity.open(null);
						return;
					}
					
					if(context instanceof Activity) {
						
						Activity activity = (Activity)context;
						
						if(activity.isFinishing()) {
							MyQuasalixActivity.open(context);
							return;
						}
						else if(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
							MyQuasalixActivity.open(context);
							return;
						}
					}
					
					SimpleAlertDialog.showNotUsekey(context,
							R.string.line,
							"Hi " + profile.displayName + "\n\n" + r.message,
							(dialog, which) -> MyQuasalixActivity.open(context)
					);
					
					break;
				}
				
				// Unlike statuses 2 and 3, status 4 never navigates; if the activity is finishing
				// or destroyed it shows nothing at all.
				case 4: {
					
					loginProgressFinished();
					
					if(context != null) {
						
						if(context instanceof Activity) {
							
							Activity activity = (Activity)context;
							
							if(activity.isFinishing()) {
								return;
							}
							else if(Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
								return;
							}
						}
						
						SimpleAlertDialog.showNotUsekey(context,
								R.string.line,
								"Hi " + profile.displayName + "\n\n" + r.message,
								(dialog, which) -> dialog.dismiss()
						);
					}
					
					break;
				}
					
				}
			}
			
			@Override
			public void apiListenerOnError(BaseApi api, String statusText) {
				
				onLineFailed(6);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
			}
		};
		// The profile must be set before execute; the outcome arrives in the listener above.
		LineInfoApi api = new LineInfoApi(context, listener);
		api.setProfile(profile);
		api.execute();
	}

	/**
	 * Signs in with the e-mail from LineResult and the LINE mid as password, then parses the HTML
	 * response for its redirect.
	 */
	private void loginLine(final Bundle bundle, final Profile profile, final LineResult r) {
		
		ApiListener listener = new ApiListener() {
			
			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

				loginProgressFinished();
				
				String html = ConvertUtil.toString(response.json);
				
				String url = null;
				// Takes the text after "location.replace('" up to the closing "'" and URL-decodes it.
				// If decoding fails, the raw text is kept.
				int i = html.indexOf("location.replace('");
				if(i >= 0) {
					i += "location.replace('".length();
					int j = html.indexOf("'", i);
					if(j >= 0) {
						url = html.substring(i, j);
						if(url.length() > 0) {
							try {
								url = URLDecoder.decode(url, "UTF-8");
							}
							catch(Exception ex) {}
						}
					}
				}
				
				// No redirect found: go straight to the home tab without checking an error code or
				// writing a session.
				if(url == null) {
					
					MainPageActivity.openAfterLogin(context, MainTabType.HOME, r.email, null);
					if(context instanceof MainActivity) {
						((MainActivity)context).finish();
					}
					return;
				}
				
				Uri uri = Uri.parse(url);
				
				String errorCode = uri.getQueryParameter("errorCode");
				
				// Any errorCode that converts to a nonzero int shows the credentials message and
				// stops before the session is written.
				if(ConvertUtil.toInt(errorCode) != 0) {
					
					SimpleAlertDialog.show(context,
							"Login",
							"Silahkan cek alamat e-mail/password anda lalu coba lagi."
					);
					return;
				}
				
				new DailyRewardLoginApi(context, null).execute(true);
				
				Encryption encryption = Encryption.getInstance(context);
				// encrypt password
				byte[] enc = encryption.setEncrypt(profile.mid);
				
				// An existing session object is reused so its other fields are kept; only email, t
				// and enc are overwritten.
				Session session = AppData.getInstance(context).getSession();
				if(session == null) {
					session = new Session();
				}
				session.email = r.email;
				session.t = "sns";
				session.enc = enc;
				AppData.getInstance(context).setSession(session);
				
				// Member info is requested only after the new session has been saved.
				new MemberInfoApi(context, null).execute(true);
				
				// A referrer takes precedence over returnUrl; an index of -1 or one past the
				// enum's end falls back to the home tab.
				if(bundle.containsKey("referrer")) {
					
					int referrerIndex = bundle.getInt("referrer", -1);
					if(referrerIndex < 0 || referrerIndex >= LoginReferrer.values().length) {
						MainPageActivity.openAfterLogin(context, MainTabType.HOME, r.email, null);
					}
					else {
						LoginReferrer referrer = LoginReferrer.values()[referrerIndex];
						
						switch (referrer) {
						
						case MY_VIEW:
							ProductUserActivity.openMyViews(context, r.email);
							break;

						case WISH_LIST:
							ProductUserActivity.openWishList(context, r.email, false);
							break;

						case SELLER_FAV:
							ProductUserActivity.openFavSeller(context, r.email, false);
							break;

						case APP_FEEDBACK:
							AppFeedbackActivity.open(context, r.email);
							break;

						case SETTING:
							SettingActivity.open(context, r.email);
							break;

						case MY_QUASALIX:
							MyQuasalixActivity.open(context, r.email);
							break;

							case PRODUCT_DETAIL_WHITE_LIST:
							productDetailWhiteList(r.email);
							break;
							
						default:
							break;

							
						}
					}
				}
				else if(bundle.containsKey(RETURN_URL)) {
					
					// An empty returnUrl also falls back to the home tab.
					String returnUrl = ConvertUtil.toString(bundle.getString(RETURN_URL));
					if(returnUrl != null && returnUrl.length() > 0) {
						WebViewActivity.open(context, returnUrl, "", null, r.email);
					}
					else {
						MainPageActivity.openAfterLogin(context, MainTabType.HOME, r.email, null);
					}
				}
				else {
					MainPageActivity.openAfterLogin(context, MainTabType.HOME, r.email, null);
				}
				// A MainActivity host is finished once the next screen has been opened.
				if(context instanceof MainActivity) {
					((MainActivity)context).finish();
				}
			}
			
			@Override
			public void apiListenerOnError(BaseApi api, String statusText) {
				// Login errors end the progress and show a generic failure without a code.
				loginProgressFinished();
				SimpleAlertDialog.show(context, "LINE", "Konek ke LINE gagal");
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
			}
		};
		LoginLineApi api = new LoginLineApi(context, listener);
		api.setEmail(r.email);
		// The LINE mid serves as the password for this SNS login.
		api.setPassword(profile.mid);
		api.execute();
	}

	/**
	 * Opens the whitelisted product from cached user data, or MyQuasalix when there is none.
	 */
	private void productDetailWhiteList(String email){
		UserData userData = AppData.getInstance(context).getUserData();

		if (userData != null && userData.whiteList != null){
			// The product's image URL is built from whiteList.image through GlideImageView before
			// the detail page opens.
			ProductDetailPageActivity.open(context, userData.whiteList, GlideImageView.getImageUrl(context, userData.whiteList.image), null);
		} else {
			MyQuasalixActivity.open(context, email);
		}

	}

	/**
	 * Runs after the LINE SDK login. It fetches the profile asynchronously and reposts it as
	 * LINE_PROFILE. The new bundle carries only profile, returnUrl and referrer.
	 */
	private void onLineLogged(final Bundle param) {
		
		// sendMessageDelayed queues the follow-up messages on this handler, so they are handled by
		// handleMessage.
		LineSdkContextManager.getSdkContext().getApiClient().getMyProfile(future -> {

			switch (future.getStatus()) {

			case SUCCESS:
				Profile profile = future.getResponseObject();
				
				Bundle bundle = new Bundle();
				
				Gson gson = new Gson();
				bundle.putString(PROFILE, gson.toJson(profile));
				
				// Only returnUrl and referrer are copied from the incoming bundle; a null param
				// yields a bundle holding just the profile.
				if(param != null && param.containsKey(RETURN_URL)) {
					String returnUrl = ConvertUtil.toString(ConvertUtil.toString(param.getString(RETURN_URL)));
					bundle.putString(RETURN_URL, returnUrl);
				}
				if(param != null && param.containsKey("referrer")) {
					bundle.putInt("referrer", param.getInt("referrer", -1));
				}

				Message message = new Message();
				message.what = HandlerType.LINE_PROFILE.ordinal();
				message.setData(bundle);
				sendMessageDelayed(message, 500);

				new DailyRewardLoginApi(context, null).execute(true);
				break;
				
			case CANCELED:
			// Both outcomes report code 2; statuses other than SUCCESS, CANCELED and FAILED post
			// nothing.
			case FAILED:
				Message message2 = new Message();
				message2.what = HandlerType.LINE_FAILED.ordinal();
				message2.arg1 = 2;
				sendMessageDelayed(message2, 500);
				break;
			}
		});
	}
	
	/**
	 * Only a LoginActivity host is told that login ended; any other host is left as it is.
	 */
	private void loginProgressFinished() {
		if(context instanceof LoginActivity)
			((LoginActivity)context).onLoginFinished();
	}
}
