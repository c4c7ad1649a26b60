/*
 * Home-page widget variant of the donation fragment, using the voucher-game widget layout. Its buy
 * button reads "Bayar" plus the price, or the pay string when the price matches the free-price
 * string.
 */
package id.co.quasalix.mainpage.home.widget;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.donation.DonationFragment;

public class DonationWidgetFragment extends DonationFragment {

    @Override
    protected void setPrice(String price) {
        super.setPrice(price);
        if (getString(R.string.rupiah_free).equalsIgnoreCase(price)) tvBuyNow.setText(R.string.pay);
        else tvBuyNow.setText(String.format("Bayar %s", price));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_voucher_game;
    }
}
