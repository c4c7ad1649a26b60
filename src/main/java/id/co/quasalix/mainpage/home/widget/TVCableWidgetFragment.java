/*
 * Cable TV fragment for the home widget: it uses a widget layout and relabels the buy button from
 * each price.
 */
package id.co.quasalix.mainpage.home.widget;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.tvcable.TVCableFragment;

public class TVCableWidgetFragment extends TVCableFragment {

    @Override
    protected void setPrice(String priceTxt) {
        super.setPrice(priceTxt);
        // A price equal to the free-rupiah string shows the plain pay label; any other price is
        // formatted into the button text.
        if (getString(R.string.rupiah_free).equalsIgnoreCase(priceTxt))
            tvBuyNow.setText(R.string.pay);
        else
            tvBuyNow.setText(String.format("Bayar %s", priceTxt));
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_pln;
    }
}
