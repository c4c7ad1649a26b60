/*
 * Hosts the pulse top-up screen around a PulsePagerFragment taken from the layout and passes
 * launch parameters to it. open starts the activity or brings an existing instance to the front.
 * The intent reaches processIntent both through onCreate and through onNewIntent, and
 * processIntent gives the fragment the optional instant string and the page position. Back presses
 * go to the fragment first. One specific activity result is handed to the current page when that
 * page is an AquaFragment.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.isipulsa.aqua.AquaFragment;

public class PulseActivity extends TitleActionBarMainActivity {
    public PulsePagerFragment fragment;

    public static void open(Context context) {
        open(context, null, 0);
    }

    public static void open(Context context, String instantPay, int position){
        Intent intent = new Intent(context, PulseActivity.class);
        // REORDER_TO_FRONT reuses an existing PulseActivity in the task, and then onNewIntent, not
        // onCreate, receives the extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // A null or empty instant string is not added, so processIntent leaves the fragment's
        // current value alone.
        if (instantPay != null && instantPay.length() > 0)
            intent.putExtra("instant", instantPay);
        // position is always added, so every intent built by open sets the pager index, and
        // open(context) selects index 0.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_pulse);
        setTitle("Isi Pulsa");

        fragment = (PulsePagerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        // This must come after the fragment lookup, because processIntent writes to that fragment.
        processIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent here. The new extras reach the fragment only
        // through this call.
        processIntent(intent);
    }

    @Override
    protected String getAppIndexingUrl() {
        return APIResManager.SECURE_API_QUASALIX_DOMAIN + "/pulsa.do";
    }

    @Override
    protected String getAppIndexingTitle() {
        return "Isi Pulsa - quasalix";
    }

    @Override
    protected String getName() {
        return "Isi Pulsa";
    }

    private void processIntent(Intent intent) {
        if (intent.hasExtra("instant"))
            fragment.setInstant(intent.getStringExtra("instant"));

        if (intent.hasExtra("position"))
            fragment.setIndex(intent.getIntExtra("position", 0));
    }

    @Override
    protected void setNavigationBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(gnbView.getWindowToken(), 0);
        // Hides the soft keyboard first, then runs the normal back navigation 100 ms later, after
        // the hide request has been made.
        mBodyView.postDelayed(() -> {
            super.setNavigationBack();
        }, 100);
    }

    @Override
    public boolean back() {
        if (fragment == null) {
            return super.back();
        }

        // The fragment gets the first chance to handle back. The activity handles it only when
        // fragment.back() returns false.
        return fragment.back() || super.back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 3523 is forwarded, and only while the pager's current
        // page is an AquaFragment. Other results stop after the super call.
        if (resultCode == RESULT_OK && requestCode == 3523 && fragment.getCurrentFragment() instanceof AquaFragment) {
            ((AquaFragment) fragment.getCurrentFragment()).setIntent(data);
        }
    }
}
