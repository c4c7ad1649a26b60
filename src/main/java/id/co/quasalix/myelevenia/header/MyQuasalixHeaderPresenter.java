/*
 * Decides what a token tap in the header does by reading the cached preload settings and handing
 * one disabled flag back to the attached view.
 */
package id.co.quasalix.myelevenia.header;

import android.content.Context;

import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class MyQuasalixHeaderPresenter extends BasePresenter<IMyQuasalixHeaderContract.IMyQuasalixHeaderView> implements IMyQuasalixHeaderContract.IMyQuasalixHeaderPresenter {
    public MyQuasalixHeaderPresenter(IMyQuasalixHeaderContract.IMyQuasalixHeaderView view, Context context) {
        super(view, context);
    }

    @Override
    public void doTokenClick() {
        // Returns without reading settings when the base presenter reports no attached view, so
        // taps arriving outside the attach/detach window do nothing.
        if (!isAttached()){
            return;
        }
        Preload preload = AppData.getInstance(context).getPreload();
        // The flag is true only when preload, setting and nativePage are all present and
        // androidTokenDisabled equals 1; any missing level, or a value such as 0, yields false,
        // which leads the view to open the token reward screen.
        view.onShowTokenAlertDialog(preload != null && preload.setting != null && preload.setting.nativePage != null && preload.setting.nativePage.androidTokenDisabled == 1);
    }
}
