/*
 * Sends one token-exchange request for a reward and turns the reply into view callbacks. redeem
 * shows loading, then posts the exchange mode, the reward's voucherNo as dispNo, and its voucher
 * type. A null body or a non-"00" error code reports failure. Success clears two named API caches
 * before notifying the view.
 */
package id.co.quasalix.myelevenia.token.reward.redeem;

import android.content.Context;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.myelevenia.token.reward.TokenReward;
import id.co.quasalix.util.ConvertUtil;

public class TokenReedemPresenter extends BasePresenter<ITokenRedeemContract.ITokenRedeemView> implements ITokenRedeemContract.ITokenReedemPresenter {

    TokenReedemPresenter(ITokenRedeemContract.ITokenRedeemView view, Context context) {
        super(view, context);
    }

    @Override
    public void redeem(TokenReward tokenProduct) {
        // A detached view or a null reward returns silently, before any loading state is shown.
        if (!isAttached() || tokenProduct == null) return;

        view.onRedeemLoading();

        TokenRedeemApi api = new TokenRedeemApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorDesc) {
                // The view may have detached while the request was in flight, so each callback
                // checks again before touching it.
                if (!isAttached()) return;
                // The transport error text becomes the alert title, followed by a fixed retry
                // message.
                view.onRedeemFailed(errorDesc, "Mohon coba beberapa saat lagi");
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                if (!isAttached()) return;

                TokenRedeem tokenRedeem = (TokenRedeem) response.json;
                if (tokenRedeem == null) {
                    view.onRedeemFailed("Terjadi kesalahan sistem", "Silahkan coba lagi.");
                } else if (!"00".equalsIgnoreCase(tokenRedeem.errCd)) {
                    view.onRedeemFailed(tokenRedeem.errMsg, tokenRedeem.errDesc);
                } else {
                    // Clears the cached responses of the APIs named "MyQuasalixApi" and
                    // "VoucherApi" once the exchange has gone through.
                    BaseApi.clearCache(context, "MyQuasalixApi");
                    BaseApi.clearCache(context, "VoucherApi");

                    view.onRedeemSuccess(tokenRedeem);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.addParam("m", "exch", false);
        api.addParam("dispNo", tokenProduct.voucherNo, false);
        // Sends the raw stored number, not the PRODUCT fallback used for display, so an
        // out-of-range value reaches the server unchanged.
        api.addParam("voucherType", ConvertUtil.toString(tokenProduct.voucherType));
        api.execute();
    }
}
