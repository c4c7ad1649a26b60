/*
 * Shows the benefit page for the vip grade, with delivery and cart counts taken from
 * gm.benefit.vip. Each value is converted with ConvertUtil.toString and followed by "x". If gm,
 * benefit or vip is null, both texts are empty.
 */
package id.co.quasalix.myelevenia.grademember;

import android.view.View;

import id.co.quasalix.myelevenia.grademember.api.GradeMember;
import id.co.quasalix.util.ConvertUtil;

public class VipFragment extends NewbieFragment {

    @Override
    protected String getFreeDelivery(GradeMember gm) {
        return gm != null
                && gm.benefit != null
                && gm.benefit.vip != null
                ? ConvertUtil.toString(gm.benefit.vip.delivery) + "x" : "";
    }

    @Override
    protected void setCart(GradeMember gm) {
        // Shows the cart row that NewbieFragment.init hid, whether or not a count is found.
        llCart.setVisibility(View.VISIBLE);
        String cart = gm != null
                && gm.benefit != null
                && gm.benefit.vip != null
                ? ConvertUtil.toString(gm.benefit.vip.cart) + "x" : "";
        tvCart.setText(cart);
    }
}
