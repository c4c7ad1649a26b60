/*
 * Screen where a member types an 11-character voucher code to redeem it for points. Tapping
 * tvRedeem runs redeem(), which checks the code locally and sends it through RedeemPoinApi. The
 * listener then hides the progress view, clears the input and shows a dialog chosen by resultCd.
 * The progress view and the input field are the only state shared between the click handler and
 * the callbacks.
 */
package id.co.quasalix.myelevenia.benefit.point.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RedeemPoinActivity extends TitleActionBarMainActivity {

    private MyEditTextView verificationCodeView;
    private HCustomProgressbar hcpView;

    /**
     * Starts this screen from any context. REORDER_TO_FRONT brings an instance that already exists
     * in the task to the front instead of stacking a second one.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, RedeemPoinActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected String getName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_redeem_poin);
        setTitle("Redeem Poin");

        // The progress view starts hidden and is shown only while a redeem request is in flight.
        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();
        verificationCodeView = findViewById(R.id.verificationCodeView);
        verificationCodeView.setHint("Kode Verifikasi");

        findViewById(R.id.tvRedeem).setOnClickListener(v -> redeem());
    }

    /**
     * Checks run in order and the first failure stops the flow, so no request is sent. For
     * example, "AB12345678C" passes every check. "12345678901" fails the letter check.
     * "AB-2345678C" fails the symbol check.
     */
    private void redeem() {

        // Clears any earlier error so a message from the last attempt does not stay on screen.
        verificationCodeView.setError("");
        String verificationCode = verificationCodeView.getText().trim();

        // The length is taken after trimming, so surrounding spaces do not count toward the 11
        // characters.
        if (verificationCode.length() != 11) {
            error("Masukkan 11 digit kode otentikasi");
            return;
        }

        // The pattern matches any character that is not an ASCII letter or digit, so find()
        // succeeds if even one symbol, space or non-ASCII letter is present.
        Pattern alfaNumerik = Pattern.compile("[^a-zA-Z0-9]");
        Matcher matcher1 = alfaNumerik.matcher(verificationCode);
        if (matcher1.find()) {
            error("Silahkan masukkan kode voucher yang benar");
            return;
        }

        // Requires at least one letter somewhere in the code. An all-digit code is rejected.
        Pattern alfaPattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher2 = alfaPattern.matcher(verificationCode);

        if (!matcher2.find()) {
            error("Silahkan masukkan kode voucher yang benar");
            return;
        }

        // Requires at least one digit, so an all-letter code is rejected as well.
        Pattern numericPattern = Pattern.compile("[0-9]+");
        Matcher matcher3 = numericPattern.matcher(verificationCode);

        if (!matcher3.find()) {
            error("Silahkan masukkan kode voucher yang benar");
            return;
        }

        // The progress view shown here is hidden again in both the error and the response
        // callbacks.
        hcpView.showAnimation();
        RedeemPoinApi api = new RedeemPoinApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String err) {
                // On a network or parse error the input is cleared and only a generic dialog is
                // shown.
                hcpView.hideAnimation();
                verificationCodeView.setText("");
                SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Error saat memproses.");
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse resp) {
                hcpView.hideAnimation();
                // The response is cast straight to RedeemPoin because RedeemPoinApi parses the
                // body into that type, not into an ApiResponse wrapper.
                RedeemPoin json = (RedeemPoin) resp.json;
                // The field is cleared for every response, including codes that match no branch
                // below.
                verificationCodeView.setText("");
                // Each known resultCd maps to one fixed dialog. A code not listed here, such as
                // "03", shows nothing beyond the cleared field.
                if ("00".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Poin Voucher Anda sudah masuk");
                } else if ("01".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Informasi anggota tidak ada. \n Silahkan refresh halaman dan coba lagi.");
                } else if ("02".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Silahkan cek konfirmasi no.");
                } else if ("11".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Silahkan masukkan kode voucher yang benar");
                } else if ("12".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Nomor sudah dikonfirmasi.");
                } else if ("13".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Silahkan cek tanggal kadaluarsa voucher.");
                } else if ("14".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Kami tidak dapat menerbitkan voucher. \n Silahkan hubungi administrator sistem.");
                } else if ("15".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Jenis transaksi untuk poin voucher salah. \n Silahkan hubungi administrator sistem.");
                } else if ("21".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Gagal menampilkan informasi poin anggota. \n Silahkan refresh halaman dan coba lagi.");
                } else if ("22".equalsIgnoreCase(json.resultCd)) {
                    // Codes 22 and 23 report the per-refill limit and the overall point limit
                    // described in their messages.
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Anda tidak dapat mengisi ulang poin voucher lebih dari 5juta poin.");
                } else if ("23".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Anda tidak dapat melebihi 15juta poin.");
                } else if ("24".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Gagal mencegah duplikasi konfirmasi. \n Silahkan refresh halaman dan coba lagi.");
                } else if ("25".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Gagal mengecek nomor konfirmasi setelah sukses mencegah duplikasi. \n Silahkan hubungi administrator sistem.");
                } else if ("99".equalsIgnoreCase(json.resultCd)) {
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "Terjadi kesalahan saat mengisi ulang poin. \n Silahkan refresh halaman dan coba lagi.");
                } else if ("98".equalsIgnoreCase(json.resultCd)) {
                    // Code 98 asks the member to log in, but this screen does not start any login
                    // flow itself.
                    SimpleAlertDialog.show(RedeemPoinActivity.this, "", "silakan log in");
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });

        // The code is upper-cased only when sent, so "ab12345678c" goes out as "AB12345678C". The
        // pageName and isSSL parameters come from the RedeemPoinApi constructor.
        api.addParam("crtfNo", verificationCode.toUpperCase());
        api.execute();
    }

    /**
     * Clears the typed text and shows the message as the field error, so the member must type the
     * code again.
     */
    private void error(String error) {
        verificationCodeView.setText("");
        verificationCodeView.setError(error);
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getMenu() {
        return 0;
    }
}
