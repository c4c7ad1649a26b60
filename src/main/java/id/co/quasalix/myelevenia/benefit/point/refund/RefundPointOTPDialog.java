/*
 * Adapts the phone verification dialog to collect an SMS code for a point withdrawal. init opens
 * directly on the code entry view and labels the resend button with verifyOtpCnt. sendSMS calls
 * RefundPointOTPApi and updates that count on success. sendVerificationCode only checks the code's
 * length, stores it in code and closes the dialog, leaving any server check to whoever reads code
 * afterwards.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.registration.buyer.success.PhoneVerificationDialog;

import java.util.Locale;

public class RefundPointOTPDialog extends PhoneVerificationDialog {
    public RefundPointOTPDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Holds the entered code after sendVerificationCode and stays readable once the dialog is
     * dismissed.
     */
    public String code;
    /**
     * Defaults to "3" until a successful SMS response supplies a value.
     */
    public String verifyOtpCnt = "3";

    public void setVerifyOtpCnt(String verifyOtpCnt) {
        // Null or empty values are ignored, so the default or the last known count is kept.
        if (verifyOtpCnt == null || verifyOtpCnt.length() == 0)
            return;
        this.verifyOtpCnt = verifyOtpCnt;
    }

    public String getVerifyOtpCnt() {
        return verifyOtpCnt;
    }

    @Override
    protected void init() {
        super.init();
        // Skips the SMS sending view and shows the code entry at once.
        titleDialog.setTitle(getContext().getString(R.string.authentication_code));
        setCount();
        dlgSendSms.setVisibility(View.GONE);
        dlgVerificationCode.setVisibility(View.VISIBLE);

        TextView tvLine1 = findViewById(R.id.tvLine1);
        tvLine1.setText("Untuk keamanan penarikan poin,");

        TextView tvLine2 = findViewById(R.id.tvLine2);
        // phone comes from the base dialog and is shown in red via Html.fromHtml, with <br /> tags
        // for line breaks.
        tvLine2.setText(Html.fromHtml(String.format(Locale.getDefault(), "SMS dengan kode otentikasi telah dikirimkan ke nomor telepon Anda.<br /><font color='#EE2B2E'>%s</font><br />Harap masukan kode otentikasi", phone)));
    }

    private void setCount() {
        // "0" shows a bare "Kirim Ulang". Any other value, such as "2", shows "Kirim Ulang (2x)".
        if ("0".equalsIgnoreCase(verifyOtpCnt)) {
            tvSendBack.setText("Kirim Ulang");
        } else {
            tvSendBack.setText(String.format("Kirim Ulang (%sx)", verifyOtpCnt));
        }
    }

    @Override
    protected void sendVerificationCode() {
        code = etCode.getText().toString();
        // Only the length is checked. For example, "1234" triggers the alert, while "12345" or
        // anything longer is stored and closes the dialog.
        if (code.length() < 5) {
            alert(R.string.authentication_code, "Kode otentikasi yang Anda masukan salah. Masukan kode otentikasi yang benar");
        } else {
            dismiss();
        }
    }

    @Override
    protected void sendSMS() {
        RefundPointOTPApi api = new RefundPointOTPApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                alert(R.string.authentication_code, "Gagal mengirim sms, silahkan coba beberapa saat lagi");
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                // A network or parse failure goes to apiListenerOnError instead. Here only result
                // is checked.
                OTPResult json = (OTPResult) apiResponse.json;
                if ("SUCCESS".equalsIgnoreCase(json.result)) {
                    // The count is refreshed only on SUCCESS. Error codes leave the resend label
                    // unchanged.
                    setVerifyOtpCnt(json.verifyOtpCnt);
                    setCount();

                    alert(R.string.authentication_code, "SMS dengan kode otentikasi telah dikirimkan ke nomor telepon Anda");
                } else if ("E01".equalsIgnoreCase(json.result)) {
                    alert(R.string.authentication_code, "Nomor telefon anda belum terverifikasi, silahkan verfikasi terlebih dahulu.");
                } else if ("E02".equalsIgnoreCase(json.result)) {
                    alert(R.string.authentication_code, "Anda melebihi batas maksimal 3x permintaan kode. Harap coba kembali keesokan hari");
                } else {
                    // Any result other than SUCCESS, E01 or E02 gets the same message as a network
                    // error.
                    alert(R.string.authentication_code, "Gagal mengirim sms, silahkan coba beberapa saat lagi");
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }
        });
        api.execute();
    }
}
