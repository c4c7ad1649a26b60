/*
 * Drives the OneKlik card flow from the order-sheet web page as a logged-in member: a bridge
 * action makes the page start a card screen for a result, the test builds that screen from the
 * very intent the page sent, types a card and limit, and presses its buttons. `cardScreen` must
 * run before `close`, because `close` needs the screen it returned. `close` hands the screen's
 * result code back to the page by hand and checks which list the page is told to show. Each test
 * gets a new page from `setUp`, so no state passes between tests except what the helpers set up.
 */
package id.co.quasalix.oneklik;

import static id.co.quasalix.login.Ui.alert;
import static id.co.quasalix.login.Ui.bridge;
import static id.co.quasalix.login.Ui.loaded;
import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelio.xco.widget.api.XCOApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import id.co.quasalix.R;
import id.co.quasalix.login.Ui;
import id.co.quasalix.testsupport.Login;
import id.co.quasalix.webview.WebViewActivity;

/**
 * O1/O2: the payment page's bridge opens the OneKlik card screen; the card is registered or its
 * limit changed, and the page is told to show the card list. The payment service is a billing
 * stand-in that answers "not registered" unless the test itself approves the next request.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKlikTest {

    /**
     * The web page each test drives, opened again in `setUp` before every test.
     */
    private WebViewActivity page;

    @Before
    public void setUp() {
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
        // Robolectric holds no runtime permission unless granted, so `READ_PHONE_STATE` is granted
        // on the application before the page is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page = Ui.web("/order/orderSheetDlvStep.do");
    }

    /** The card screen the page opened, once its token came, with a card and a limit typed in. */
    private Activity cardScreen(Class<? extends Activity> type, String card) {
        // The page starts the card screen for a result only after its token has come back, so the
        // main thread is run until such an intent is queued.
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        // Taking the intent removes it from the queue, so a later peek sees only newer starts.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the screen from the page's own intent passes on its extras unchanged, such as
        // the `xcoID` that the limit test checks.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.xco_input_card_number) != null);
        type(screen, card);
        return screen;
    }

    /**
     * Fills the card number and a fixed daily limit of "01500000", then presses "Lanjut". The
     * registration test expects the limit field to read "1.500.000" afterwards: the leading zero
     * dropped and the thousands grouped with dots.
     */
    private static void type(Activity screen, String card) {
        ((TextView) screen.findViewById(R.id.xco_input_card_number)).setText(card);
        ((TextView) screen.findViewById(R.id.xco_input_daily_limit)).setText("01500000");
        withText(screen.getWindow().getDecorView(), "Lanjut").performClick();
    }

    /**
     * Depth-first search for the first `TextView` whose text equals the given string. It returns
     * null when nothing matches, so callers that click the result fail with a
     * `NullPointerException`, while `assertNotNull` callers use it as a presence check.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen closes with its result and the page shows the card list. */
    private void close(Activity screen, int result, String list) {
        withText(screen.getWindow().getDecorView(), "Tutup").performClick();
        assertEquals(result, shadowOf(screen).getResultCode());
        // Robolectric does not send the result back to the page by itself, so it is delivered here
        // with the screen's intent and no data.
        shadowOf(page).receiveResult(screen.getIntent(), result, null);
        // The last URL the page loaded must call `showOneKlikList` with the list name, for example
        // 'registration' after result 3524.
        assertEquals("javascript:showOneKlikList('" + list + "')", loaded(page));
    }

    @Test
    public void cardIsRegisteredOnceThePaymentServiceApproves() {
        bridge(page).doAction("oneKlikRegistration", "");
        // An 11-digit number is too short, so the screen must show its first card error string.
        Activity screen = cardScreen(OneKlikRegistrationActivity.class, "5221 8400 123");
        assertNotNull(withText(screen.getWindow().getDecorView(), screen.getString(R.string.xco_err_card_01)));

        // Seventeen digits are typed. The field keeps sixteen and groups them by four, so the
        // final 9 is dropped.
        type(screen, "52218400123456789");
        assertEquals("5221 8400 1234 5678", ((TextView) screen.findViewById(R.id.xco_input_card_number)).getText().toString());
        assertEquals("1.500.000", ((TextView) screen.findViewById(R.id.xco_input_daily_limit)).getText().toString());
        assertNotNull(withText(screen.getWindow().getDecorView(), "Kartu belum terdaftar untuk OneKlik."));

        // Approval has to come before the second "Lanjut", because that press sends the request it
        // answers.
        XCOApi.approveNext("XCO-77");
        withText(screen.getWindow().getDecorView(), "Lanjut").performClick();
        close(screen, 3524, "registration");
    }

    @Test
    public void limitChangeGoesToTheCardOfTheGivenId() {
        // A JSON object without `xcoid` gets the "Invalid Parameter" alert and no card screen.
        bridge(page).doAction("oneKlikEditLimit", "{}");
        assertEquals("Invalid Parameter", alert());

        bridge(page).doAction("oneKlikEditLimit", "{\"xcoid\":\"XCO-77\"}");
        // Approved before `cardScreen`, because that helper already presses "Lanjut".
        XCOApi.approveNext("XCO-77");
        Activity screen = cardScreen(OneKlikUpdateLimitActivity.class, "5221 8400 1234 5678");
        // The page passes the `xcoid` from the bridge JSON to the screen as the `xcoID` extra.
        assertEquals("XCO-77", screen.getIntent().getStringExtra("xcoID"));
        close(screen, 3526, "update");
    }
}
