/*
 * Shows a tappable phone-order strip on the product page: one tap target opens the phone dialer,
 * and the other opens an info dialog. init() inflates the layout into this frame and wires both
 * targets, and every constructor calls it. phone() takes the call-center number from the cached
 * preload data and falls back to a built-in number when that data is missing. showInfo() builds a
 * throwaway dialog each time it runs.
 */
package id.co.quasalix.pdp.topsection;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.baseview.LIView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;

public class PhoneOrderView extends FrameLayout {

	/**
	 * The four-argument View constructor exists only from API 21, so this overload is limited to
	 * that level.
	 */
	@TargetApi(21)
	public PhoneOrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	public PhoneOrderView(Context context) {
		super(context);
		init();
	}

	public PhoneOrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhoneOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Passing this as the root attaches the inflated layout to this frame, so the lookups
		// below search the whole attached layout.
		View view = inflate(getContext(), R.layout.view_pdp_phone_order, this);

		// The layout editor's preview skips the click wiring, so it never needs the app's cached
		// data or the dialog code.
		if (!isInEditMode()) {
			view.findViewById(R.id.llPhone).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					phone();
				}
			});
			view.findViewById(R.id.flQuestion).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					showInfo();
				}
			});
		}
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
	 * needed.
	 */
	public void phone() {
		String phone = "021-5550199";
		Preload preload = AppData.getInstance(getContext()).getPreload();
		// Each level of the preload chain may be null, and any null keeps the built-in number.
		if (preload != null && preload.info != null && preload.info.callCenter != null) {
			phone = preload.info.callCenter;
		}
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		getContext().startActivity(intent);
	}

	private void showInfo() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// It is inflated without a parent because the dialog, through setView, becomes its
		// container.
		View view = inflate(getContext(), R.layout.alert_phone_order, null);
		final View flClose = view.findViewById(R.id.tvClose);
		LIView liView = (LIView) view.findViewById(R.id.liView);
		liView.setTextSize(14);
		liView.setList("Phone Order adalah layanan terbaru dari quasalix yang membantu setiap pelanggan melakukan transaksi belanja dengan menghubungi Customer Support quasalix\n" +
				"Catat nomor produk yang tercantum di bawah rincian produk, kemudian hubungi Call Center quasalix di nomor 5550199 (line 4). Customer Support kami akan membantu Anda memesan produk ini");
		builder.setView(view);
		final Dialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// The close listener is set after show(), and it captures the final dialog so it can
		// dismiss that same instance.
		flClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
}
