package com.dormelio.xco.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelio.xco.widget.api.XCOApi;
import com.dormelio.xco.widget.comp.XEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** O1: registering a OneKlik card through the widget and its card screen (RegistrasiCardFragment). */
@RunWith(RobolectricTestRunner.class)
public class BCARegistrasiXCOWidgetTest {

    static class Host implements BCAXCOListener {
        String registered;
        String success;

        @Override public void onBCARegistered(String xcoId) {
            registered = xcoId;
        }

        @Override public void onBCATokenExpired(String errorMessage) {
        }

        @Override public void onBCASuccess(String xcoId, String userField, String account, String expiry) {
            success = xcoId + "/" + userField + "/" + account;
        }

        @Override public void onBCACloseWidget() {
        }
    }

    @Test
    public void cardScreenFormatsInputAndRegistersOnlyWhatThePaymentServiceApproves() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Host host = new Host();
        BCARegistrasiXCOWidget widget = new BCARegistrasiXCOWidget(activity, XCOEnum.ENVIRONMENT.DEV);
        widget.setListener(host);
        activity.setContentView(widget);
        widget.openWidget("token", "key", "secret", "M001", "merchant");
        shadowOf(Looper.getMainLooper()).idle();

        XEditText card = activity.findViewById(R.id.xco_input_card_number);
        XEditText limit = activity.findViewById(R.id.xco_input_daily_limit);
        // the widget's next button is its last view
        android.view.View next = widget.getChildAt(widget.getChildCount() - 1);

        card.setText("1234 5678");
        limit.setText("1000");
        next.performClick();
        assertEquals(activity.getString(R.string.xco_err_card_01), widget.getMessage());

        card.setText("12345678901234567");
        limit.setText("01500000");
        assertEquals("1234 5678 9012 3456", card.getText().toString());
        assertEquals("1.500.000", limit.getText().toString());
        next.performClick();
        assertEquals("Kartu belum terdaftar untuk OneKlik.", widget.getMessage());
        assertNull(host.registered);

        XCOApi.approveNext("XCO-1");
        next.performClick();
        assertEquals("XCO-1", host.registered);
        assertEquals("XCO-1/M001/3456", host.success);
    }
}
