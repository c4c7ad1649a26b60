/*
 * Supplies a fixed layout to BaseFragment and leaves every lifecycle hook empty, so the screen
 * shows only that inflated layout. The app indexing title and URL are null, and back() returns
 * false.
 */
package id.co.quasalix.myelevenia.benefit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class BenefitFragment extends BaseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_quasalix_benefit;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup parent) {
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
