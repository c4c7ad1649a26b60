/*
 * Home-page widget variant of the data-packet fragment. It shares the pulse widget layout, hides
 * the phone-book icon and relabels the buy button with the price.
 */
package id.co.quasalix.mainpage.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.datapacket.DataPacketFragment;

public class DataPacketWidgetFragment extends DataPacketFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_pulse;
    }


    @Override
    protected void init(LayoutInflater inflater, final ViewGroup container) {
        super.init(inflater, container);
        // The null check lets layouts without a phone-book view pass through.
        if (ivPhoneBook != null) ivPhoneBook.setVisibility(View.GONE);
    }

    @Override
    protected void setPrice(String price) {
        super.setPrice(price);
        // Compares against the free-price string ignoring case. A match shows the plain pay label;
        // otherwise, for example, "Rp 25.000" becomes "Bayar Rp 25.000".
        if (getString(R.string.rupiah_free).equalsIgnoreCase(price)) tvBuyNow.setText(R.string.pay);
        else tvBuyNow.setText(String.format("Bayar %s", price));
    }
}
