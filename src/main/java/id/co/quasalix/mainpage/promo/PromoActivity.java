/*
 * Hosts the promo screen: open() launches the activity or brings it forward, and onCreate inflates
 * the layout, sets the title and starts the embedded PromoFragment, which does all the loading.
 * App indexing is left to the fragment, because both indexing getters here return null.
 */
package id.co.quasalix.mainpage.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;

public class PromoActivity extends TitleActionBarMainActivity {

    public static void open(Context context) {
        Intent i = new Intent(context, PromoActivity.class);
        // Moves an existing instance to the front of the task instead of stacking a second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(i);
    }

    private PromoFragment fragment;

    @Override
    protected String getName() {
        return "PromoActivity";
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_promo);
        setTitle("Promo");
        fragment = (PromoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.start();
    }
}
