/*
 * Receives the reward list of whichever header tab was just selected; the list can be null.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import id.co.quasalix.myelevenia.token.reward.TokenReward;

import java.util.List;

public interface OnChangeTokenListener {
    void onChangeTokenTab(List<TokenReward> tokenProductList);
}
