/*
 * Shows the benefit layout with the free-delivery row visible and the cart row hidden. start()
 * reads the GradeMember cached in AppData and fills the delivery text through getFreeDelivery and
 * the cart row through setCart. Subclasses override those two hooks. Here delivery is the fixed
 * text "1x" and setCart does nothing, so the cart row stays hidden.
 */
package id.co.quasalix.myelevenia.grademember;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.grademember.api.GradeMember;

public class NewbieFragment extends BaseFragment {
    private TextView tvFreeDeliv;
    /**
     * Protected so subclasses' setCart can make the row visible and set its text.
     */
    protected View llCart;
    protected TextView tvCart;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_benefit;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {
        viewGroup.findViewById(R.id.llFreeDeliv).setVisibility(View.VISIBLE);
        // Assigned here, so init must run before start() or tvFreeDeliv is null.
        tvFreeDeliv = (TextView) viewGroup.findViewById(R.id.tvFreeDeliv);

        llCart = viewGroup.findViewById(R.id.llCart);
        llCart.setVisibility(View.GONE);
        tvCart = (TextView) viewGroup.findViewById(R.id.tvCart);
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void start() {
        // gm may be null; this class's getFreeDelivery ignores it, while the subclasses check gm
        // and its benefit parts before reading them.
        GradeMember gm = AppData.getInstance(getContext()).getGradeMember();

        tvFreeDeliv.setText(getFreeDelivery(gm));

        setCart(gm);
    }

    protected void setCart(GradeMember gm) {

    }

    protected String getFreeDelivery(GradeMember gm) {
        return "1x";
    }

    @Override
    public void reload() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public boolean back() {
        return false;
    }
}
