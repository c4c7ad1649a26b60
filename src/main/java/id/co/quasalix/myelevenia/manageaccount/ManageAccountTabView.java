package id.co.quasalix.myelevenia.manageaccount;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.BaseTabView;

/**
 * Tab strip of ManageAccountActivity: Alamat and Info Akun, tagged 0 and 1 as the pager's pages.
 */
public class ManageAccountTabView extends BaseTabView {

    public ManageAccountTabView(Context context) {
        super(context);
    }

    public ManageAccountTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_manage_account_tab;
    }
}
