/*
 * Declares the two sides of the OneKlik flow: a presenter that starts login checks and token
 * loading, and a view that receives a token or an error.
 */
package id.co.quasalix.oneklik;

import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;

public interface IOneKlikContract {

    interface IOneKlikView extends IBaseView {
        /**
         * General failure, such as no login or missing biodata; the activities close after the
         * user dismisses the alert.
         */
        void onError(String msg);
        void onTokenError(String msg);
        void onTokenSuccess(TokenResponse s, BiodataDetail biodataDetail);
    }

    interface IOneKlikPresenter {
        void loadAccessToken();
        void checkLogin();
    }
}
