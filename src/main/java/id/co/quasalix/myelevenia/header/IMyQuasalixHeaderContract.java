/*
 * Pairs a header presenter that handles token taps with a view that is told whether token rewards
 * are disabled.
 */
package id.co.quasalix.myelevenia.header;

import id.co.quasalix.base.mvp.IBasePresenter;
import id.co.quasalix.base.mvp.IBaseView;

public interface IMyQuasalixHeaderContract {

    interface IMyQuasalixHeaderPresenter extends IBasePresenter<IMyQuasalixHeaderView> {
        void doTokenClick();
    }

    interface IMyQuasalixHeaderView extends IBaseView {
        void onShowTokenAlertDialog(boolean androidTokenDisabled);
    }
}
