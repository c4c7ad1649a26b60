/*
 * Shows a titleless dialog from the dialog_fds layout that the back key and outside taps cannot
 * cancel; in the shown code only its close icon dismisses it. The constructor is private, so
 * callers go through the static show method.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.content.Context;
import android.view.View;
import android.view.Window;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.BaseDialog;

public class FDSDialog extends BaseDialog {
	public static void show(Context context) {
		FDSDialog dialog = new FDSDialog(context);
		dialog.setCancelable(false);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}


	private FDSDialog(Context context) {
		super(context);
	}

	@Override
	protected void init() {
		findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_fds;
	}

}
