package id.co.quasalix.myelevenia;

import static id.co.quasalix.myelevenia.MyPage.alertSays;
import static id.co.quasalix.myelevenia.MyPage.click;
import static id.co.quasalix.myelevenia.MyPage.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import id.co.quasalix.R;
import id.co.quasalix.myelevenia.benefit.BenefitActivity;
import id.co.quasalix.myelevenia.benefit.point.PointFragment;
import id.co.quasalix.myelevenia.benefit.point.pointdetail.TopUpPointDetailActivity;
import id.co.quasalix.myelevenia.benefit.point.redeem.RedeemPoinActivity;
import id.co.quasalix.myelevenia.benefit.point.refund.RefundPoinActivity;
import id.co.quasalix.myelevenia.benefit.point.topup.TopUpPoinActivity;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.webview.WebViewActivity;

/** Y3 point history and top-up details, Y4 topping up, Y5 redeeming a point code, Y6 withdrawing points to a bank. */
@RunWith(RobolectricTestRunner.class)
public class PointTest {

    private BenefitActivity benefit;
    private View points;

    @Before
    public void open() {
        MyPage.login();
        benefit = MyPage.link("/myelevenia/getMallPointDtlsList", BenefitActivity.class);
        for (androidx.fragment.app.Fragment f : benefit.getSupportFragmentManager().getFragments()) {
            if (f instanceof PointFragment) points = f.getView();
        }
        find(points, "Hadiah ulasan");
    }

    /** Taps that menu of the point page and starts the screen it opens. */
    private <T extends android.app.Activity> T menu(int id, Class<T> screen) {
        click(points.findViewById(id));
        return MyPage.start(screen);
    }

    /** Types the text into the edit box of that field. */
    private static void type(android.app.Activity screen, int id, String text) {
        editText(screen.findViewById(id)).setText(text);
    }

    @Test
    public void historyThenTheTopUpInfoOpensAnOrder() {
        find(points, "125.000P");
        find(points, "Cashback belanja");
        click(points.findViewById(R.id.tvTopUpInfo));
        MyPage.tap(find(points, "Transfer Bank - 1 paket\n(TP20240521001)"));
        TopUpPointDetailActivity detail = MyPage.start(TopUpPointDetailActivity.class);
        find(detail, "TP20240521001");
        find(detail, "1 x 100.000");
        find(detail, "5.000");
    }

    @Test
    public void anOrderWhoseDetailFailsShowsNothingOfTheOrderSeenBefore() {
        click(points.findViewById(R.id.tvTopUpInfo));
        MyPage.tap(find(points, "Transfer Bank - 1 paket\n(TP20240521001)"));
        find(MyPage.start(TopUpPointDetailActivity.class), "TP20240521001");
        CookieManager.getInstance().removeAllCookies(null);
        MyPage.tap(find(points, "Transfer Bank - 2 paket\n(TP20240601002)"));
        TopUpPointDetailActivity other = MyPage.start(TopUpPointDetailActivity.class);
        Calls.settle();
        assertEquals("", MyPage.text(other, R.id.tvTrx));
        assertEquals(View.VISIBLE, other.findViewById(R.id.loadDataErrorView).getVisibility());
    }

    @Test
    public void aFirstPageThatFailsShowsTheErrorAndItsRetry() {
        CookieManager.getInstance().removeAllCookies(null);
        click(points.findViewById(R.id.tvTopUpInfo));
        Calls.settle();
        assertEquals(View.VISIBLE, points.findViewById(R.id.loadDataPointErrorView).getVisibility());
    }

    @Test
    public void topUpPostsTheChosenPackagesToTheOrderPage() {
        TopUpPoinActivity topUp = menu(R.id.tvFillPoin, TopUpPoinActivity.class);
        MyPage.tap(find(topUp, "100.000P"));
        MyPage.tap(find(topUp, "50.000P"));
        find(topUp, "Rp 150.000");
        click(topUp.findViewById(R.id.radioButton));
        click(topUp.findViewById(R.id.tvBuy));
        Intent web = MyPage.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Backend.url() + "/myelevenia/getPointOrderInfo.do?isSSL=Y", web.getStringExtra("url"));
        assertEquals("buyerPntOrdSet=0%3A0&buyerPntOrdSet=TP100%3A1&buyerPntOrdSet=TP050%3A1", web.getStringExtra("post"));
    }

    @Test
    public void topUpNeedsAPackageAndTheTerms() {
        TopUpPoinActivity topUp = menu(R.id.tvFillPoin, TopUpPoinActivity.class);
        find(topUp, "100.000P");
        click(topUp.findViewById(R.id.tvBuy));
        alertSays("Silakan pilih poin.");
        MyPage.tap(find(topUp, "100.000P"));
        click(topUp.findViewById(R.id.tvBuy));
        alertSays("Silahkan menyetujui perjanjian isi ulang poin.");
    }

    @Test
    public void aPointCodeAddsItsPoints() {
        RedeemPoinActivity redeem = menu(R.id.tvRedeemPoin, RedeemPoinActivity.class);
        type(redeem, R.id.verificationCodeView, "poin10k2024");
        click(redeem.findViewById(R.id.tvRedeem));
        alertSays("Poin Voucher Anda sudah masuk");
        MyPage.pull(points.findViewById(R.id.myRefreshView));
        find(points, "135.000P");
        find(points, "Redeem voucher poin");
    }

    @Test
    public void shortUnknownAndUsedPointCodesAreRefused() {
        RedeemPoinActivity redeem = menu(R.id.tvRedeemPoin, RedeemPoinActivity.class);
        type(redeem, R.id.verificationCodeView, "POIN10K");
        click(redeem.findViewById(R.id.tvRedeem));
        find(redeem, "Masukkan 11 digit kode otentikasi");
        for (String[] code : new String[][]{{"SALAH123456", "Silahkan masukkan kode voucher yang benar"},
                {"POIN25K2024", "Poin Voucher Anda sudah masuk"}, {"POIN25K2024", "Nomor sudah dikonfirmasi."}}) {
            type(redeem, R.id.verificationCodeView, code[0]);
            click(redeem.findViewById(R.id.tvRedeem));
            alertSays(code[1]);
        }
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (!(view instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Fills the withdrawal form: 50.000 points to Bank Pelita with that password, and sends it. */
    private RefundPoinActivity withdraw(String password) {
        RefundPoinActivity refund = menu(R.id.tvGetPoin, RefundPoinActivity.class);
        type(refund, R.id.getPoinView, "50000");
        type(refund, R.id.passwordView, password);
        EditText bank = editText(refund.findViewById(R.id.bankView));
        bank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        MyPage.tap(find(MyPage.dialog().getWindow().getDecorView(), "Bank Pelita"));
        type(refund, R.id.receivedNameView, "Budi Santoso");
        type(refund, R.id.noAccountView, "1234567890");
        type(refund, R.id.branchNameView, "Jakarta Pusat");
        click(refund.findViewById(R.id.tvGetPoin));
        return refund;
    }

    /** Types the code into the OTP dialog once it shows (the server has sent the SMS by then). */
    private static void otp(Supplier<String> code) {
        MyPage.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.etCode) != null, "the code dialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCode)).setText(code.get());
        click(dialog.findViewById(R.id.tvOK));
    }

    @Test
    public void withdrawalWithPasswordAndSmsCodeTakesThePoints() {
        RefundPoinActivity refund = withdraw(MyPage.PASSWORD);
        otp(() -> MyPage.sms("081234567890"));
        alertSays("Otentikasi pengajuan penarikan telah selesai.");
        MyPage.press(R.id.tvAlertOk);
        shadowOf(benefit).receiveResult(refund.getIntent(), shadowOf(refund).getResultCode(), null);
        find(points, "75.000P");
        find(points, "Penarikan poin");
    }

    @Test
    public void aWrongPasswordOrSmsCodeStopsTheWithdrawal() {
        RefundPoinActivity refund = withdraw("salah123");
        find(refund, "Password tidak sesuai");
        type(refund, R.id.passwordView, MyPage.PASSWORD);
        click(refund.findViewById(R.id.tvGetPoin));
        otp(() -> "000000".equals(MyPage.sms("081234567890")) ? "111111" : "000000");
        alertSays("Kode yang Anda masukkan salah.");
    }
}
