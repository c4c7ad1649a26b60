/*
 * Shared base for walkthrough pages. It stores the click listener the adapter hands in, and its
 * back() always returns false.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.view.View;

import id.co.quasalix.baseview.BaseFragment;

public abstract class WalkhtroughBaseFragment extends BaseFragment {
    protected View.OnClickListener onClickListener;
    public void setListener(View.OnClickListener listener){
        this.onClickListener = listener;
    }

    @Override
    public boolean back() {
        return false;
    }
}
