/*
 * Hosts the login screen around a LoginFragment, turning launch extras into fragment state and
 * auto-login. Each open overload packs its arguments into the Intent. processIntent runs from both
 * onCreate and onNewIntent; it first resets the return URL and referrer, then applies the extras
 * in turn. Auto-login uses explicit email and password extras when both are present, and otherwise
 * the session's saved email with the password decrypted by Encryption. Activity results with
 * RC_SAVE complete the login in the fragment, and all other results go to the Facebook callback
 * manager.
 */
package id.co.quasalix.login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.facebook.login.LoginManager;
import com.google.android.material.appbar.AppBarLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.registration.RegistrationActivity;
import id.co.quasalix.sns.Facebook;

/**
 * logic general untuk tampilan dan fungsi login
 */
public class LoginActivity extends PopupActivity {

    /**
     * onActivityResult routes this request code to loginFragment.onLoginSuccess instead of to
     * Facebook.
     */
    public static final int RC_SAVE = 1350;
    private LoginFragment loginFragment;
    private LoginReferrer referrer;

    /**
     * Every overload sets the same launch flags, so the launches differ only in their extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(4325376);
        context.startActivity(intent);
    }

    public static void open(Context context, String returnUrl) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(4325376);
        if (returnUrl != null) {
            intent.putExtra("url", returnUrl);
        }
        context.startActivity(intent);
    }

    /**
     * The referrer travels as its ordinal, and processIntent maps it back to the enum.
     */
    public static void open(Context context, LoginReferrer referrer) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(4325376);
        if (referrer != null) {
            intent.putExtra("referrer", referrer.ordinal());
        }
        context.startActivity(intent);
    }

    public static void open(Context context, LoginReferrer referrer, String param) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(4325376);
        if (referrer != null) {
            intent.putExtra("referrer", referrer.ordinal());
        }
        if (param != null) {
            intent.putExtra("param", param);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the activity only when both credentials are non-null; otherwise nothing happens.
     */
    public static void open(Context context, String email, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(4325376);
        if (email != null && password != null) {
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            context.startActivity(intent);
        }
    }

    /**
     * Reuses the activity's Facebook helper, creating it on first use, and sets the return URL and
     * referrer before login starts.
     */
    public static void loginWithFacebook(MainActivity activity, String returnUrl, LoginReferrer referrer) {
        if (activity.facebook == null) {
            activity.facebook = new Facebook(activity);
        }
        activity.facebook.setReturnUrl(returnUrl);
        activity.facebook.setReferrer(referrer);
        activity.facebook.login();
    }

    @Override
    protected String getAppIndexingUrl() {
        Preload preload = AppData.getInstance(this).getPreload();
        // If any level of the preload link is missing, an empty URL is returned instead.
        return (preload != null && preload.link != null && preload.link.auth != null) ? preload.link.auth : "";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Login - quasalix";
    }

    @Override
    protected String getActionBarColor() {
        return "#F0F0F0";
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_login;
    }

    /**
     * Does nothing until onCreate has found the fragment.
     */
    public void onLoginFinished() {
        if (loginFragment == null)
            return;
        loginFragment.onLoginFinished(null);
    }

    @Override
    protected int getGNBLayout() {
        return R.layout.view_gnb_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_login);
        setTitle(getString(R.string.login));
        // The lambda reads referrer at click time, so registration gets the value from the most
        // recently processed intent.
        gnbView.setMenuText(getString(R.string.registration), v -> RegistrationActivity.open(LoginActivity.this, referrer));

        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setElevation(0);
        }

        // Logging out of Facebook and clearing member info before the intent is read means any
        // auto-login below starts from a signed-out state.
        clearMemberInfo();

        // The fragment must be found before processIntent runs, because processIntent dereferences
        // it.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        loginFragment.setOpacityOverlay(opacityOverlay);
        loginFragment.setMessageErrorView(messageErrorView);
        processIntent(getIntent());
    }

    private void clearMemberInfo() {
        LoginManager.getInstance().logOut();
        AppData.getInstance(this).setMemberInfo(null);
    }

    @Override
    protected String getName() {
        return "LoginActivity";
    }

    @Override
    protected void setNavigationBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(gnbView.getWindowToken(), 0);
        // The keyboard is hidden first and back navigation is delayed by 100 ms, so the input
        // method closes before the screen changes.
        mBodyView.postDelayed(() -> LoginActivity.super.setNavigationBack(), 100);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        // These are reset first, so a new intent without these extras does not keep values from
        // the previous one. Params are not reset.
        loginFragment.setReturnUrl(null);
        referrer = null;

        if (intent == null) {
            return;
        }

        if (intent.hasExtra("url")) {
            loginFragment.setReturnUrl(intent.getStringExtra("url"));
        }

        if (intent.hasExtra("param")) {
            loginFragment.setParams(intent.getStringExtra("param"));
        }

        if (intent.hasExtra("referrer")) {
            int value = intent.getIntExtra("referrer", -1);
            // A missing extra reads as -1, and any out-of-range value leaves referrer null and the
            // fragment's referrer unchanged.
            if (value >= 0 && value < LoginReferrer.values().length) {
                referrer = LoginReferrer.values()[value];
                loginFragment.setReferrer(referrer);
            }
        }

        // Both extras are needed. For example, an intent carrying only an email falls through to
        // the saved session.
        if (intent.hasExtra("email") && intent.hasExtra("password")) {
            loginFragment.autoLogin(intent.getStringExtra("email"), intent.getStringExtra("password"));
        } else {
            Session session = AppData.getInstance(this).getSession();
            if (session != null && session.email != null && session.enc != null) {
                // If decryption fails, setDecrypt returns an empty string, and autoLogin still
                // receives it as the password.
                loginFragment.autoLogin(session.email, Encryption.getInstance(this).setDecrypt(session.enc));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SAVE) {
            loginFragment.onLoginSuccess();
        } else if (facebook != null && facebook.getCallbackManager() != null) {
            facebook.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }
}
