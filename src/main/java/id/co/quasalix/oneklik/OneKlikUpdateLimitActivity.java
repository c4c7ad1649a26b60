/*
 * Reuses the registration screen to change an existing OneKlik limit, identified by an xcoID
 * extra. It swaps in the bank's edit widget by overriding addWidget, which the parent's onCreate
 * calls. The token flow, the error alerts and the isSuccess handling come from the parent
 * unchanged. onTokenSuccess opens the edit widget with the same credentials plus the xcoID from
 * the intent. A successful close returns result 3526.
 */
package id.co.quasalix.oneklik;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dormelio.xco.widget.BCAEditXCOWidget;

import id.co.quasalix.R;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class OneKlikUpdateLimitActivity extends OneKlikRegistrationActivity {
	/**
	 * Shadows the parent's private field. The parent's onTokenSuccess and addWidget are both
	 * overridden, so only this widget is created and used.
	 */
	private BCAEditXCOWidget widgetBCA;

	public static void open(Activity activity, String xcoId) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
				Toast.makeText(activity, "Silahkan untuk menghidupkan izin aplikasi untuk mengambil IMEI", Toast.LENGTH_SHORT).show();
			}
			else {
				// keep the id on the calling activity so it can be reused after the permission result
				Intent intent = activity.getIntent();
				if(intent == null) {
					intent = new Intent();
				}
				intent.putExtra("xcoID", xcoId);
				activity.setIntent(intent);
				String msg = "Untuk melakukan ubah limit OneKlik, Anda harus mengijinkan aplikasi untuk mengakses informasi IMEI pada perangkat gadget Anda";
				// Request code 3525 marks this path, so the caller can tell it from a registration
				// permission request (3522) and reuse the stored xcoID.
				SimpleAlertDialog.show(activity, msg, (dialog, which) -> ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 3525));
			}
		}
		else {
			Intent intent = new Intent(activity, OneKlikUpdateLimitActivity.class);
			intent.putExtra("xcoID", xcoId);
			activity.startActivityForResult(intent, 0);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called after super.onCreate, so it replaces the registration title that the parent set.
		setTitle("Ubah Limit OneKlik");
	}

	@Override
	public void onTokenSuccess(TokenResponse s, BiodataDetail biodataDetail) {
		((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
		widgetBCA.openWidget(s.access_token,
				OneKlikApi.API_KEY,
				OneKlikApi.API_SECRET,
				biodataDetail.details.memNO,
				OneKlikApi.MERCHANT_ID,
				getIntent().getStringExtra("xcoID"));
	}

	@Override
	protected void addWidget() {
		// Runs during the parent's onCreate, before checkLogin, so the edit widget is ready when
		// the token arrives.
		layoutWidget = (RelativeLayout) findViewById(R.id.layoutWidget);
		widgetBCA = new BCAEditXCOWidget(this, OneKlikApi.ENVIRONMENT);
		widgetBCA.setListener(this);
		layoutWidget.addView(widgetBCA);
	}

	@Override
	public void onBCACloseWidget() {
		if (!isSuccess) return;
		// A distinct result code lets the caller tell a limit change apart from a registration,
		// which uses 3524.
		setResult(3526);
		finish();
	}
}
