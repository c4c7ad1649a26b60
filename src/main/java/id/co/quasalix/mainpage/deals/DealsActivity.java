/*
 * Hosts the deals pager fragment and tells it which page to open, both when the activity is first
 * created and when open brings an existing instance forward.
 */
package id.co.quasalix.mainpage.deals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;

public class DealsActivity extends TitleActionBarMainActivity {
    private DealsFragment fragment;

    public static void open(Context context, int position) {
        Intent intent = new Intent(context, DealsActivity.class);
        // Reordering to front reuses a running instance, which then gets the new position through
        // onNewIntent instead of onCreate.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_deals);
        setTitle("Deals");
        // A missing extra selects page 0; the fragment is looked up from the layout that
        // addContentView has just added, so that call must come first.
        int position = getIntent().getIntExtra("position", 0);
        fragment = (DealsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setParams(new InitData(position, null));
        fragment.start();
    }

    /**
     * open brought the instance in the back stack forward: the page it asks for is selected.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent keeps later getIntent calls in step with the page last asked for.
        setIntent(intent);
        fragment.setParams(new InitData(intent.getIntExtra("position", 0), null));
        fragment.start();
    }

    @Override
    protected String getName() {
        return "Deals";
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
