/*
 * Popup activity base that uses the popup info menu and shows a short "Info" toast when
 * showBadgeInfo runs.
 */
package id.co.quasalix.base.activity;

import android.widget.Toast;

import id.co.quasalix.R;

public abstract class PopupInfoActivity extends PopupActivity {

    @Override
    protected int getMenu() {
        return R.menu.menu_popup_info;
    }

    @Override
    protected void showBadgeInfo() {
        Toast.makeText(this, "Info", Toast.LENGTH_SHORT).show();
    }
}
