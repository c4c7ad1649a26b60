/*
 * Tagihan fragment for the home widget: it uses a widget layout, hides the phone book icon, and
 * labels the buy button with plain pay text.
 */
package id.co.quasalix.mainpage.home.widget;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.tagihan.TagihanFragment;

public class TagihanWidgetFragment extends TagihanFragment {
    @Override
    public void start() {
        super.start();
        // This runs after super.start, so it overrides any visibility the base setup gave the
        // icon.
        if (ivPhoneBook != null) {
            ivPhoneBook.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setPrice(String priceTxt) {
        super.setPrice(priceTxt);
        // priceTxt is ignored here, and this replaces any text that super.setPrice put on the
        // button.
        tvBuyNow.setText(R.string.pay);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_tagihan;
    }
}
