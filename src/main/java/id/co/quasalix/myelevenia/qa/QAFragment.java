/*
 * Fragment that only supplies its layout resource to BaseFragment. Its lifecycle hooks init,
 * start, reload and scrollToTop are empty, both app indexing getters return null, and back()
 * always returns false, leaving all other handling to the base class.
 */
package id.co.quasalix.myelevenia.qa;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class QAFragment extends BaseFragment {

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_my_quasalix_qa;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {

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
