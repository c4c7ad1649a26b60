/*
 * Asks a logged-in member to re-enter the password before opening account management. The email is
 * filled in read-only, and the password goes first through local validation and then to the
 * confirm-password API. A validation or server error clears the password field and shows the
 * message on it; a network failure shows a general error view and keeps the typed password. On
 * success it opens the account screen and finishes itself, so going back skips this screen.
 */
package id.co.quasalix.myelevenia.manageaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.myelevenia.manageaccount.api.ConfirmPassword;
import id.co.quasalix.myelevenia.manageaccount.api.ConfirmPasswordApi;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class PasswordVerificationActivity extends TitleActionBarMainActivity {
    private HCustomProgressbar hcpView;
    private MyPasswordView passwordView;
    private TextView tvNext;

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getName() {
        return null;
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, PasswordVerificationActivity.class);
        // Like the account screen, an existing instance is reordered to the front rather than
        // stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_password_verification);
        MemberInfo memberInfo = AppData.getInstance(this).getMemberInfo();
        // A missing or logged-out member is sent to login and this activity finishes before any
        // view is set up.
        if (memberInfo == null || !memberInfo.isLogged()){
            LoginActivity.open(this, LoginReferrer.MY_QUASALIX);
            finish();
            return;
        }
        setTitle("Ubah Akun");
        hcpView = findViewById(R.id.hcpView);
        // The progress indicator starts hidden and is shown only while a request is running.
        hcpView.hideAnimation();
        MyEditTextView emailView = findViewById(R.id.emailView);
        emailView.setHint("E-mail Pengguna");
        emailView.setText(memberInfo.memberInfo.email);
        // Removing focusability keeps the email readable but not editable.
        emailView.getEditText().setFocusable(false);
        emailView.setLineVisibility(View.GONE);
        emailView.setImageVisibility(View.GONE);
        passwordView = findViewById(R.id.passwordView);
        passwordView.setHint("Kata Sandi");
        // The keyboard's send action submits like the next button; returning false leaves the
        // event unconsumed.
        passwordView.setOnEditorActionListener((view, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND){
                next();
            }
            return false;
        });
        tvNext = findViewById(R.id.tvNext);
        tvNext.setOnClickListener(view -> next());
    }

    private void next() {
        // Progress is shown and the button disabled before validation, so every exit path below,
        // error or success, must re-enable the button.
        hcpView.showAnimation();
        tvNext.setEnabled(false);
        ConfirmPasswordApi api = new ConfirmPasswordApi(PasswordVerificationActivity.this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String errorMessage) {
                // Network or transport errors keep the typed password and show a general message
                // instead of a field error.
                hcpView.hideAnimation();
                tvNext.setEnabled(true);
                showMessageErrorView("Verifikasi Kata Sandi tidak berhasil. Cek koneksi jaringan Anda dan coba lagi.");
            }
            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                ConfirmPassword data = (ConfirmPassword) apiResponse.json;
                // checkCallback returns a message when the server response counts as a failure and
                // null on success.
                String error = ((ConfirmPasswordApi) baseApi).checkCallback(data);
                if (error != null) {
                    PasswordVerificationActivity.this.onError(error);
                    return;
                }
                tvNext.setEnabled(true);
                ManageAccountActivity.open(PasswordVerificationActivity.this);
                // Finishing after opening the account screen removes this step from the back
                // stack.
                PasswordVerificationActivity.this.finish();
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
            }
        });
        api.setPassword(passwordView.getText());
        // Local validation runs before the request; on an error the request is never sent.
        String error = api.validation();
        if (error != null){
            onError(error);
            return;
        }
        api.execute();
    }

    /**
     * Restores the idle state, shows the error on the password field, clears what was typed and
     * returns focus so it can be entered again.
     */
    private void onError(String error) {
        hcpView.hideAnimation();
        tvNext.setEnabled(true);
        passwordView.setError(error);
        passwordView.setPassword("");
        passwordView.requestFocus();
    }

    @Override
    protected void setNavigationBack() {
        // Hides the soft keyboard using the window token of gnbView before leaving.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(gnbView.getWindowToken(), 0);
        // The base back navigation runs 100 ms later instead of right away.
        mBodyView.postDelayed(() -> {
            PasswordVerificationActivity.super.setNavigationBack();
        }, 100);
    }
}
