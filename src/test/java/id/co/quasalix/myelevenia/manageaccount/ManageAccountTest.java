/*
 * Drives the account screens a member reaches from the hub: the password check, the address list
 * with adding, editing and deleting an address, the account info tab with its newsletter switch,
 * the phone change checked by an SMS code, the biodata save and the password change. Most tests
 * skip the check by building the account screen with account(), open each form from the intent the
 * account screen started, hand the form's result back with back(), and wait on the app's clock
 * with waitFor until the list or the stored data shows the change. Each test starts from fresh app
 * state with the member logged in.
 */
package id.co.quasalix.myelevenia.manageaccount;

import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPasswordView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.MyPage;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataActivity;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.myelevenia.manageaccount.address.ChangeAddressActivity;
import id.co.quasalix.myelevenia.manageaccount.password.ChangePasswordActivity;
import id.co.quasalix.productuser.ProductUserTest;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;

/** Y8-Y11: the account screens behind the password check, opened from the member hub. */
@RunWith(RobolectricTestRunner.class)
public class ManageAccountTest {

    @Before
    public void login() {
        // The state is reset before the login, so nothing from an earlier test is left when the
        // member signs in.
        AppState.fresh();
        Login.as(MyPage.EMAIL, MyPage.PASSWORD);
    }

    /** The hub's edit button, the password check (a wrong one first), then the account screen. */
    static ManageAccountActivity openAccount() {
        MyQuasalixActivity hub = MyPage.link("/myelevenia/getMyQuasalixMain.do", MyQuasalixActivity.class);
        click(hub.findViewById(R.id.tvEdit));
        PasswordVerificationActivity verify = MyPage.start(PasswordVerificationActivity.class);
        MyPasswordView password = verify.findViewById(R.id.passwordView);
        TextInputLayout field = password.findViewById(R.id.textInputLayout);
        // An empty password is refused at once, so its error is read with no wait; the wrong
        // password needs a server reply, hence the waitFor below.
        click(verify.findViewById(R.id.tvNext));
        assertEquals("Silahkan masukkan password.", String.valueOf(field.getError()));
        password.setPassword("salah123");
        click(verify.findViewById(R.id.tvNext));
        waitFor(() -> "Password tidak sesuai.".equals(String.valueOf(field.getError())), "the refusal");
        password.setPassword(MyPage.PASSWORD);
        click(verify.findViewById(R.id.tvNext));
        // The check screen finishing is the sign that the password passed; the account screen it
        // started is opened next.
        waitFor(verify::isFinishing, "the accepted password");
        return MyPage.start(ManageAccountActivity.class);
    }

    /** Runs the app's clock on until the condition holds (at most 30 s). */
    public static void waitFor(BooleanSupplier condition, String what) {
        Calls.waitFor(condition, what);
    }

    @Test
    public void passwordOpensTheAccountWithItsAddresses() {
        ManageAccountActivity account = openAccount();
        RecyclerView list = account.findViewById(R.id.addressRecylerView);
        // Both counts are needed: the adapter can hold the addresses before the list has laid out
        // any row views, and getChildAt(0) below needs a laid-out row.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, "the addresses");
        assertEquals(MyPage.EMAIL, text(account, R.id.tvEmail));
        assertEquals("Rumah", text(list.getChildAt(0).findViewById(R.id.tvLabel)));
        // The first row is the member's default address, which the other tests rely on when they
        // treat row 0 as the one that cannot be deleted.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tvDefault).getVisibility());

        showInfo(account);
        SwitchButton newsletter = account.findViewById(R.id.switchNewsLetter);
        assertTrue(newsletter.isChecked());
        newsletter.toggle();
        // The switch is saved through the server, so the test polls the member info held there
        // until it records the newsletter as off.
        waitFor(() -> ProductUserTest.server("/api/v3/member/getMemInfo").contains("\"newsletter\":false"), "the saved switch");
    }

    /** Taps the alert's only button (OK), which the app's one-button alerts put on the negative side. */
    public static void okOnly() {
        MyPage.alert();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // Clearing the recorded dialogs keeps the next getLatestAlertDialog from returning this
        // one.
        ShadowAlertDialog.reset();
    }

    /** The account screen as the password check opens it, on its address page loaded. */
    static ManageAccountActivity account() {
        // Built straight from Robolectric, skipping the password check; setup runs the activity
        // through create, start and resume, after which the address page loads by itself.
        ManageAccountActivity account = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
        waitFor(() -> rows(account).getChildCount() > 0, "the addresses");
        return account;
    }

    static RecyclerView rows(ManageAccountActivity account) {
        return account.findViewById(R.id.addressRecylerView);
    }

    /** The list's row, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        // The list is measured with unspecified specs and laid out at its current size by hand, as
        // the scroll alone does not lay out the new rows here; without this the holder for an
        // off-screen position is null and reading itemView throws.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Starts the screen the app started last, of that type. */
    static <T extends Activity> T screen(Intent intent, Class<T> type) {
        // Fails at once if the app started a different screen, rather than building the wrong
        // activity from the intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(View field, String text) {
        // Phone and password views have their own setters and are checked first; any other view is
        // cast to MyEditTextView and throws if it is not one.
        if (field instanceof MyPhoneView) ((MyPhoneView) field).setText(text);
        else if (field instanceof MyPasswordView) ((MyPasswordView) field).setPassword(text);
        else ((MyEditTextView) field).setText(text);
    }

    static String error(View field) {
        // String.valueOf turns a missing error into the text null, so an assertEquals on the
        // message fails with a readable value instead of a NullPointerException.
        return String.valueOf(((TextInputLayout) field.findViewById(R.id.textInputLayout)).getError());
    }

    /** Taps a picker field and picks the list dialog's row. */
    static void pick(MyEditTextView field, int row) {
        EditText edit = field.getEditText();
        // The picker is opened with one ACTION_UP touch at 0,0 on the inner EditText rather than
        // with a click.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Dialog dialog = MyPage.dialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Waits for more children than the row index, so picking row 2 needs at least 3 rows
        // drawn.
        waitFor(() -> list.getChildCount() > row, "the list");
        click(list.getChildAt(row));
    }

    /** Hands the form's result back to the account screen, which reloads its page. */
    static void back(ManageAccountActivity account, Intent started, Activity form) {
        waitFor(form::isFinishing, "the saved form");
        // The form's start intent is passed as the request, with its result code and null data, as
        // a finished form returns them; the account screen then reloads its page.
        shadowOf(account).receiveResult(started, shadowOf(form).getResultCode(), null);
    }

    @Test
    public void addressIsAddedEditedAndDeleted() {
        ManageAccountActivity account = account();
        click(account.findViewById(R.id.llAddAddress));
        Intent add = MyPage.next();
        ChangeAddressActivity form = screen(add, ChangeAddressActivity.class);
        click(form.findViewById(R.id.tvSave));
        assertEquals("Masukkan label alamat", error(form.findViewById(R.id.etLabel)));
        type(form.findViewById(R.id.etLabel), "Kos");
        type(form.findViewById(R.id.etReceiver), "Sari");
        // The pickers read lists that AppData loads in the background, so each waits for its list
        // before its dialog is opened.
        waitFor(() -> AppData.getInstance(form).getProvinces() != null, "the provinces");
        pick(form.findViewById(R.id.etProvince), 1);
        // The test expects province row 1 to load its cities under the key 32; the saved row's
        // address then reads Bandung.
        waitFor(() -> AppData.getInstance(form).getCities("32") != null, "the cities");
        pick(form.findViewById(R.id.etCity), 0);
        type(form.findViewById(R.id.etAddressDetail), "Jl. Dago 5");
        type(form.findViewById(R.id.phoneNoView), "0813-77778888");
        click(form.findViewById(R.id.tvSave));
        back(account, add, form);
        // The member starts with two addresses, so the new one is the third, at position 2, which
        // row() scrolls into view.
        waitFor(() -> rows(account).getAdapter().getItemCount() == 3, "the new address");
        View row = row(rows(account), 2);
        assertEquals("Kos", text(row.findViewById(R.id.tvLabel)));
        assertEquals("Bandung", text(row.findViewById(R.id.tvAddress)));

        click(row.findViewById(R.id.tvChange));
        Intent edit = MyPage.next();
        ChangeAddressActivity change = screen(edit, ChangeAddressActivity.class);
        // The form loads the stored address in the background; waiting for its city means the
        // label is typed over a fully loaded form.
        waitFor(() -> "Bandung".equals(((MyEditTextView) change.findViewById(R.id.etCity)).getText()), "the address's city");
        type(change.findViewById(R.id.etLabel), "Kos Dago");
        click(change.findViewById(R.id.tvSave));
        back(account, edit, change);
        // The row is looked up again after the reload, as the list may have rebound its views
        // since the first lookup.
        waitFor(() -> "Kos Dago".equals(text(row(rows(account), 2).findViewById(R.id.tvLabel))), "the edited address");

        click(row(rows(account), 2).findViewById(R.id.tvChange));
        Intent delete = MyPage.next();
        ChangeAddressActivity remove = screen(delete, ChangeAddressActivity.class);
        waitFor(() -> "Bandung".equals(((MyEditTextView) remove.findViewById(R.id.etCity)).getText()), "the address's city");
        click(remove.findViewById(R.id.tvDeleteAddress));
        MyPage.alert();
        MyPage.ok();
        back(account, delete, remove);
        waitFor(() -> rows(account).getAdapter().getItemCount() == 2, "the address gone");
    }

    @Test
    public void defaultAddressIsNotDeleted() {
        ManageAccountActivity account = account();
        // Row 0 is the default address, as the first test checks through its default marker, and
        // is on screen without scrolling.
        click(rows(account).getChildAt(0).findViewById(R.id.tvChange));
        ChangeAddressActivity form = screen(MyPage.next(), ChangeAddressActivity.class);
        click(form.findViewById(R.id.tvDeleteAddress));
        assertTrue(MyPage.alert().startsWith("Anda tidak bisa menghapus alamat default"));
    }

    @Test
    public void anotherProvinceAsksForItsCityAgain() {
        ManageAccountActivity account = account();
        // Row 1 is an address in Jakarta Barat, and province row 1 is the one whose cities include
        // Bandung in the add test.
        click(row(rows(account), 1).findViewById(R.id.tvChange));
        ChangeAddressActivity form = screen(MyPage.next(), ChangeAddressActivity.class);
        waitFor(() -> "Jakarta Barat".equals(((MyEditTextView) form.findViewById(R.id.etCity)).getText()), "the address's city");
        pick(form.findViewById(R.id.etProvince), 1);
        click(form.findViewById(R.id.tvSave));
        // Changing the province empties the city, so the save is stopped by the city's error.
        assertEquals("Silahkan pilih kabupaten/kota", error(form.findViewById(R.id.etCity)));
    }

    /** The account info tab, loaded. */
    static void showInfo(ManageAccountActivity account) {
        // The first child of the tab view holds the tabs; its second child is the account info
        // tab.
        click(((ViewGroup) ((ViewGroup) account.findViewById(R.id.manageTabView)).getChildAt(0)).getChildAt(1));
        waitFor(() -> AppData.getInstance(account).getBiodataDetail() != null, "the biodata");
        // The biodata sits in AppData once loaded, and the remaining calls are settled before the
        // page is read.
        Calls.settle();
    }

    /** The account info page, then the screen its row opens. */
    static Intent infoRow(int row) {
        ManageAccountActivity account = account();
        showInfo(account);
        click(account.findViewById(row));
        return MyPage.next();
    }

    @Test
    public void phoneChangeIsVerifiedWithTheSmsCode() {
        BiodataActivity biodata = screen(infoRow(R.id.llBiodata), BiodataActivity.class);
        MyPhoneView phone = biodata.findViewById(R.id.phoneNoView);
        // Emptying only the suffix triggers the missing-number error, which the phone view shows
        // under its prefix view.
        phone.getSuffixView().setText("");
        click(biodata.findViewById(R.id.tvConfirm));
        assertEquals("Mohon masukkan bagian belakang nomor ponsel", error(phone.findViewById(R.id.prefixView)));
        type(phone, "0813-99990000");
        click(biodata.findViewById(R.id.tvConfirm));
        MyPage.alert();
        MyPage.ok();
        Dialog verify = MyPage.dialog();
        assertEquals("0812-34567890", text(verify.findViewById(R.id.tvCurrentNo)));
        // Cleared so that the waitFor below sees only the dialog the send raises, not the confirm
        // alert from before.
        ShadowAlertDialog.reset();
        click(verify.findViewById(R.id.tvSendCode));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "the sent code");
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // The code is read from the SMS sent to the new number, given without its dash.
        String code = MyPage.sms("081399990000");
        EditText codeField = verify.findViewById(R.id.etCode);
        // Makes a code sure to be wrong by changing its first digit: a code starting with 9 is
        // answered with 000000, any other with 999999, so 123456 gets 999999.
        codeField.setText(code.charAt(0) == '9' ? "000000" : "999999");
        click(verify.findViewById(R.id.tvOK));
        // The refusal is told apart from success by its close button and by having no success
        // message.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.flClose) != null, "the refusal");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvMessageSuccess) == null);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.flClose));
        ShadowAlertDialog.reset();
        codeField.setText(code);
        click(verify.findViewById(R.id.tvOK));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, "the verification");
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tvAlertOk));
        assertEquals(MyQuasalixActivity.class.getName(), MyPage.next().getComponent().getClassName());
        // Only the part after the prefix, 99990000, is checked in its field, along with the
        // verified flag.
        waitFor(() -> {
            BiodataDetail now = AppData.getInstance(biodata).getBiodataDetail();
            return "99990000".equals(now.details.memPrtblTlphnNO2) && now.details.verified;
        }, "the new phone number");
    }

    @Test
    public void biodataIsSavedWithoutACodeWhileThePhoneStays() {
        BiodataActivity biodata = screen(infoRow(R.id.llBiodata), BiodataActivity.class);
        click(biodata.findViewById(R.id.tvConfirm));
        waitFor(biodata::isFinishing, "the saved biodata");
        // A phone left as loaded saves with no code dialog and finishes with RESULT_UPDATE, the
        // code the account screen gets back.
        assertEquals(ManageAccountActivity.RESULT_UPDATE, shadowOf(biodata).getResultCode());
    }

    @Test
    public void passwordIsChanged() {
        ChangePasswordActivity screen = screen(infoRow(R.id.llChangePassword), ChangePasswordActivity.class);
        type(screen.findViewById(R.id.tvOldPassword), "salah123");
        type(screen.findViewById(R.id.tvNewPassword), "baru2025");
        // The confirmation differs from the new password and is caught on the form, so the error
        // is read without a wait.
        type(screen.findViewById(R.id.tvConfirmPassword), "baru2026");
        click(screen.findViewById(R.id.tvConfirm));
        assertEquals("Password yang baru tidak cocok.", error(screen.findViewById(R.id.tvConfirmPassword)));
        type(screen.findViewById(R.id.tvOldPassword), "salah123");
        type(screen.findViewById(R.id.tvNewPassword), "baru2025");
        type(screen.findViewById(R.id.tvConfirmPassword), "baru2025");
        click(screen.findViewById(R.id.tvConfirm));
        // A matching pair with the wrong old password gets past the form and is refused in an
        // alert.
        assertEquals("Mohon periksa ulang password yang ada.", MyPage.alert());
        MyPage.ok();
        type(screen.findViewById(R.id.tvOldPassword), MyPage.PASSWORD);
        type(screen.findViewById(R.id.tvNewPassword), "baru2025");
        type(screen.findViewById(R.id.tvConfirmPassword), "baru2025");
        click(screen.findViewById(R.id.tvConfirm));
        assertEquals("Perubahan password selesai.", MyPage.alert());
        // Logging in with the new password checks that the change took effect.
        Login.as(MyPage.EMAIL, "baru2025");
    }
}
