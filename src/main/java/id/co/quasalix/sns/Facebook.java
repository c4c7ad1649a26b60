/*
 * Runs Facebook sign-in for the activity that hosts it. login starts a read-permission login and
 * registers a callback on this instance's CallbackManager, so the host has to pass its activity
 * results to getCallbackManager(). On success it fetches the profile with a Graph "me" request,
 * requires an email, and then calls doLogin. doLogin signs in to the shop with the email and the
 * Facebook id, then reads an errorCode from a redirect URL embedded in the response. Error code
 * zero stores a session and navigates according to referrer and returnUrl; any other code leads
 * either to linking an existing account, which reruns login, or to registration.
 * loginProgressFinihed tells the host that the work is done and decides whether to navigate.
 */
package id.co.quasalix.sns;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.appfeedback.AppFeedbackActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.login.DailyRewardLoginApi;
import id.co.quasalix.login.Encryption;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.login.MemberInfoApi;
import id.co.quasalix.login.line.LoginLineApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.registration.RegistrationActivity;
import id.co.quasalix.registration.buyer.api.EmailDuplicatedApi;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.net.URLDecoder;
import java.util.Arrays;

import org.json.JSONObject;

public class Facebook {
    private Activity activity;
    /**
     * The caller may set returnUrl and referrer before login; after a successful sign-in they
     * choose the destination, and when both are null the user goes to the home tab.
     */
    private String returnUrl;
    private LoginReferrer referrer;
    private CallbackManager callbackManager;

    public Facebook(Activity context) {
        activity = context;
        // Created once per instance; the same manager receives the results of every login attempt
        // made through this object.
        callbackManager = CallbackManager.Factory.create();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setReferrer(LoginReferrer referrer) {
        this.referrer = referrer;
    }

    public void login() {
        // The callback is registered just after the login starts; the result only arrives when the
        // host forwards onActivityResult to the manager, so the callback is in place by then.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(
                "public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token is kept for the later link or registration calls, which send it
                // to the server.
                final String token = loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(), (object, response) -> {
                            try {
                                String email;
                                String id;
                                String name;
                                // A profile without an email field, for example when the address
                                // is unconfirmed or permission was refused, stops the flow here;
                                // closing the dialog ends the progress state.
                                if (!object.has("email")) {
                                    SimpleAlertDialog.show(activity, "Facebook", "Pastikan email akun Facebook Anda telah terkonfirmasi.", (DialogInterface.OnClickListener) (dialog, which) -> loginProgressFinihed(null));
                                    return;
                                } else {
                                    // All three values come from the fields requested below
                                    // ("id,name,email,picture"); picture is not read here, but the
                                    // whole object is passed on to registration.
                                    email = ConvertUtil.toString(object.getString("email"));
                                    id = ConvertUtil.toString(object.getString("id"));
                                    name = ConvertUtil.toString(object.getString("name"));
                                    doLogin(token, email, id, name, object);
                                }
                            } catch (Exception e) {
                                // Also catches a null object from a failed Graph call, since
                                // calling has on it throws and lands here.
                                SimpleAlertDialog.show(activity, "Facebook", "Terjadi kesalahan ketika mengambil informasi akun Facebook.", (DialogInterface.OnClickListener) (dialog, which) -> loginProgressFinihed(null));
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                loginProgressFinihed(null);
            }

            @Override
            public void onError(FacebookException exception) {
                // Logging out of the SDK clears the failed Facebook session, so the next attempt
                // starts from a fresh login.
                loginProgressFinihed(null);
                LoginManager.getInstance().logOut();
            }
        });
    }

    private void doLogin(final String token, final String email, final String id, final String name, JSONObject object) {
        LoginLineApi api = new LoginLineApi(activity, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // Progress is ended before the response is parsed; result is false only for a
                // NotificationActivity host, which skips navigation at the check below, but the
                // session is still stored.
                boolean result = loginProgressFinihed(email);
                String strResponse = ConvertUtil.toString(response.json);
                // The response is expected to be page text containing location.replace('...'); for
                // example location.replace('/main.do%3FerrorCode%3D0') gives
                // "/main.do%3FerrorCode%3D0", which decodes to "/main.do?errorCode=0" and so
                // errorCode 0.
                int index = strResponse.indexOf("location.replace('");
                if (index >= 0) {
                    // This only checks that a closing parenthesis follows the marker; the start
                    // index is then recomputed from the marker itself.
                    index = strResponse.indexOf(")", index);
                    if (index >= 0) {
                        index = strResponse.indexOf("location.replace('") + "location.replace('".length();
                        // The URL runs from just after the opening quote up to the next single
                        // quote.
                        strResponse = strResponse.substring(index, index = strResponse.indexOf("'", index));
                        if (strResponse.length() > 0) {
                            try {
                                // If decoding fails, the raw undecoded text is parsed instead.
                                strResponse = URLDecoder.decode(strResponse, "UTF-8");
                            } catch (Exception e) {
                            }
                        }
                        Uri uriLogin = Uri.parse(strResponse);
                        String errorCode = uriLogin.getQueryParameter("errorCode");
                        // Only an error code that converts to 0 counts as a successful sign-in;
                        // any other value goes to the duplicate-email check.
                        if (ConvertUtil.toInt(errorCode) == 0) {
                            // The session records the email, the type "sns" and the encrypted
                            // Facebook id, which doLogin also sends as the password.
                            byte[] encrypt = Encryption.getInstance(activity).setEncrypt(id);
                            Session session = AppData.getInstance(activity).getSession();
                            // An existing session object is reused and overwritten; a new one is
                            // created only when none is cached.
                            if (session == null) {
                                session = new Session();
                            }
                            session.email = email;
                            session.t = "sns";
                            session.enc = encrypt;
                            AppData.getInstance(activity).setSession(session);
                            // Both requests run without a listener, so navigation below does not
                            // wait for their results.
                            DailyRewardLoginApi dailyrewardApi = new DailyRewardLoginApi(activity, null);
                            dailyrewardApi.execute(true);
                            MemberInfoApi memberInfoApi = new MemberInfoApi(activity, null);
                            memberInfoApi.execute(true);
                            if (!result) {
                                return;
                            }
                            // With neither set, the user goes home. A referrer takes priority over
                            // returnUrl when both are set, and returnUrl alone opens the web view.
                            if (returnUrl == null && referrer == null) {
                                MainPageActivity.openAfterLogin(activity, MainTabType.HOME, email, null);
                            } else if (referrer != null) {
                                if (referrer == LoginReferrer.MY_VIEW) {
                                    ProductUserActivity.openMyViews(activity, email);
                                } else if (referrer == LoginReferrer.WISH_LIST) {
                                    ProductUserActivity.openWishList(activity, email, false);
                                } else if (referrer == LoginReferrer.SELLER_FAV) {
                                    ProductUserActivity.openFavSeller(activity, email, false);
                                } else if (referrer == LoginReferrer.APP_FEEDBACK) {
                                    AppFeedbackActivity.open(activity, email);
                                } else if (referrer == LoginReferrer.SETTING) {
                                    SettingActivity.open(activity, email);
                                } else if (referrer == LoginReferrer.MY_QUASALIX) {
                                    MyQuasalixActivity.open(activity, email);
                                } else if (referrer == LoginReferrer.PRODUCT_DETAIL_WHITE_LIST) {
                                    productDetailWhiteList(activity, email);
                                }
                                // The login activity finishes even when the referrer matches none
                                // of the branches above, in which case nothing new is opened.
                                activity.finish();
                            } else {
                                WebViewActivity.open(activity, returnUrl, "", null, email);
                                activity.finish();
                            }
                        } else {
                            // A non-zero code leads to a check on whether the email already
                            // belongs to an account: "Y" links Facebook to that account, and any
                            // other answer opens registration with the Graph object and token.
                            EmailDuplicatedApi api2 = new EmailDuplicatedApi(activity, new ApiListener() {
                                @Override
                                public void apiListenerOnCached(BaseApi api) {
                                }

                                @Override
                                public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                                    String key = ConvertUtil.toString(response.json);
                                    if ("Y".equalsIgnoreCase(key)) {
                                        LinkFbApi linkFbApi = new LinkFbApi(activity, new ApiListener() {
                                            @Override
                                            public void apiListenerOnCached(BaseApi api) {
                                            }

                                            @Override
                                            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                                                LinkFbCallback object = (LinkFbCallback) response.json;
                                                if ("SUCCESS".equalsIgnoreCase(object.result)) {
                                                    // After a successful link the whole Facebook flow
                                                    // runs again from login; any other result is
                                                    // silently ignored.
                                                    login();
                                                }
                                            }

                                            @Override
                                            public void apiListenerOnError(BaseApi api, String errorMessage) {
                                            }
                                        });
                                        linkFbApi.addParam("emailId", email, false);
                                        linkFbApi.addParam("idSns", id);
                                        linkFbApi.addParam("snsToken", token, false);
                                        linkFbApi.addParam("snsName", name);
                                        linkFbApi.execute();
                                    } else {
                                        RegistrationActivity.open(activity, referrer, object, "facebook", token);
                                    }
                                }

                                @Override
                                public void apiListenerOnError(BaseApi api, String errorMessage) {
                                    SimpleAlertDialog.show(activity, activity.getString(R.string.registration), activity.getString(R.string.error_api));
                                }
                            });
                            api2.addParam("memID", email, false);
                            api2.execute();
                        }
                    } else {
                        // A closing parenthesis did not follow the marker, so no error code is
                        // read and the user is sent home as logged in.
                        MainPageActivity.openAfterLogin(activity, MainTabType.HOME, email, null);
                        activity.finish();
                    }
                } else {
                    // The response has no location.replace marker, so it is also treated as a
                    // successful sign-in that goes home.
                    MainPageActivity.openAfterLogin(activity, MainTabType.HOME, email, null);
                    activity.finish();
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // A request failure ends the progress state and shows a generic error; no session
                // is written.
                loginProgressFinihed(null);
                SimpleAlertDialog.show(activity, "Facebook", activity.getString(R.string.error_api));
            }
        });
        // The Facebook id stands in for the password on this login request.
        api.setEmail(email);
        api.setPassword(id);
        api.execute();
    }

    /**
     * Opens the cached white-list product when the user data has one, otherwise falls back to the
     * My page screen.
     */
    private void productDetailWhiteList(Activity activity, String email) {
        UserData userData = AppData.getInstance(activity).getUserData();
        if (userData != null && userData.whiteList != null) {
            ProductDetailPageActivity.open(activity, userData.whiteList,
                    GlideImageView.getImageUrl(activity, userData.whiteList.image), null);
        } else {
            MyQuasalixActivity.open(activity, email);
        }
    }

    /**
     * A LoginActivity host is told that login finished and navigation goes ahead (true); a
     * NotificationActivity host receives the email and handles it itself (false); any other host
     * just gets true.
     */
    private boolean loginProgressFinihed(String email) {
        if (activity instanceof LoginActivity) {
            ((LoginActivity) activity).onLoginFinished();
        } else if (activity instanceof NotificationActivity) {
            ((NotificationActivity) activity).onLoginFinished(email);
            return false;
        }
        return true;
    }
}
