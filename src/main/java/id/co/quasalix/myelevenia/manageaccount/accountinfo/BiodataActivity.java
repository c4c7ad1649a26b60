/*
 * Edits the member's biodata. The profile arrives as JSON in the launching intent, is parsed back
 * into a BiodataDetail, and fills the phone, gender and birth date fields; only the phone number
 * is editable. Saving validates the two phone parts, and sends the user to phone verification when
 * the number differs from the stored one. Otherwise it posts the whole profile through
 * BiodataUpdateApi, clears the cache stored under BiodataApi's name, and finishes with a result
 * code.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyDateEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.registration.buyer.success.PhoneVerificationDialog;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Locale;

public class BiodataActivity extends TitleActionBarMainActivity {
    private MyPhoneView phoneNoView;
    private MyEditTextView etGender;

    private MyDateEditView dateView;

    private View tvVerification;
    private View tvNotVerify;

    private HCustomProgressbar hcpView;

    private TextView tvButton;

    /**
     * Parsed copy of the profile passed by open. processIntent sets it during onCreate. save and
     * the dialog helpers read details from it without a null check.
     */
    private BiodataDetail biodataDetail;

    /**
     * Serialises the profile with Gson because the intent carries it as a string; processIntent
     * parses it back into the same class.
     */
    public static void open(Activity activity, BiodataDetail biodata) {
        Intent intent = new Intent(activity, BiodataActivity.class);
        intent.putExtra("biodata", new Gson().toJson(biodata));
        intent.setFlags(4325376);

        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected String getName() {
        return "Change Member Information";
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
    protected int getAppBarLayout() {
        return R.layout.app_bar_change_password;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_biodata);

        setTitle("Biodata");
        hcpView = findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        phoneNoView = findViewById(R.id.phoneNoView);
        phoneNoView.setEditEnabled(true);
        phoneNoView.getSuffixView().setShowClearButton(false);

        tvVerification = findViewById(R.id.tvVerification);
        tvVerification.setVisibility(View.GONE);

        tvNotVerify = findViewById(R.id.tvNotVerify);
        tvNotVerify.setVisibility(View.GONE);
        tvNotVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Verification needs both stored phone parts. The dialog receives them joined by a
                // hyphen, the same form used for display.
                if(biodataDetail != null && biodataDetail.details != null
                        && biodataDetail.details.memPrtblTlphnNO1 != null
                        && biodataDetail.details.memPrtblTlphnNO2 != null) {
                    String phone = biodataDetail.details.memPrtblTlphnNO1 + "-" + biodataDetail.details.memPrtblTlphnNO2;

                    verificationCodeDialog(phone);
                }
            }
        });

        etGender = findViewById(R.id.etGender);
        etGender.setHint("Jenis Kelamin");

        dateView = findViewById(R.id.dateView);
        dateView.setHint("Tanggal Lahir");
        // The birth date cannot be typed over here; save reads it back through getTime.
        dateView.setReadOnly(true);

        tvButton = findViewById(R.id.tvConfirm);
        tvButton.setText(R.string.save);
        // The button always passes true, so a changed number cannot skip the phone check from
        // here.
        tvButton.setOnClickListener(v-> save(true));

        // Must come after the views are bound, because it writes into them.
        processIntent(getIntent());
    }

    private void save(boolean verifyPhone) {
        // Clears the previous error first, so a number that is now valid shows no stale message.
        phoneNoView.setError("");
        String prefix = phoneNoView.getPrefix().trim();
        if(prefix.length() == 0) {
            phoneNoView.setError("Mohon masukkan 4 digit pertama nomor ponsel (08XX)");
            phoneNoView.requestFocus();
            return;
        }

        // After trimming, the prefix must have at least 3 characters and the suffix at least 5.
        // Each failing check puts the error on the phone view, focuses it and stops.
        if(prefix.length() < 3) {
            phoneNoView.setError("Bagian depan nomor ponsel harus lebih dari 3 karakter");
            phoneNoView.requestFocus();
            return;
        }

        String suffix = phoneNoView.getSuffix().trim();
        if(suffix.length() == 0) {
            phoneNoView.setError("Mohon masukkan bagian belakang nomor ponsel");
            phoneNoView.requestFocus();
            return;
        }

        if(suffix.length() < 5) {
            phoneNoView.setError("Bagian belakang nomor ponsel harus lebih dari 5 karakter");
            phoneNoView.requestFocus();
            return;
        }

        // a changed phone number has to be verified first
        if(verifyPhone && (!prefix.equalsIgnoreCase(biodataDetail.details.memPrtblTlphnNO1) || !suffix.equalsIgnoreCase(biodataDetail.details.memPrtblTlphnNO2))) {
            // The trimmed input is compared with the stored parts, ignoring case. On OK the new
            // number, joined with a hyphen, goes to the change dialog. Either way save returns
            // without posting.
            SimpleAlertDialog.show(this, R.string.update_member, "Anda harus melakukan verifikasi nomor telepon untuk dapat mengubah nomor telepon Anda. Ingin melakukan verifikasi sekarang ?",
                    R.string.ok, (dialog, which) -> changePhoneDialog(prefix + "-" + suffix),
                    R.string.cancel, (dialog, which) -> dialog.dismiss());

            return;
        }

        // currentYear is read before now is moved to the birth date, because the same Calendar
        // then supplies the birth year, month and day for the params below.
        long time = dateView.getTime();
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        now.setTimeInMillis(time);

        // Adulthood is decided by calendar years only: a birth year 16 or more below the current
        // year counts, 15 below does not, whatever the month and day.
        boolean adult = now.get(Calendar.YEAR) + 15 < currentYear;

        hcpView.showAnimation();
        // The button stays disabled until the request answers, so a second tap cannot send another
        // update meanwhile.
        tvButton.setEnabled(false);

        BiodataUpdateApi api = new BiodataUpdateApi(this, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // Clears the cache kept under the name that BiodataApi.getName returns, which
                // links this edit to the profile loader.
                BaseApi.clearCache(BiodataActivity.this, "BiodataApi");

                // This result code is what the launching activity receives; open started this
                // screen with request code 0.
                setResult(1351);
                finish();

                hcpView.hideAnimation();
                tvButton.setEnabled(true);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                tvButton.setEnabled(true);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });


        // setData first adds every field of the loaded profile. The params added after it carry,
        // under the same keys, the edited phone parts, the recomputed adult flag and the date from
        // the date view.
        api.setData(biodataDetail);
        api.addParam("adltCrtfYN", adult ? "Y" : "N");
        api.addParam("memPrtblTlphnNO1", prefix, false);
        api.addParam("memPrtblTlphnNO2", suffix, false);
        api.addParam("sex", biodataDetail.details.sex);
        api.addParam("hdnYear", ConvertUtil.toString(now.get(Calendar.YEAR)));
        // Calendar months start at 0, so one is added to send 01 to 12. The day is also padded to
        // two digits.
        api.addParam("hdnMonth", String.format(Locale.ENGLISH, "%02d", now.get(Calendar.MONTH) + 1), false);
        api.addParam("hdnDay", String.format(Locale.ENGLISH, "%02d", now.get(Calendar.DAY_OF_MONTH)), false);

        api.execute();
    }

    private void processIntent(Intent intent) {
        Gson gson = new Gson();
        Type type = new TypeToken<BiodataDetail>(){}.getType();

        // Parses the JSON that open stored under the biodata extra.
        biodataDetail = gson.fromJson(intent.getStringExtra("biodata"), type);

        phoneNoView.setText(biodataDetail.details.memPrtblTlphnNO1 + "-" + biodataDetail.details.memPrtblTlphnNO2);

        // Exactly one of the two labels is shown, chosen by the stored verified flag.
        tvVerification.setVisibility(biodataDetail.details.verified ? View.VISIBLE : View.GONE);
        tvNotVerify.setVisibility(biodataDetail.details.verified ? View.GONE : View.VISIBLE);

        String gender = "";
        // Sex code M maps to Pria and F to Wanita; any other value leaves the field empty.
        if("M".equalsIgnoreCase(biodataDetail.details.sex)) {
            gender = "Pria";
        }
        else if("F".equalsIgnoreCase(biodataDetail.details.sex)) {
            gender = "Wanita";
        }

        etGender.setText(gender);
        // Gender cannot be edited: its text field cannot take focus and its image is hidden.
        etGender.getEditText().setFocusable(false);
        etGender.setImageVisibility(View.GONE);

        // birthDate is yyyyMMdd
        long yyyy = biodataDetail.details.birthDate / 10000;
        long mm = biodataDetail.details.birthDate % 10000 / 100;
        long dd = biodataDetail.details.birthDate % 10000 % 100;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, ((int) yyyy));
        // Calendar months are 0-based, hence mm - 1. Only the date fields are set, so the time of
        // day stays at the current time.
        calendar.set(Calendar.MONTH, ((int) mm) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, (int) dd);
        dateView.setTime(calendar.getTimeInMillis());
        // The visible text is set separately from the stored time, using the same day, 0-based
        // month and year.
        dateView.getEditText().setText(ConvertUtil.dateToDDMMYYYY(((int) dd), ((int) mm) - 1, ((int) yyyy)));

    }

    /**
     * Opened by save when the number changed. It passes the stored number as the current one and
     * the typed number as the new one.
     */
    private void changePhoneDialog(String phone) {
        ChangePhoneNoDialog dialog = new ChangePhoneNoDialog(this, R.style.Theme_FullDialog);
        // On dismiss, a true status switches the labels to verified; any other outcome leaves them
        // unchanged.
        dialog.setOnDismissListener(d-> {
            if(dialog.getStatus()) {
                tvVerification.setVisibility(View.VISIBLE);
                tvNotVerify.setVisibility(View.GONE);
            }
        });

        dialog.setCurrentPhoneNo(biodataDetail.details.memPrtblTlphnNO1 + "-" + biodataDetail.details.memPrtblTlphnNO2);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setPhone(phone);
        dialog.setBiodataDetail(biodataDetail);
        dialog.setEmail(biodataDetail.details.memID);
        dialog.setTitle(getString(R.string.phone_verification));

        dialog.show();
    }
    /**
     * Verifies the stored number as it is, without changing it. The dismiss handling is the same
     * as in changePhoneDialog.
     */
    private void verificationCodeDialog(String phone) {
        PhoneVerificationDialog dialog = new PhoneVerificationDialog(this, R.style.Theme_FullDialog);
        dialog.setOnDismissListener(d-> {
            if(dialog.getStatus()) {
                tvVerification.setVisibility(View.VISIBLE);
                tvNotVerify.setVisibility(View.GONE);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setPhone(phone);
        dialog.setBiodataDetail(biodataDetail);
        dialog.setEmail(biodataDetail.details.memID);
        dialog.setTitle(getString(R.string.phone_verification));
        dialog.show();
    }
}
