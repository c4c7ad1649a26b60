/*
 * Screen where a member changes the password. confirm checks the three fields locally in a fixed
 * order; at the first failure it shows one error on the matching field and stops. Only when every
 * check passes does it disable the button, show the progress view and send a ChangePasswordApi
 * request with the old and new passwords. The listener hides the progress view, calls clear to
 * re-enable the button and empty all fields, and then shows a dialog chosen by the text result
 * code.
 */
package id.co.quasalix.myelevenia.manageaccount.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.StringUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class ChangePasswordActivity extends TitleActionBarMainActivity {

    private MyPasswordView tvOldPassword, tvNewPassword, tvConfirmPassword;
    private TextView tvConfirm;
    private HCustomProgressbar hcpView;

    /**
     * The flags bring an already open instance to the front instead of stacking a second copy.
     */
    public static void open(Context c) {
        Intent intent = new Intent(c, ChangePasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        c.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_change_password);

        setTitle("Ubah Password");

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        // The progress view starts hidden and is shown only while a request is in flight.
        hcpView.hideAnimation();

        tvOldPassword = (MyPasswordView) findViewById(R.id.tvOldPassword);
        tvOldPassword.setHint("Password Lama");
        tvNewPassword = (MyPasswordView) findViewById(R.id.tvNewPassword);
        tvNewPassword.setHint("Password Baru");
        tvConfirmPassword = (MyPasswordView) findViewById(R.id.tvConfirmPassword);
        tvConfirmPassword.setHint("Konfirmasi Password Baru");
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);

        tvConfirm.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Errors from the previous attempt are reset first, so only the first new failure is
        // shown.
        tvOldPassword.setError("");
        tvNewPassword.setError("");
        tvConfirmPassword.setError("");

        String oldPassword = tvOldPassword.getText();
        if (oldPassword.length() == 0) {
            // Every local failure empties all three fields, not just the one that failed.
            clear();
            tvOldPassword.setError("Silakan masukkan password saat ini.");
            tvOldPassword.requestFocus();
            return;
        }
        String password = tvNewPassword.getText();
        if (password.length() == 0) {
            clear();
            tvNewPassword.setError("Silahkan masukkan password yang baru.");
            tvNewPassword.requestFocus();
            return;
        }
        // This runs before the confirmation field is checked, so reusing the old password is
        // reported on the new-password field even when the confirmation is empty.
        if (oldPassword.equals(password)) {
            clear();
            tvNewPassword.setError("Password ini sama dengan yang password saat ini. Silahkan masukkan password baru.");
            tvNewPassword.requestFocus();
            return;
        }
        String passwordConfirm = tvConfirmPassword.getText();
        if (passwordConfirm.length() == 0) {
            clear();
            tvConfirmPassword.setError("Silahkan masukkan password yang baru sekali lagi.");
            tvConfirmPassword.requestFocus();
            return;
        }
        if (!passwordConfirm.equals(password)) {
            clear();
            tvConfirmPassword.setError("Password yang baru tidak cocok.");
            tvConfirmPassword.requestFocus();
            return;
        }
        // The format rules are checked last, after the equality checks, so a mismatch is reported
        // before a weak password. Only "03" and "01" block the request; any other returned value
        // lets it proceed.
        String errorInfo = StringUtil.checkPwdFormat(password);
        // Code "03" is shown as the rule of 6 to 15 characters without spaces.
        if ("03".equalsIgnoreCase(errorInfo)) {
            clear();
            tvNewPassword.setError("Anda harus memasukkan 6~15 karakter tanpa spasi");
            tvNewPassword.requestFocus();
            return;
        }
        // Code "01" is shown as the rule requiring a mix of letters and numbers without spaces.
        if ("01".equalsIgnoreCase(errorInfo)) {
            clear();
            tvNewPassword.setError("Password harus menggunakan kombinasi huruf dan angka tanpa spasi.");
            tvNewPassword.requestFocus();
            return;
        }
        // Disabling the button stops a second tap from sending another request; clear re-enables
        // it when a reply or error arrives.
        tvConfirm.setEnabled(false);
        hcpView.showAnimation();
        ChangePasswordApi api = new ChangePasswordApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // A transport error also empties the fields, so the user must type all three
                // passwords again.
                hcpView.hideAnimation();
                clear();
                SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Terjadi masalah pada saat perubahan password. \nCobalah beberapa saat lagi.");
                tvOldPassword.requestFocus();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                clear();
                // ChangePasswordApi is a text API. Its result code is read from response.json as a
                // string and matched case-insensitively.
                String rslt = ConvertUtil.toString(response.json);
                if ("RSLT_NOT_EQUALS_PWD".equalsIgnoreCase(rslt)) {
                    SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Mohon periksa ulang password yang ada.");
                    tvOldPassword.requestFocus();
                } else if ("RSLT_INVALID_PWD".equalsIgnoreCase(rslt)) {
                    SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Password salah.");
                    tvOldPassword.requestFocus();
                } else if ("RSLT_NO_CHANGE_PWD".equalsIgnoreCase(rslt)) {
                    SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Password anda saat ini sama dengan yang password yang baru. \n Silahkan masukkan password baru.");
                    tvOldPassword.requestFocus();
                } else if ("RSLT_FAIL".equalsIgnoreCase(rslt) || "FAIL".equalsIgnoreCase(rslt)) {
                    SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Terjadi masalah pada saat perubahan password. \nCobalah beberapa saat lagi.");
                    tvOldPassword.requestFocus();
                } else if ("RSLT_SUCCESS".equalsIgnoreCase(rslt)) {
                    SimpleAlertDialog.show(ChangePasswordActivity.this, "", "Perubahan password selesai.", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    tvOldPassword.requestFocus();
                }
            }
        });
        // Only the old and new passwords are sent; the confirmation is checked only on the device.
        api.addParam("memOldScrtNO", oldPassword);
        api.addParam("memScrtNO", password);
        api.execute();
    }

    /**
     * Re-enables the button and empties all three fields. It is called before every local error
     * and on each server reply or error.
     */
    private void clear() {
        tvConfirm.setEnabled(true);
        tvOldPassword.setPassword("");
        tvNewPassword.setPassword("");
        tvConfirmPassword.setPassword("");
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Ubah Password - quasalix";
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/member/getMemberInfo.do";
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_change_password;
    }

    @Override
    protected String getName() {
        return "Change Password";
    }
}
