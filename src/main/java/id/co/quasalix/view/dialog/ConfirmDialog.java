/*
 * Yes/no confirmation dialog: show builds a new Dialog on each call from the given string
 * resources, and onShow hides the promo section and forwards button taps to ConfirmDialogInterface
 * along with the dialog. Button taps never dismiss it here, so the callback decides whether to
 * close it.
 */
package id.co.quasalix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;

public class ConfirmDialog implements DialogInterface.OnShowListener
{
	protected Dialog dialog;
	protected Context context;

	private ConfirmDialogInterface callback;


	public ConfirmDialog(Context context, ConfirmDialogInterface callback)
	{
		this.context = context;
		this.callback = callback;

	}

	public boolean isShowing()
	{
		if (dialog != null && dialog.isShowing()) return true;
		return false;
	}

	public void show(){
		// Default form: application-finish question with cancel and yes buttons, cancelable.
		show(R.string.dialog_application_finish,R.string.cancel, R.string.yes, true);
	}

	public void show(int ask, int negativeButton, int positiveButton, boolean cancelable){
		// Each call replaces the field, so isShowing reports only on the latest dialog.
		dialog = new Dialog(context, R.style.Theme_ConfirmDialog);
		dialog.setContentView(R.layout.dialog_confirm);
		// The same flag governs back-button cancel and cancel on an outside touch.
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setOnShowListener(this);

		TextView tv = (TextView)dialog.findViewById(R.id.tvConfirmAsk);
		tv.setText(ask);

		tv = (TextView)dialog.findViewById(R.id.tvNegativeButton);
		tv.setText(negativeButton);

		tv = (TextView)dialog.findViewById(R.id.tvPositiveButton);
		tv.setText(positiveButton);

		dialog.show();
	}

	@Override
	public void onShow(DialogInterface dlg)
	{
		View view = dialog.findViewById(R.id.llPromo);
		view.setVisibility(View.GONE);

		dialog.findViewById(R.id.tvPositiveButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v){
				callback.onPositiveButton(dialog);
			}
		});

		dialog.findViewById(R.id.tvNegativeButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v){
				callback.onNegativeButton(dialog);
			}
		});
	}
}
