/*
 * Drives the registration screen under Robolectric. fill sets each field of the buyer form and
 * taps register, and each test then checks the started intent, a field error or the backend state
 * read through Ui.get. setUp starts the Ui support before building the activity. The SMS test
 * carries on into the success screen, built from the intent that registration started. The seller
 * test switches to the seller part of the screen and follows a form button to a web view.
 */
package id.co.quasalix.registration;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.get;
import static id.co.quasalix.login.Ui.started;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.baseview.MyDateEditView;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.baseview.myradiobutton.MyGroupRadioButtonView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.registration.buyer.success.RegistrationSuccessActivity;
import id.co.quasalix.webview.WebViewActivity;

/** A2: register as a buyer and verify the phone by SMS code; A3: the seller page. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private RegistrationActivity activity;

    @Before
    public void setUp() {
        Ui.start();
        activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // The wait holds until the register view can be found before any test fills the form.
        waitFor(() -> activity.findViewById(R.id.tvRegistration) != null);
    }

    private void fill(String email) {
        // The default phone is written with a dash; the success intent carries it digits only, as
        // 08197654321.
        fill(email, "0819-7654321");
    }

    private void fill(String email, String phone) {
        ((MyEditTextView) activity.findViewById(R.id.nameView)).setText("Tono Wijaya");
        ((MyEditTextView) activity.findViewById(R.id.emailView)).setText(email);
        ((MyPasswordView) activity.findViewById(R.id.passwordView)).setPassword("tono2024");
        ((MyPasswordView) activity.findViewById(R.id.confirmPassword)).setPassword("tono2024");
        ((MyPhoneView) activity.findViewById(R.id.phoneNoView)).setText(phone);
        // The date view gets both the time in millis and the typed text for the same day, so both
        // sources agree.
        MyDateEditView date = activity.findViewById(R.id.dateView);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 17);
        date.setTime(birth.getTimeInMillis());
        date.getEditText().setText("17/05/1990");
        ((MyGroupRadioButtonView) activity.findViewById(R.id.radioGroupSex)).setChecked(true, 0);
        // Tapping register ends fill, so each test goes on from the result of that request.
        activity.findViewById(R.id.tvRegistration).performClick();
    }

    @Test
    public void buyerRegistersAndReachesTheSuccessScreen() {
        fill("tono@mail.com");

        Intent next = started();
        assertEquals(RegistrationSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The phone extra has the dash removed.
        assertEquals("08197654321", next.getStringExtra("phone"));
        // The duplicate check answers Y once the address is taken; the refused tests get N for it,
        // showing no member was created.
        assertEquals("Y", get("/member/isIdDupAjax.do?memID=tono@mail.com"));
    }

    @Test
    public void registeredEmailIsRefused() {
        fill("budi@example.com");

        MyEditTextView email = activity.findViewById(R.id.emailView);
        // The error is set only after the backend check answers, so the wait needs it non-null and
        // non-empty.
        waitFor(() -> email.getTextInputLayout().getError() != null && email.getTextInputLayout().getError().length() > 0);
        assertTrue(email.getTextInputLayout().getError().toString().startsWith("Email sudah terdaftar"));
        assertEquals("N", get("/member/isIdDupAjax.do?memID=tono@mail.com"));
    }

    @Test
    public void emailWithABannedWordIsRefused() {
        fill("admin.tono@mail.com");

        MyEditTextView email = activity.findViewById(R.id.emailView);
        waitFor(() -> email.getTextInputLayout().getError() != null && email.getTextInputLayout().getError().length() > 0);
        assertTrue(email.getTextInputLayout().getError().toString().contains("kata yang dilarang"));
    }

    @Test
    public void phoneVerifiedByAnotherMemberIsRefused() {
        fill("tono@mail.com", "0812-34567890");

        // The phone error is shown on the prefix part of the phone view.
        MyEditTextView prefix = activity.findViewById(R.id.phoneNoView).findViewById(R.id.prefixView);
        waitFor(() -> prefix.getTextInputLayout().getError() != null && prefix.getTextInputLayout().getError().length() > 0);
        assertTrue(prefix.getTextInputLayout().getError().toString().startsWith("Nomor ponsel yang Anda masukan sudah digunakan"));
        assertEquals("N", get("/member/isIdDupAjax.do?memID=tono@mail.com"));
    }

    @Test
    public void birthDateBelowTheMinimumAgeTurnsRegistrationOffAgain() {
        MyDateEditView date = activity.findViewById(R.id.dateView);
        Calendar birth = Calendar.getInstance();
        birth.set(1990, Calendar.MAY, 17);
        date.setTime(birth.getTimeInMillis());
        date.getEditText().setText("17/05/1990");
        // A 1990 birth date enables registration.
        assertTrue(activity.findViewById(R.id.tvRegistration).isEnabled());

        birth = Calendar.getInstance();
        // Five years back is below the minimum age, so registration turns off again.
        birth.add(Calendar.YEAR, -5);
        date.setTime(birth.getTimeInMillis());
        // Formatted with two-digit day and month and a four-digit year; Locale.US keeps the digits
        // ASCII.
        date.getEditText().setText(String.format(java.util.Locale.US, "%1$td/%1$tm/%1$tY", birth));
        assertFalse(activity.findViewById(R.id.tvRegistration).isEnabled());
    }

    @Test
    public void phoneIsVerifiedWithTheSmsCode() {
        fill("tono@mail.com");
        Intent success = started();
        RegistrationSuccessActivity screen = Robolectric.buildActivity(RegistrationSuccessActivity.class, success).setup().get();
        // Waiting for the loaded biodata and then settling lets the success screen's own calls
        // finish before verification starts.
        waitFor(() -> AppData.getInstance(screen).getBiodataDetail() != null);
        Ui.settle();

        screen.findViewById(R.id.tvVerifyNow).performClick();
        // The verify dialog is ready once its send-code button can be found.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSendCode) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvSendCode).performClick();
        assertTrue(alert().startsWith("SMS dengan kode verifikasi telah dikirimkan"));
        // The negative button closes the SMS alert, after which the code entry part of the dialog
        // becomes visible.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> dialog.findViewById(R.id.dlgVerificationCode).getVisibility() == View.VISIBLE);

        ((EditText) dialog.findViewById(R.id.etCode)).setText(get("/__stub/sms?phone=08197654321"));
        dialog.findViewById(R.id.tvOK).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvAlertOk) != null);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMessageSuccess);
        assertEquals("Verifikasi telah berhasil.", message.getText().toString());
        // The backend then reports this number as verified with a quoted Y.
        assertTrue(get("/register/getPrtblTlphnNoIsVerSMS.do?prtblTlphnNO=08197654321").contains("\"Y\""));
    }

    @Test
    public void sellerPageShowsItsBannersAndOpensTheForms() {
        activity.findViewById(R.id.tvSeller).performClick();
        View promo = activity.findViewById(R.id.registrationPromoPagerView);
        // The promo pager becomes visible only after the seller page has loaded its banners.
        waitFor(() -> promo.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.individualButtonView).performClick();
        Intent next = started();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The individual seller button opens the web view on the individual registration form.
        assertTrue(next.getStringExtra("url").endsWith("/registration/seller/individual.do"));
    }
}
