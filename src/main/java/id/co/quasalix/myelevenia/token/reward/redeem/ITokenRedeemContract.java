/*
 * Pairs the redeem screen's callbacks (loading, failure with title and description, success with
 * the server result) with a presenter that starts a redeem for one reward.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.myelevenia.token.reward.TokenReward;

public interface ITokenRedeemContract {

    interface ITokenRedeemView extends IBaseView {
        void onRedeemLoading();
        void onRedeemFailed(String error, String errorDesc);
        void onRedeemSuccess(TokenRedeem tokenRedeem);
    }

    interface ITokenReedemPresenter extends IBasePresenter<ITokenRedeemView> {
        void redeem(TokenReward tokenProduct);
    }
}
