/*
 * Shows the cached token total as "N Token" when the layout is initialised, reading it from
 * AppData instead of making a request. The start, reload and scrollToTop hooks do nothing, and
 * back always returns false.
 */
package id.co.quasalix.myelevenia.benefit.token.change.point;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.myelevenia.token.history.Token;

public class ChangeWithPointFragment extends BaseFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_change_with_point;
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup layout) {
        Token token = AppData.getInstance(getContext()).getToken();
        // With no cached token, the text view keeps its layout default.
        if (token == null) return;

        TextView tvTotalToken = (TextView) layout.findViewById(R.id.tvTotalToken);
        // A cached token is expected to have non-null tokenDetails.
        tvTotalToken.setText(token.tokenDetails.total + " Token");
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

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
