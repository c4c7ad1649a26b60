/*
 * Fills a two-tab info view from one reward: the first tab shows its detail text and the second
 * its terms. The second tab is shown only when the terms contain non-blank text, and both tabs
 * read from the reward kept by setTokenProduct.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.baseview.InfoWebWithTwoTabView;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.util.ConvertUtil;

public class TokenRedeemTabView extends InfoWebWithTwoTabView {
    private TokenReward tokenProduct;

    public TokenRedeemTabView(Context context) {
        super(context);
    }

    public TokenRedeemTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenRedeemTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setTokenProduct(TokenReward tokenProduct) {
        this.tokenProduct = tokenProduct;

        // Example: a tnc of "   " trims to length 0, so the terms tab is hidden; a null reward
        // also hides it.
        setTabTwoVisible(tokenProduct != null && tokenProduct.tnc != null && tokenProduct.tnc.trim().length() > 0);
    }

    @Override
    protected String getContentOne() {
        // Before setTokenProduct is called, both tabs render an empty string.
        if (tokenProduct == null) return "";
        return ConvertUtil.toString(tokenProduct.detail);
    }

    @Override
    protected String getContentTwo() {
        if (tokenProduct == null) return "";
        return ConvertUtil.toString(tokenProduct.tnc);
    }
}
