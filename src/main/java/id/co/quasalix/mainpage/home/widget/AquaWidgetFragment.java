/*
 * Home-page widget variant of the Aqua fragment. It swaps in a widget layout and reports itself as
 * a widget. After the base setup it hides the banner pager and removes the top margin above the
 * instant-pay and price row.
 */
package id.co.quasalix.mainpage.home.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.aqua.AquaFragment;

public class AquaWidgetFragment extends AquaFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_widget_aqua;
    }

    @Override
    protected boolean isWidget() {
        return true;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        bannerPagerView.setVisibility(View.GONE);
        // The cast requires that row's parent to be a LinearLayout; the params object is edited in
        // place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llInstantPayAndPriceInfo.getLayoutParams();
        layoutParams.topMargin = 0;
    }
}
