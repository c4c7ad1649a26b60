/*
 * Walkthrough page that only inflates its first feature layout. It wires no views and leaves the
 * start, reload and scroll hooks empty.
 */
package id.co.quasalix.mainpage.walkthrough;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import id.co.quasalix.R;

public class FragmentFeature1 extends WalkhtroughBaseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_walkthrough_feature1;
    }

    @Override
    protected void init(final LayoutInflater inflater, ViewGroup viewGroup) {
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
    protected String getAppIndexingTitle() {
        // This page gives no app indexing title or URL.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
