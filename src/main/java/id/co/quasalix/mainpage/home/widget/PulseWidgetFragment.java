/*
 * Home-page widget variant of the pulse fragment. It uses the widget layout, hides the phone-book
 * icon and relabels the buy button with the price.
 */
package id.co.quasalix.mainpage.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseFragment;

public class PulseWidgetFragment extends PulseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_pulse;
    }


    @Override
    protected void init(LayoutInflater inflater, final ViewGroup container) {
        super.init(inflater, container);
        if (ivPhoneBook != null)
            ivPhoneBook.setVisibility(View.GONE);
    }

    @Override
    protected void setPrice(String price) {
        super.setPrice(price);
        String freePrice;
        // Fragment.getString throws IllegalStateException when the fragment has no context; in
        // that case the literal "Rp 0" is compared instead.
        try {
            freePrice = getString(R.string.rupiah_free);
        } catch (IllegalStateException e) {
            freePrice = "Rp 0";
        }
        if (freePrice.equalsIgnoreCase(price)) tvBuyNow.setText(R.string.pay);
        else tvBuyNow.setText(String.format("Bayar %s", price));
    }
}
