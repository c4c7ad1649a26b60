/*
 * Base popup for agreement screens. onCreate adds the subclass's content layout, sets the title
 * and binds the confirm button of the embedded agreement view. Confirming without ticking the
 * checkbox shows an alert built from getErrorMessage; otherwise setResult runs and the screen
 * finishes. Subclasses supply the content layout and may override the result and the message.
 */
package id.co.quasalix.pdp.buy.grosiragree;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.common.dialog.SimpleAlertDialog;

public abstract class GrosirAgreementActivity extends PopupActivity {
	protected AgreementView agreementView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content layout must contain an R.id.agreementView, otherwise agreementView is null
		// and the setListener call below throws.
		addContentView(getContentLayout());

		setTitle("Syarat & Ketentuan");

		agreementView = findViewById(R.id.agreementView);
		agreementView.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!agreementView.isChecked()) {
					SimpleAlertDialog.show(GrosirAgreementActivity.this,
							"Syarat & Ketentuan", getErrorMessage(),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
				} else {
					// The result is set before finish so it is delivered to the activity that
					// started this one.
					setResult();
					finish();
				}
			}
		});
	}

	protected void setResult(){
		// The default result carries code 13520 and no data intent.
		setResult(13520);
	}

	protected String getErrorMessage() {
		return "Anda belum klik setuju dengan syarat dan ketentuan pembelian produk grosir di quasalix.";
	}

	@Override
	protected String getAppIndexingTitle() {return null;}

	@Override
	protected String getAppIndexingUrl() {
		return null;
	}

	@Override
	protected String getName() {
		return "Grosir Agreement";
	}

	/**
	 * The returned layout is added under the popup chrome and must include the agreement view.
	 */
	protected abstract int getContentLayout();
}
