/*
 * Runs the point-withdrawal screen, where the user cashes loyalty points out to a bank account.
 * onCreate builds the form, shows the balance from the intent extra or from HistoryPointApi, and
 * preloads the bank list. submit checks the fields in order, then confirms the password with
 * ConfirmPasswordApi. On success it either requests an SMS code through RefundPointOTPApi, whose
 * dialog calls withdrawConfirmAction once a code is entered, or calls withdrawConfirmAction
 * directly when a code is already stored. The form values, the chosen bank, otp and otpResult are
 * fields that persist across these asynchronous steps and retries.
 */
package id.co.quasalix.myelevenia.benefit.point.refund;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MyDropDownEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.baseview.scrollview.MyScrollView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.benefit.point.api.HistoryPointApi;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RefundPoinActivity extends TitleActionBarMainActivity {

    /**
     * Starts this screen for a result using request code 3521, the same number later passed to
     * setResult after a successful withdrawal or after the daily code limit is hit. The point
     * extra is optional; without it, onCreate fetches the balance itself.
     */
    public static void open(Activity activity, String point) {
        Intent i = new Intent(activity, RefundPoinActivity.class);
        i.setFlags(4325376);
        if (point != null) {
            i.putExtra("point", point);
        }
        activity.startActivityForResult(i, 3521);
    }

    private HCustomProgressbar hcpView;
    private MyEditTextView getPoinView;
    private MyPasswordView passwordView;
    private MyDropDownEditView bankView;
    private MyEditTextView receivedNameView;
    private MyEditTextView noAccountView;
    private MyEditTextView branchNameView;
    private TextView tvGetPoin;
    private MyScrollView myScrollView;

    @Override
    protected String getName() {
        return "Penarikan Poin";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_get_poin);
        setTitle("Tarik Poin");
        myScrollView = findViewById(R.id.myScrollView);
        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        getPoinView = findViewById(R.id.getPoinView);
        getPoinView.setHint("Jumlah Penarikan Poin");
        getPoinView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Reformats the amount field on every focus change. moneytoDouble parses the text and the
        // long cast drops any fraction, so 25000.0 becomes "25000". The entering branch skips
        // blank text, but the leaving branch always reformats, even when the field is empty.
        getPoinView.getEditText().setOnFocusChangeListener((view, b) -> {
            EditText v = (EditText) view;
            if (b) {
                // entering, show the plain number without separators.
                if (v.getText().toString().trim().length() > 0) {
                    String t = Long.toString((long) ConvertUtil.moneytoDouble(v.getText().toString()));
                    v.setText(t);
                }
            } else {
                // leaving, show the number with thousand separators.
                String t = ConvertUtil.longFormat((long) ConvertUtil.moneytoDouble(v.getText().toString()));
                v.setText(t);
            }
        });

        passwordView = findViewById(R.id.passwordView);
        passwordView.setHint("Password");


        bankView = findViewById(R.id.bankView);
        bankView.setHint("Nama Bank");

        // Returning false leaves the touch unconsumed, so the edit text still handles it. Only
        // ACTION_UP opens the picker. The true flag makes showBanks start a fetch when the cached
        // list is empty or null.
        bankView.getEditText().setOnTouchListener((view, i) -> {
            Banks banks = AppData.getInstance(this).getBanks();
            switch (i.getAction()) {
                case MotionEvent.ACTION_UP:
                    showBanks(banks, true);
                    break;
            }
            return false;
        });
        receivedNameView = findViewById(R.id.receivedNameView);
        receivedNameView.setHint("Nama Penerima");

        noAccountView = findViewById(R.id.noAccountView);
        noAccountView.setHint("Nomor Rekening");

        noAccountView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Listens on the wrapper view rather than its inner EditText. On losing focus it flags any
        // ASCII letter in the account number; submit repeats the same check, so a flagged value
        // still cannot be sent.
        noAccountView.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String getStringToval = noAccountView.getText();
                Pattern passPattern = Pattern.compile("[a-zA-Z]");
                Matcher matPass = passPattern.matcher(getStringToval);
                if (matPass.find()) {
                    noAccountView.setError("Harap masukkan hanya angka.");
                    myScrollView.scrollTo(0, noAccountView.getTop());
                }
            }
        });

        branchNameView = findViewById(R.id.branchNameView);
        branchNameView.setHint("Nama Cabang");

        // Without a point extra, the spinner runs until setPoint hides it. Both the cached and the
        // live response go to setPoint, while an error passes null, which shows an alert that
        // closes the screen.
        Intent i = getIntent();
        if (i == null || !i.hasExtra("point")) {
            hcpView.showAnimation();
            HistoryPointApi hpa = new HistoryPointApi(this, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi o, String id) {
                    setPoint(null);
                }

                @Override
                public void apiListenerOnCached(BaseApi o) {
                    Poin poin = AppData.getInstance(RefundPoinActivity.this).getPoin();
                    setPoint(poin);
                }

                @Override
                public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                    Poin poin = (Poin) api.docs;
                    setPoint(poin);
                }
            });
            hpa.addParam("rowPerPage", "10");
            hpa.addParam("page", "1");
            hpa.addParam("sortCode", "0");
            hpa.execute();
        } else {
            TextView tvPoint = findViewById(R.id.tvPoint);
            tvPoint.setText(i.getStringExtra("point"));
        }

        tvGetPoin = findViewById(R.id.tvGetPoin);
        // When a view holds focus, submit is posted 10 ms later on that view's message queue. With
        // nothing focused, it runs immediately.
        tvGetPoin.setOnClickListener(v -> {
            hideKeyboard();
            View c = getCurrentFocus();
            if (c != null) {
                c.postDelayed(() -> submit(), 10);
            } else {
                submit();
            }
        });

        // Preloads banks with isShowBank false, so the response does not open the picker here; a
        // later tap reads the list from AppData.
        loadBanks(false);
        // The condition text opens RefundPoinDialog and does not touch the form state.
        findViewById(R.id.tvCondition).setOnClickListener(v -> {
            RefundPoinDialog d = new RefundPoinDialog(this);
            d.show();
        });
    }

    /**
     * Hides the spinner first, so the alert and the balance never appear under it. The balance
     * text cred is shown exactly as received. A null Poin, a missing pointDetails or a missing
     * cred all lead to the alert whose button finishes the activity.
     */
    private void setPoint(Poin poin) {
        hcpView.hideAnimation();
        if (poin == null || poin.pointDetails == null || poin.pointDetails.cred == null) {
            SimpleAlertDialog.show(this, "Gagal mengambil informasi poin Anda. Sialhkan ulangi lagi", (dialogInterface, i) -> {
                finish();
            });
        } else {
            TextView tvPoint = findViewById(R.id.tvPoint);
            tvPoint.setText(poin.pointDetails.cred);
        }
    }

    /**
     * Errors fall through to the cached path, so both read AppData. In either path the list is
     * only shown when isShowBank is true, and it is passed to showBanks with isLoadBank false so
     * that an empty result cannot start another load and loop.
     */
    private void loadBanks(final boolean isShowBank) {
        BanksApi banksApi = new BanksApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi o, String id) {
                apiListenerOnCached(o);
            }

            @Override
            public void apiListenerOnCached(BaseApi o) {
                if (isShowBank) {
                    Banks banks = AppData.getInstance(RefundPoinActivity.this).getBanks();
                    showBanks(banks, false);
                }
            }

            @Override
            public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                if (isShowBank) {
                    Banks banks = (Banks) api.docs;
                    showBanks(banks, false);
                }
            }
        });
        banksApi.execute();
    }

    /**
     * Filled by submit and read again by withdrawConfirmAction, possibly after the OTP dialog has
     * closed. bank is different: it is set only by the bank picker, never by submit.
     */
    private String getPoin;
    private String password;
    private String receiverName;
    private String noAccount;
    private String branch;
    private Bank bank;

    /**
     * Clears every earlier error, then checks in order: amount, minimum, maximum, password, bank,
     * receiver name, account number and branch. The first failure sets that field's error, scrolls
     * to it and returns, so at most one new error shows per tap.
     */
    private void submit() {
        getPoinView.setError("");
        passwordView.setError("");
        receivedNameView.setError("");
        noAccountView.setError("");
        branchNameView.setError("");

        // Trims, parses and truncates the entry to a whole number string, such as 25000.0 becoming
        // "25000".
        getPoin = Long.toString((long) ConvertUtil.moneytoDouble(getPoinView.getText().trim()));
        if (getPoin.length() <= 0) {
            getPoinView.setError("Harap masukkan nilai pengajuan untuk penarikan.");
            getPoinView.requestFocus();
            myScrollView.scrollTo(0, getPoinView.getTop());
            return;
        }
        // The balance is taken from AppData here even when the screen was opened with a point
        // extra. If AppData holds no Poin object, a toast appears and the screen closes.
        Poin poin = AppData.getInstance(this).getPoin();
        if (poin == null) {
            Toast.makeText(this,"Terjadi kesalahan. Silahkan dicoba lagi.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Starts from 10000 but uses minWithdrawPoint whenever pointDetails exists. For example,
        // with a minimum of 10000, an entry of 9999 is rejected and the error quotes the minimum
        // through doubleToMoney.
        double minpoint = 10000;
        if (poin != null && poin.pointDetails != null) {
            minpoint = ConvertUtil.toDouble(poin.minWithdrawPoint);
        }
        if (ConvertUtil.toLong(getPoin) < minpoint) {
            getPoinView.setError("Anda tidak dapat melakukan penarikan tunai dari poin Anda. Batas minimum penarikan dana tunai adalah "+ConvertUtil.doubleToMoney(minpoint) + ",-");
            getPoinView.requestFocus();
            myScrollView.scrollTo(0, getPoinView.getTop());
            return;
        }

        // strip spaces, the "P" suffix and thousand separators from the point balance
        String r = poin.pointDetails != null ? poin.pointDetails.cred : "";
        // Turns a display balance into a number, so "12.500 P" becomes "12500" after the three
        // replacements.
        if(r.contains(" ")){
            r = r.replace(" ","");
        }
        if(r.contains("P")){
            r = r.replace("P","");
        }
        if(r.contains(".")){
            r = r.replace(".","");
        }

        // The 10000 default survives only when pointDetails is null, and then r is empty. For
        // example, with a balance of "12.500 P", an entry of 15000 exceeds 12500 and is rejected.
        double limitPoin = 10000;
        if (poin != null && poin.pointDetails != null) {
            limitPoin = ConvertUtil.toDouble(r);
        }
        if (ConvertUtil.toLong(getPoin) > limitPoin) {
            getPoinView.setError("Nilai maksimum untuk pengajuan penarikan dana adalah "+ConvertUtil.doubleToMoney(limitPoin) + ",-");
            getPoinView.requestFocus();
            myScrollView.scrollTo(0, getPoinView.getTop());
            return;
        }

        // Leading and trailing spaces are trimmed off the password before it is checked and later
        // sent.
        password = passwordView.getText().trim();
        if (password.length() <= 0) {
            passwordView.setError("Harap masukkan password dengan benar.");
            passwordView.requestFocus();
            myScrollView.scrollTo(0, passwordView.getTop());
            return;
        }
        // bank stays null until a row is tapped in the picker; typing into the bank field does not
        // set it.
        if (bank == null) {
            bankView.setError("Pilih bank penerima dana pengembalian");
            bankView.requestFocus();
            myScrollView.scrollTo(0, bankView.getTop());
            return;
        }
        receiverName = receivedNameView.getText().trim();
        if (receiverName.length() <= 0) {
            receivedNameView.setError("Masukkan nama penerima.");
            receivedNameView.requestFocus();
            myScrollView.scrollTo(0, receivedNameView.getTop());
            return;
        }

        noAccount = noAccountView.getText().trim();
        if (noAccount.length() <= 0) {
            noAccountView.setError("Masukkan nomor rekening bank.");
            noAccountView.requestFocus();
            myScrollView.scrollTo(0, noAccountView.getTop());
            return;
        } else if (noAccount.length() > 0) {
            // Tests the untrimmed text with the same ASCII-letter pattern the focus listener uses.
            String getStringToval = noAccountView.getText();
            Pattern passPattern = Pattern.compile("[a-zA-Z]");
            Matcher matPass = passPattern.matcher(getStringToval);
            if (matPass.find()) {
                noAccountView.setError("Harap masukkan hanya angka.");
                myScrollView.scrollTo(0, noAccountView.getTop());
                return;
            }
        }


        branch = branchNameView.getText().trim();
        if (branch.length() <= 0) {
            branchNameView.setError("Masukkan nama cabang.");
            branchNameView.requestFocus();
            myScrollView.scrollTo(0, branchNameView.getTop());
            return;
        }


        // The spinner and the disabled button block a second submit while the request runs. Every
        // failure branch below undoes both. On success they stay active while control passes to
        // the OTP request or the withdrawal.
        hcpView.showAnimation();
        tvGetPoin.setEnabled(false);
        ConfirmPasswordApi confirmPasswordApi = new ConfirmPasswordApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi o, String id) {
                hcpView.hideAnimation();
                tvGetPoin.setEnabled(true);
                SimpleAlertDialog.show(RefundPoinActivity.this, "", "Terjadi eror ketika cek kata sandi. Silahkan coba kembali.");
            }

            @Override
            public void apiListenerOnCached(BaseApi o) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                // result is compared case-insensitively. Any code not listed, including an
                // unexpected one, lands in the final else with a generic password error.
                ConfirmPassword json = (ConfirmPassword) api.json;
                // RSLT_NOT_EQUALS_PWD - > validation error (red)
                if ("RSLT_NOT_EQUALS_PWD".equalsIgnoreCase(json.result)) {
                    hcpView.hideAnimation();
                    tvGetPoin.setEnabled(true);
                    passwordView.setError("Password tidak sesuai");
                    passwordView.requestFocus();
                }
                // RSLT_OVER_FAIL_LIMIT -> error Your account is locked (red)
                else if ("RSLT_OVER_FAIL_LIMIT".equalsIgnoreCase(json.result)) {
                    hcpView.hideAnimation();
                    tvGetPoin.setEnabled(true);
                    passwordView.setError("Akun anda terkunci karena anda telah memasukkan password " +
                            "yang salah sebanyak 10 kali. Silakan klik tombol 'Lupa E-mail / password' " +
                            "untuk dapat Login kembali.");
                    passwordView.requestFocus();
                }
                // RSLT_SUCCESS -> success
                else if ("RSLT_SUCCESS".equalsIgnoreCase(json.result)) {
                    // On the first successful check, otp is null and an SMS code is requested.
                    // After a code has been entered once, the dismiss listener has stored it, so a
                    // later submit sends the stored code without requesting a new SMS.
                    if(otp == null || otp.length() == 0) {
                        requestOTP();
                    }else{
                        withdrawConfirmAction();
                    }
                }
                else if("RSLT_FAIL_AUTH".equalsIgnoreCase(json.result)){
                    hcpView.hideAnimation();
                    tvGetPoin.setEnabled(true);
                    passwordView.setError("Terjadi kesalahan.");
                    passwordView.requestFocus();
                }
                else {
                    hcpView.hideAnimation();
                    tvGetPoin.setEnabled(true);
                    passwordView.setError("Terjadi kesalahan ketika cek kata sandi. Silahkan coba kembali.");
                    passwordView.requestFocus();
                }
            }
        });
        confirmPasswordApi.addParam("memScrtNO", password, false);
        confirmPasswordApi.execute();
    }

    /**
     * Hides the soft keyboard using the focused view's window token, and does nothing when no view
     * has focus.
     */
    private void hideKeyboard() {
        View view = RefundPoinActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * otpResult keeps the last code-request response; its verifyOtpCnt is refreshed from the
     * dialog after each entry and passed back in when the dialog reopens. otp is the last code
     * entered, and it stays null or empty when the dialog closed without one.
     */
    private OTPResult otpResult;
    private String otp;

    /**
     * Sends every value captured by submit plus otp. bank must already be non-null here, which
     * submit guarantees before the password check that leads to this call.
     */
    private void withdrawConfirmAction() {
        RefundPoinApi api = new RefundPoinApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi o, String id) {
                // This branch stops the spinner, re-enables the button and shows the alert.
                hcpView.hideAnimation();
                tvGetPoin.setEnabled(true);
                SimpleAlertDialog.show(RefundPoinActivity.this, "", "Penarikan poin tidak berhasil. Silahkan dicoba kembali.");
            }

            @Override
            public void apiListenerOnCached(BaseApi o) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                RefundConfirmResult refundConfirmResult = (RefundConfirmResult) api.json;
                String message = "Penarikan poin tidak berhasil. Silahkan dicoba kembali.";
                boolean success = false;
                boolean verCodeError = false;

                // A null body or a null resultOTP keeps the default failure message. Codes E03 and
                // E04 set verCodeError, so showRefundResult reopens the code flow instead of
                // closing the screen. An unrecognised code is shown to the user as its raw text.
                if (refundConfirmResult != null && refundConfirmResult.resultOTP != null) {
                    if ("E01".equalsIgnoreCase(refundConfirmResult.resultOTP)) {
                        message = "Nomor telefon anda belum terverifikasi, lakukan verifikasi sekarang";
                    } else if ("E03".equalsIgnoreCase(refundConfirmResult.resultOTP) || "E04".equalsIgnoreCase(refundConfirmResult.resultOTP)) {
                        message = "Kode otentikasi yang Anda masukan salah. Masukan kode otentikasi yang benar";
                        verCodeError = true;
                    } else if ("E05".equalsIgnoreCase(refundConfirmResult.resultOTP)) {
                        message = "Anda telah melebihi batas waktu memasukan kode otentikasi.";
                    } else if ("SUCCESS".equalsIgnoreCase(refundConfirmResult.resultOTP)) {
                        message = "Otentikasi pengajuan penarikan telah selesai.\nPengiriman dana akan selesai setelah 2 hari kerja.";
                        success = true;
                    } else {
                        message = refundConfirmResult.resultOTP;
                    }
                }
                showRefundResult(message, success, verCodeError);
            }
        });
        // The same whole-number amount is sent under two keys, widthdrawPoin and dlamt.
        api.addParam("widthdrawPoin", getPoin, false);
        api.addParam("dlamt", getPoin, false);
        api.addParam("mem_pwd", password, false);
        api.addParam("refundBankList", bank.code, false);
        api.addParam("bnknm", bank.name, false);
        api.addParam("acctownnm", receiverName, false);
        api.addParam("accno", noAccount, false);
        api.addParam("branchName", branch, false);
        api.addParam("verCode", otp, false);
        api.execute();
    }

    /**
     * On a wrong code the spinner stops but the button stays disabled until the alert is closed or
     * the OTP dialog closes without a code.
     */
    private void showRefundResult(String message, final boolean success, final boolean verCodeError) {
        hcpView.hideAnimation();
        if (verCodeError)
            showAlertVerification();
        else
            showSucceess(message, success);
    }

    /**
     * Shows the wrong-code alert. OK reopens the OTP dialog with the current verifyOtpCnt, or an
     * empty string when no code request has stored otpResult. The close button re-enables the
     * submit button so the user can start over.
     */
    private void showAlertVerification() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogSMSViw = inflater.inflate(R.layout.dialog_sms_failed, null);
        View flClose = dialogSMSViw.findViewById(R.id.flClose);
        builder.setView(dialogSMSViw);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        dialogSMSViw.findViewById(R.id.tvAlertOk).setOnClickListener(view -> {
            alertDialog.dismiss();
            showOTPDialog(otpResult == null ? "" : otpResult.verifyOtpCnt);
        });

        flClose.setOnClickListener(view -> {
            alertDialog.dismiss();
            tvGetPoin.setEnabled(true);
        });
    }

    /**
     * Used for both outcomes: the icon depends on success, and both buttons dismiss the dialog and
     * finish the screen. Result code 3521 is set only on success; for example, an E05 reply shows
     * the failed icon and finishes without a result.
     */
    private void showSucceess(String message, boolean success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogSMSViw = inflater.inflate(R.layout.dialog_sms_success, null);
        View flClose = dialogSMSViw.findViewById(R.id.flClose);
        TextView tvMessage = dialogSMSViw.findViewById(R.id.tvMessageSuccess);
        tvMessage.setText(message);
        ImageView ivVerSucceess = dialogSMSViw.findViewById(R.id.ivVerSucceess);
        ivVerSucceess.setImageResource(success ? R.drawable.icon_penarikan_poin_my_elevia : R.drawable.icon_ver_failed);
        builder.setView(dialogSMSViw);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
        dialogSMSViw.findViewById(R.id.tvAlertOk).setOnClickListener(view -> {
            alertDialog.dismiss();
            if (success) setResult(3521);
            finish();
        });

        flClose.setOnClickListener(view -> {
            alertDialog.dismiss();
            if (success) setResult(3521);
            finish();
        });
    }


    @Override
    protected String getAppIndexingUrl() {
        // Builds the app-indexing URL from the secure domain constant plus a fixed path.
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/myelevenia/getPointRefund.do";
    }

    /**
     * A null, missing or empty list either starts a load, when isLoadBank is true, or does
     * nothing. Because a network callback can arrive after the screen closes, the method returns
     * when the activity is finishing or, on API 17 and later, already destroyed.
     */
    private void showBanks(final Banks banks, boolean isLoadBank) {
        if (banks == null || banks.banks == null || banks.banks.size() == 0) {
            if (isLoadBank) {
                loadBanks(true);
            }
            return;
        }

        if(isFinishing())
            return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        final FullScreenListDialog dialog = new FullScreenListDialog(this, R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int size) {
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder viewHolder) {
                dialog.dismiss();
                // bank is set before the index check, so tapping the row that is already selected
                // still records it but skips rewriting the field text.
                RefundPoinActivity.this.bank = (Bank) o;
                if (position == dialog.getSelectedIndex())
                    return;
                bankView.getEditText().setText(RefundPoinActivity.this.bank.name);

            }
        });
        dialog.setList(banks.banks);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilih Nama Bank");
        // Preselects the current bank by matching its code case-insensitively. It stays -1 when no
        // bank is chosen yet or when the code is not in the list.
        int position = -1;
        if(bank != null){
            for(int i=0;i<banks.banks.size();i++){
                Bank b = banks.banks.get(i);
                if(b.code.equalsIgnoreCase(bank.code)){
                    position = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(position);
        dialog.show();

    }

    /**
     * SUCCESS opens the code dialog. E01, any other code and network errors each show an alert
     * that finishes the screen. E02, the request-limit case, also sets result 3521 before
     * finishing. The spinner and the disabled button from submit stay active while this runs.
     */
    private void requestOTP() {

        RefundPointOTPApi api = new RefundPointOTPApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi o, String id) {
                SimpleAlertDialog.show(RefundPoinActivity.this, "Gagal mengirim sms, silahkan coba beberapa saat lagi", (dialogInterface, i) -> {
                    finish();
                });
            }

            @Override
            public void apiListenerOnCached(BaseApi o) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                otpResult = (OTPResult) api.json;
                if ("SUCCESS".equalsIgnoreCase(otpResult.result)) {
                    showOTPDialog(otpResult.verifyOtpCnt);
                } else if ("E01".equalsIgnoreCase(otpResult.result)) {
                    SimpleAlertDialog.show(RefundPoinActivity.this, "Nomor telefon anda belum terverifikasi, silahkan verfikasi terlebih dahulu.", (dialogInterface, i) -> {
                        finish();
                    });
                } else if ("E02".equalsIgnoreCase(otpResult.result)) {
                    SimpleAlertDialog.show(RefundPoinActivity.this, "Anda melebihi batas maksimal 3x permintaan kode. Harap coba kembali keesokan hari.", (dialogInterface, i) -> {
                        setResult(3521);
                        finish();
                    });
                } else {
                    SimpleAlertDialog.show(RefundPoinActivity.this, "Gagal mengirim sms, silahkan coba beberapa saat lagi", (dialogInterface, i) -> {
                        finish();
                    });
                }
            }
        });
        api.execute();
    }

    /**
     * Uses the cached biodata when present. Otherwise it fetches biodata, and a fetch error shows
     * the error id as the message and then closes the screen.
     */
    private void showOTPDialog(final String verifyOtpCnt) {
        BiodataDetail biodataDetail = AppData.getInstance(this).getBiodataDetail();
        if (biodataDetail == null) {
            BiodataApi biodataApi = new BiodataApi(this, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi o, String id) {
                    SimpleAlertDialog.show(RefundPoinActivity.this, "", id, (dialogInterface, i) -> {
                        finish();
                    });

                }

                @Override
                public void apiListenerOnCached(BaseApi o) {
                    BiodataDetail biodataDetail = AppData.getInstance(RefundPoinActivity.this).getBiodataDetail();
                    showOTPDialog(biodataDetail, verifyOtpCnt);
                }

                @Override
                public void apiListenerOnResponse(BaseApi o, ApiResponse api) {
                    BiodataDetail biodataDetail = (BiodataDetail) api.docs;
                    showOTPDialog(biodataDetail, verifyOtpCnt);
                }
            });
            biodataApi.execute();
        } else {
            showOTPDialog(biodataDetail, verifyOtpCnt);
        }
    }

    /**
     * Returns quietly on null biodata, leaving the spinner running and the button disabled.
     */
    private void showOTPDialog(BiodataDetail biodataDetail, String verifyOtpCnt) {
        if (biodataDetail == null) {
            return;
        }
        // mask the phone number, keeping the first and last four digits
        StringBuffer buffer = new StringBuffer();
        // The two phone parts are joined, then every character from index 4 up to length minus 4
        // becomes 'x'. A 12-character number keeps indexes 0–3 and 8–11; a number of 8 characters
        // or fewer is left unmasked.
        buffer.append(biodataDetail.details.memPrtblTlphnNO1);
        buffer.append(biodataDetail.details.memPrtblTlphnNO2);
        for (int i = 4; i < buffer.length() - 4; i++) {
            buffer.setCharAt(i, 'x');
        }
        RefundPointOTPDialog dialog = new RefundPointOTPDialog(this, R.style.Theme_FullDialog);
        // Any dismissal reads dialog.code. With a code, it stores the dialog's attempt count into
        // otpResult and starts the withdrawal. Without one, it re-enables the button and hides the
        // spinner.
        dialog.setOnDismissListener(dialogInterface -> {
            otp = dialog.code;
            if (otp != null && otp.length() > 0) {
                if (otpResult != null) {
                    otpResult.verifyOtpCnt = dialog.verifyOtpCnt;
                }
                withdrawConfirmAction();
            } else {
                tvGetPoin.setEnabled(true);
                hcpView.hideAnimation();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setVerifyOtpCnt(verifyOtpCnt);
        dialog.setPhone(buffer.toString());
        dialog.setBiodataDetail(biodataDetail);
        dialog.setEmail(biodataDetail.details.memID);
        dialog.show();
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Penarikan Poin";
    }

    @Override
    protected int getMenu() {
        return 0;
    }
}
