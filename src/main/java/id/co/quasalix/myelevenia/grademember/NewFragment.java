/*
 * Inflates the shared benefit layout and changes nothing in it. Its init, start, reload and
 * scrollToTop bodies are empty. It gives no app-indexing title or URL, and back() returns false.
 */
package id.co.quasalix.myelevenia.grademember;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;

public class NewFragment extends BaseFragment {
    @Override
    protected int getFragmentLayout() {
        // Same layout NewbieFragment uses, but none of its rows are shown or hidden here.
        return R.layout.fragment_benefit;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup viewGroup) {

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
