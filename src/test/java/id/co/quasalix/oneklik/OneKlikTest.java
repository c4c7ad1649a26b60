package id.co.quasalix.oneklik;

import static id.co.quasalix.login.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/** O1/O2: a OneKlik card registered and its limit changed, as the web page's bridge opens them. */
@RunWith(RobolectricTestRunner.class)
public class OneKlikTest {

    private Activity page;

    @Before
    public void setUp() {
        Ui.start();
        Login.as("budi@example.com", "rahasia123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        page = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The widget's card screen once the token came, filled in and submitted. */
    private Activity submitCard(Class<? extends Activity> type) {
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.xco_input_card_number) != null);
        ((TextView) screen.findViewById(R.id.xco_input_card_number)).setText("5221 8400 1234 5678");
        ((TextView) screen.findViewById(R.id.xco_input_daily_limit)).setText("1.500.000");
        withText(screen.getWindow().getDecorView(), "Lanjut").performClick();
        return screen;
    }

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

    @Test
    public void cardIsRegisteredOnceThePaymentServiceApproves() {
        OneKlikRegistrationActivity.open(page);
        Activity screen = submitCard(OneKlikRegistrationActivity.class);
        assertNotNull(withText(screen.getWindow().getDecorView(), "Kartu belum terdaftar untuk OneKlik."));

        XCOApi.approveNext("XCO-77");
        withText(screen.getWindow().getDecorView(), "Lanjut").performClick();
        withText(screen.getWindow().getDecorView(), "Tutup").performClick();
        assertEquals(3524, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void limitChangeGoesToTheCardOfTheGivenId() {
        OneKlikUpdateLimitActivity.open(page, "XCO-77");
        XCOApi.approveNext("XCO-77");
        Activity screen = submitCard(OneKlikUpdateLimitActivity.class);
        assertEquals("XCO-77", screen.getIntent().getStringExtra("xcoID"));

        withText(screen.getWindow().getDecorView(), "Tutup").performClick();
        assertEquals(3526, shadowOf(screen).getResultCode());
    }
}
