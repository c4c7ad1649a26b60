/*
 * Shows the wholesale purchase terms in a popup screen and only lets the user leave with a
 * positive result after ticking the agreement box. A caller starts it with open(), which uses
 * request code 0. The confirm listener on the agreement view checks the checkbox: if it is not
 * ticked, an alert is shown; if it is, result code 13520 is set and the screen finishes.
 */
package id.co.quasalix.pdp.buy.grosiraggree;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.common.dialog.SimpleAlertDialog;

public class GrosirAgreementActivity extends PopupActivity {

    private AggrementView aggreementView;

    /**
     * Starts the screen for a result, so the calling activity gets the outcome in onActivityResult
     * under request code 0.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, GrosirAgreementActivity.class);
        intent.setFlags(4325376);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_grosir_aggreement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_grosir_agreement);
        setTitle("Syarat & Ketentuan");

        aggreementView = (AggrementView) findViewById(R.id.aggreementView);
        // The click comes from the agreement view's confirm control, but the decision depends only
        // on isChecked() at the moment of the click.
        aggreementView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!aggreementView.isChecked()) {
                    SimpleAlertDialog.show(GrosirAgreementActivity.this, "Syarat & Ketentuan", "Anda belum klik setuju dengan syarat dan ketentuan pembelian produk grosir di quasalix.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Callers must test for this exact code. Leaving with back keeps Android's
                    // default canceled result, so no agreement is reported.
                    setResult(13520);
                    finish();
                }
            }
        });
    }

    @Override
    protected String getName() {
        return "Grosir Agreement";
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
