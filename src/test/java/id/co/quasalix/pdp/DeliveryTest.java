package id.co.quasalix.pdp;

import static id.co.quasalix.pdp.Pdp.click;
import static id.co.quasalix.pdp.Pdp.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.R;
import id.co.quasalix.testsupport.Login;

/** D10 the shipping cost to a location: province, city, district, quantity; the saved address; same-day hours. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTest {

    @Before
    public void setUp() {
        Pdp.start();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a row of the next list dialog (the one shown after the previous) and returns that dialog. */
    private static Dialog pick(Dialog previous, int row) {
        waitFor(() -> Pdp.dialog() != previous && Pdp.dialog().isShowing(), "the next list");
        Dialog list = Pdp.dialog();
        Pdp.tapRow(list.findViewById(R.id.recyclerView), row);
        return list;
    }

    @Test
    public void shippingCostFollowsTheChosenDistrictAndQuantity() {
        ProductDetailPageActivity page = Pdp.open("1004", "Kaos Polos");
        View delivery = page.findViewById(R.id.deliveryView);
        waitFor(() -> delivery.getVisibility() == View.VISIBLE, "delivery");
        assertEquals("PILIH LOKASI", text(delivery, R.id.tvCalculate));
        click(delivery.findViewById(R.id.tvCalculate));
        pick(pick(pick(null, 5), 0), 0);
        assertEquals("Gubeng, Surabaya, Jawa Timur", text(delivery, R.id.tvSendTo));
        ((EditText) delivery.findViewById(R.id.viewIncrement).findViewById(R.id.editText)).setText("2");
        ViewGroup couriers = delivery.findViewById(R.id.llDeliveryList);
        waitFor(() -> "Rp 18.000".equals(text(couriers.getChildAt(0), R.id.tvFee)), "regular courier cost");
        waitFor(() -> "Rp 32.000".equals(text(couriers.getChildAt(1), R.id.tvFee)), "express courier cost");
    }

    @Test
    public void aMemberSeesTheSavedAddressAndSameDayHours() {
        Login.as("budi@example.com", "rahasia123");
        ProductDetailPageActivity page = Pdp.open("4004", "Lampu Tidur");
        View delivery = page.findViewById(R.id.deliveryView);
        String saved = null;
        for (JsonElement a : new JsonParser().parse(Pdp.server("/api/v3/member/getAddrList")).getAsJsonObject().getAsJsonObject("docs").getAsJsonArray("details")) {
            if (a.getAsJsonObject().get("def").getAsBoolean()) saved = a.getAsJsonObject().get("address").getAsString();
        }
        String address = saved;
        waitFor(() -> address.equals(text(delivery, R.id.tvSendTo)), "the saved address");
        assertEquals("Ubah", text(delivery, R.id.tvCalculate));
        waitFor(() -> "08.00 - 16.00 WIB".equals(text(delivery, R.id.tvMonday)), "the seller's hours");
        assertEquals("Tutup", text(delivery, R.id.tvSunday));
    }
}
