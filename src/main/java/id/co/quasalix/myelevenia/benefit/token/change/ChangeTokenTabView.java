package id.co.quasalix.myelevenia.benefit.token.change;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseTabView;

/**
 * Tab strip of ChangeTokenActivity (view_change_token_tab): Produk and Poin, tagged 0 and 1 as the
 * pager's pages.
 */
public class ChangeTokenTabView extends BaseTabView {

    public ChangeTokenTabView(Context context) {
        super(context);
    }

    public ChangeTokenTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_change_token_tab;
    }
}
