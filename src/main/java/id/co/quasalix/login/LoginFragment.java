/*
 * Runs the sign-in screen: init wires the fields, the provider buttons and the forgot-password
 * link, and login() validates input, then sends it through LoginQuasalixApi or, for an auto-login
 * whose stored session type is sns, through LoginLineApi. Both routes report to loginListener,
 * which restores the form, pulls the target out of a location.replace('...') call in the reply and
 * switches on its errorCode query value. A zero code refreshes member data and calls
 * onLoginSuccess, which saves the encrypted password and email in the Session before redirect()
 * picks the next screen from returnUrl and referrer. The email, password, processing and
 * isAutoLogin fields carry state between these steps.
 */
package id.co.quasalix.login;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.appfeedback.AppFeedbackActivity;
import id.co.quasalix.base.MessageErrorView;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.line.LoginLineApi;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.pdp.ProductDetailPageActivity;
import id.co.quasalix.productuser.ProductUserActivity;
import id.co.quasalix.sellerstore.SellerStoreActivity;
import id.co.quasalix.setting.SettingActivity;
import id.co.quasalix.sns.Line;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;
import id.co.quasalix.webview.WebViewActivity;

import java.net.URLDecoder;

public class LoginFragment extends BaseFragment {
    //Views
    private MyEditTextView emailView;
    /**
     * Read with getPassword and filled with setPassword; it is emptied after each handled failure
     * code, so the user must type the password again.
     */
    private MyPasswordView myPasswordView;
    /**
     * Shown when a login route starts; hidden by onLoginFinished, by the error callback or by the
     * response callback.
     */
    public HCustomProgressbar hcpView;
    /**
     * Covers the form during auto-login; autoLogin shows it, and each validation failure and each
     * listener callback hides it again.
     */
    private View viewOpacity;
    /**
     * Supplied by the host through setOpacityOverlay; every use is null-checked, so leaving it
     * unset only skips it.
     */
    private View opacityOverlay;
    /**
     * Hidden by autoLogin while credentials are submitted; made visible again on every exit path
     * of a login attempt.
     */
    private MyScrollView scrollView;
    private View tvLogin;
    /**
     * Optional; shown only for an errorCode that matches none of the handled cases.
     */
    private MessageErrorView messageErrorView;
    
    //Data
    private String returnUrl;
    /**
     * Together with returnUrl it decides where redirect() goes after success; a non-null referrer
     * takes priority over returnUrl.
     */
    private LoginReferrer referrer;
    /**
     * Set by autoLogin and cleared by the first login() call that passes validation, so only that
     * attempt may take the sns route.
     */
    private boolean isAutoLogin;
    /**
     * Records the route started last; assigned by the two provider buttons and by login().
     */
    private LoginMethod loginMethod;
    /**
     * Created on first use by loginWithLine and reused afterwards.
     */
    private Line line;
    /**
     * Blocks a second loginDefault call while a request is in flight; the error, cached and
     * response callbacks each clear it.
     */
    private boolean processing;
    /**
     * Values captured by login(); onLoginSuccess encrypts this password and stores this email, and
     * the resend-verification call encodes this email.
     */
    private String email, password;


    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {

        emailView = container.findViewById(R.id.emailView);
        emailView.setHint("Email");
        myPasswordView = container.findViewById(R.id.myPasswordView);
        myPasswordView.setHint("Password");
        hcpView = container.findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        viewOpacity = container.findViewById(R.id.viewOpacity);
        // The overlay starts hidden; only autoLogin shows it.
        viewOpacity.setVisibility(View.GONE);
        scrollView = container.findViewById(R.id.scrollView);
        tvLogin = container.findViewById(R.id.tvLogin);

        emailView = container.findViewById(R.id.emailView);
        // Prefills the email from the stored session, if there is one, so a returning user only
        // types the password.
        Session session = AppData.getInstance(getContext()).getSession();
        if (session != null && session.email != null) {
            emailView.setText(session.email);
        }

        myPasswordView.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the send action on the password keyboard submits; returning false
                        // leaves the editor's default handling in place.
                        if(actionId == EditorInfo.IME_ACTION_SEND){
                            login();
                        }
                        return false;
                    }
                });

        container.findViewById(R.id.ivLine).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The spinner starts before the LINE flow, which gets returnUrl and
                        // referrer so it can route after its own success.
                        hcpView.showAnimation();
                        loginMethod = LoginMethod.LINE;
                        loginWithLine();
                    }
                });

        container.findViewById(R.id.ivFacebook).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hcpView.showAnimation();
                        loginMethod = LoginMethod.FACEBOOK;
                        // The cast requires the host activity to be a MainActivity.
                        LoginActivity.loginWithFacebook((MainActivity) getActivity(), returnUrl, referrer);
                    }
                });

        tvLogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        login();
                    }
                });

        container.findViewById(R.id.tvForgotPassword).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the password-recovery page in a web view titled Lupa Password and
                        // then closes this screen.
                        WebViewActivity.open(getContext(), APIResManager.SECURE_API_QUASALIX_DOMAIN + "/login/searchIDPWDForm.do?findType=schPwd", "Lupa Password");
                        finish();
                    }
                });


    }

    @Override
    protected String getAppIndexingUrl() {
        // No app-indexing URL or title is published for this screen.
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public void reload() {

    }

    /**
     * Must be set before a login runs for the overlay to follow the form state; if it is left null
     * it is ignored.
     */
    public void setOpacityOverlay(View opacityOverlay) {
        this.opacityOverlay = opacityOverlay;
    }

    public void setMessageErrorView(MessageErrorView messageErrorView) {
        this.messageErrorView = messageErrorView;
    }

    /**
     * A returnUrl with no referrer makes redirect() open that URL in a web view after success.
     */
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setReferrer(LoginReferrer referrer) {
        this.referrer = referrer;
    }

    /**
     * Needs init to have run, because it touches the views directly. It hides the form, fills both
     * fields, shows the overlays and clicks the login button, which runs login() with isAutoLogin
     * set; a stored session whose t equals SNS then goes to loginSNS.
     */
    public void autoLogin(String email, String password) {
        isAutoLogin = true;
        scrollView.setVisibility(View.INVISIBLE);
        emailView.setText(email);
        myPasswordView.setPassword(password);
        viewOpacity.setVisibility(View.VISIBLE);
        if (opacityOverlay != null)
            opacityOverlay.setVisibility(View.VISIBLE);
        tvLogin.performClick();
    }

    public void onLoginFinished(String email) {
        // The null check lets the host call this before init has bound the views.
        if (hcpView == null) return;

        hcpView.hideAnimation();
    }

    /**
     * Clears old errors, then validates. Each rejection restores the form and overlays so the
     * error shows even during auto-login. The email is trimmed and the password is not, so a
     * password made only of spaces passes.
     */
    private void login() {
        emailView.setError("");
        myPasswordView.setError("");

        email = emailView.getText().trim();
        if (email.length() == 0) {
            viewOpacity.setVisibility(View.GONE);
            if (opacityOverlay != null)
                opacityOverlay.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            emailView.setError("Masukkan alamat email Anda");
            return;
        }

        password = myPasswordView.getPassword();
        if (password.length() == 0) {
            viewOpacity.setVisibility(View.GONE);
            if (opacityOverlay != null)
                opacityOverlay.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            myPasswordView.setError("Masukkan password Anda");
            return;
        }

        hcpView.showAnimation();

        // Set before the route is chosen, so it is QUASALIX on the sns path too.
        loginMethod = LoginMethod.QUASALIX;

        // An auto-login picks its API from the stored session type, compared case-insensitively
        // with sns; a missing session falls back to loginDefault.
        if (isAutoLogin) {
            isAutoLogin = false;

            Session session = AppData.getInstance(getContext()).getSession();

            if (session != null && "sns".equalsIgnoreCase(session.t))
            {
                loginSNS();
            }
            else
            {
                loginDefault();
            }
        }
        else {
            loginDefault();
        }
    }

    /**
     * Sends the current field contents through LoginLineApi and reports to the same loginListener
     * as the default route.
     */
    private void loginSNS() {
        LoginLineApi api = new LoginLineApi(getContext(), loginListener);
        api.setEmail(emailView.getText());
        api.setPassword(myPasswordView.getPassword());
        api.execute();
    }
    /**
     * Sends the trimmed email, the password and returnUrl; a call made while processing is true
     * returns without sending.
     */
    private void loginDefault() {
        if (processing)
            return;
        processing = true;

        LoginQuasalixApi api = new LoginQuasalixApi(getContext(), loginListener);
        api.setEmail(email);
        api.setPassword(password);
        api.setReturnUrl(returnUrl);
        api.execute();
    }


    /**
     * Shared by both login APIs. Every callback puts the form back and clears processing; the
     * error path also hides the spinner and shows the message in a dialog.
     */
    private ApiListener loginListener = new ApiListener() {
        @Override
        public void apiListenerOnError(BaseApi api, String message) {
            viewOpacity.setVisibility(View.GONE);
            if (opacityOverlay != null)
                opacityOverlay.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            hcpView.hideAnimation();
            processing = false;

            SimpleAlertDialog.show(getContext(), "Login",  message);
        }

        @Override
        public void apiListenerOnCached(BaseApi api) {
            // A cached reply only restores the form; the spinner is left as it is and no routing
            // happens.
            scrollView.setVisibility(View.VISIBLE);
            viewOpacity.setVisibility(View.GONE);
            if (opacityOverlay != null)
                opacityOverlay.setVisibility(View.GONE);
            processing = false;
        }

        @Override
        public void apiListenerOnResponse(BaseApi api, final ApiResponse apiResponse) {
            scrollView.setVisibility(View.VISIBLE);
            viewOpacity.setVisibility(View.GONE);
            if (opacityOverlay != null)
                opacityOverlay.setVisibility(View.GONE);
            hcpView.hideAnimation();
            processing = false;

            // The reply is treated as a page body, and the text between location.replace(' and the
            // next ') is the redirect target. For example, location.replace('x%3FerrorCode%3D3')
            // yields x%3FerrorCode%3D3, which decodes to x?errorCode=3, so errorCode is 3 and the
            // rejected branch runs.
            final String body = ConvertUtil.toString(apiResponse.json);
            int startIndex = body.indexOf("location.replace('");

            if (startIndex >= 0) {
                int endIndex = body.indexOf("')", startIndex);
                if (endIndex >= 0) {
                    startIndex += "location.replace('".length();
                    String loc = body.substring(startIndex, endIndex);
                    if (loc.length() > 0) {
                        try {
                            // If decoding throws, loc keeps its raw text and is still parsed.
                            loc = URLDecoder.decode(loc, "UTF-8");
                        } catch (Exception e) {
                        }
                    }
                    // This session copy has enc cleared, and only the failure branches save it
                    // back, so a refused login drops the stored encrypted password.
                    Session session = AppData.getInstance(getContext()).getSession();
                    if (session == null) session = new Session();
                    session.enc = null;

                    Uri uri = Uri.parse(loc);
                    int errorCode = ConvertUtil.toInt(uri.getQueryParameter("errorCode"));
                    final String homeUrl = ConvertUtil.toString(uri.getQueryParameter("goToHome"));

                    // Each listed failure code clears the password, saves the session without enc
                    // and shows its own message; any other nonzero code only shows
                    // messageErrorView.
                    switch (errorCode) {
                        case 0:
                            //Success case
                            emailView.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs 800 ms later on emailView's handler. It resets
                                            // cache times and fires MemberInfoApi and
                                            // DailyRewardLoginApi with no listeners before
                                            // routing.
                                            final Context ctx = getContext();
                                            AppData.getInstance(ctx).clearCacheTime();

                                            MemberInfoApi api = new MemberInfoApi(ctx, null);
                                            api.execute(true);
                                            DailyRewardLoginApi api1 = new DailyRewardLoginApi(ctx, null);
                                            api1.execute(true);

                                            // A non-empty goToHome clears referrer, so redirect()
                                            // takes the web-view branch and opens that URL.
                                            if (homeUrl != null && homeUrl.length() > 0) {
                                                returnUrl = homeUrl;
                                                referrer = null;
                                            }
                                            onLoginSuccess();
                                        }
                                    }
                                    , 800
                            );

                            break;
                        case 3: // rejected
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            SimpleAlertDialog.show(getContext(), R.string.login, R.string.login_rejected);
                            break;
                        case 31: // max failed attempts
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            SimpleAlertDialog.show(getContext(), R.string.login, R.string.login_max_failed);
                            break;
                        case 14: // not verified
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            // Offers to resend the verification email; cancelling opens the home
                            // tab instead.
                            SimpleAlertDialog.show(getContext(), R.string.login,
                                getResources().getString(R.string.login_not_verified), R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ResendVerificationApi api = new ResendVerificationApi(getContext(),
                                                new ApiListener() {
                                                    @Override
                                                    public void apiListenerOnError(BaseApi api, String message) {
                                                        SimpleAlertDialog.show(getContext(),
                                                                getResources().getString(R.string.login),
                                                                message);
                                                    }

                                                    @Override
                                                    public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                                                        // The resend endpoint answers in plain text, and Y
                                                        // in any case means the mail was sent.
                                                        if (ConvertUtil.toString(response.json).equalsIgnoreCase("Y")) {
                                                            SimpleAlertDialog.show(getContext(),
                                                                    getResources().getString(R.string.login),
                                                                    "Email verifikasi sudah dikirim ke [" + email + "]");
                                                        } else {
                                                            SimpleAlertDialog.show(getContext(),
                                                                    getResources().getString(R.string.login),
                                                                    "Pengiriman email gagal");
                                                        }
                                                    }

                                                    @Override
                                                    public void apiListenerOnCached(BaseApi api) {
                                                    }
                                                });
                                        // The login id is the captured email, Base64-encoded from
                                        // its default-charset bytes with no line breaks.
                                        api.addParam("loginId", Base64.encodeToString(email.getBytes(), Base64.NO_WRAP), false);
                                        api.execute();
                                    }
                                },
                                R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainPageActivity.open(getContext(), MainTabType.HOME, null);
                                    }
                                }
                            );
                            break;
                        case 15: // FDS blocked
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            SimpleAlertDialog.show(getContext(), R.string.login, R.string.login_fds_block);
                            break;
                        case 16: // suspended
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            SimpleAlertDialog.show(getContext(), R.string.login, R.string.login_suspended);
                            break;
                        case 17: // phone not verified
                            myPasswordView.setPassword("");
                            AppData.getInstance(getContext()).setSession(session);
                            SimpleAlertDialog.show(getContext(), R.string.login, R.string.login_phone_no_verified);
                            break;
                        default:
                            if (messageErrorView != null)
                                messageErrorView.show();
                            break;
                    }
                    // Once a redirect target is found, the method ends here whatever the code.
                    return;
                }
            }

            // Reached when the body has no location.replace(' marker or no closing ') after it;
            // the home tab opens as after a login, and the session is not saved.
            MainPageActivity.openAfterLogin(getContext(), MainTabType.HOME, email, null);
        }
    };

    /**
     * The LINE helper gets the current returnUrl and referrer on every call, since they may change
     * between attempts.
     */
    private void loginWithLine() {
        if (line == null) {
            line = new Line(getActivity());
        }
        line.setReturnUrl(returnUrl);
        line.setReferrer(referrer);
        line.login();
    }

    /**
     * Relies on the email and password captured by login(). It encrypts the password, stores the
     * result and the email on the session, saves the session, then routes.
     */
    public void onLoginSuccess() {
        byte[] enc = Encryption.getInstance(getContext()).setEncrypt(password);

        Session session = AppData.getInstance(getContext()).getSession();
        if (session == null)
            session = new Session();
        session.enc = enc;
        session.email = email;
        AppData.getInstance(getContext()).setSession(session);

        redirect(email);
    }

    /**
     * With neither target set, the home tab opens. A referrer opens its screen and closes this
     * one, and an unlisted referrer just closes it. Otherwise returnUrl opens in a web view.
     */
    protected void redirect(String email) {
        if (returnUrl == null && referrer == null)
            MainPageActivity.openAfterLogin(getContext(), MainTabType.HOME, email, null);
        else if (referrer != null) {
            switch (referrer) {
                case WISH_LIST:
                    ProductUserActivity.openWishList(getContext(), email, false);
                    break;
                case MY_VIEW:
                    ProductUserActivity.openMyViews(getContext(), email);
                    break;
                case MY_QUASALIX:
                    MyQuasalixActivity.open(getContext(), email);
                    break;
                case SELLER_STORE_ADD_FAV:
                    SellerStoreActivity.open(getContext(), true);
                    break;
                case SELLER_FAV:
                    ProductUserActivity.openFavSeller(getContext(), email, false);
                    break;
                case APP_FEEDBACK:
                    AppFeedbackActivity.open(getContext(), email);
                    break;
                case SETTING:
                    SettingActivity.open(getContext(), email);
                    break;
                case NEW_MEMBER_BENEFIT:
                    BenefitActivity.open(getContext(), 2, email);
                    break;
                case PRODUCT_DETAIL_WHITE_LIST:
                    productDetailWhiteList();
                    break;
                default:
                    break;
            }
            finish();
        } else {
            WebViewActivity.open(getContext(), returnUrl, "", null, email);
            finish();
        }
    }

    private void productDetailWhiteList() {
        Context context = getContext();
        UserData userData = AppData.getInstance(context).getUserData();
        // Falls back to MyQuasalix when no white-list product is stored.
        if (userData != null && userData.whiteList != null) {
            // Opens the stored white-list product, with its image URL resolved through
            // GlideImageView.
            ProductDetailPageActivity.open(context, userData.whiteList, GlideImageView.getImageUrl(context, userData.whiteList.image), null);
        } else {
            MyQuasalixActivity.open(context, email);
        }
    }

}
