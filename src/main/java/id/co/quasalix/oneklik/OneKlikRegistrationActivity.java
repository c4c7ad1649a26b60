/*
 * Hosts the bank's OneKlik registration widget. open gates entry on the READ_PHONE_STATE
 * permission before starting the screen for a result. onCreate adds the widget first and then
 * starts the presenter's login, biodata and token chain. Once a token arrives, the widget opens
 * with it, the API key and secret, the member number and the merchant id. The screen returns
 * result 3524 only when the widget reports success before it is closed. Any error shows an alert
 * that finishes the activity.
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

import com.dormelio.xco.widget.BCARegistrasiXCOWidget;
import com.dormelio.xco.widget.BCAXCOListener;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.mvp.BasePresenter;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class OneKlikRegistrationActivity extends PopupActivity implements BCAXCOListener, IOneKlikContract.IOneKlikView {
	protected RelativeLayout layoutWidget;
	/**
	 * Shared with the update-limit subclass: set by onBCASuccess and checked when the widget
	 * closes.
	 */
	protected boolean isSuccess;
	private BCARegistrasiXCOWidget widgetBCA;

	public static void open(Activity activity) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			// When a rationale is due, only a toast appears and no permission request is made. The
			// user must grant the permission elsewhere and call open again.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
				Toast.makeText(activity, "Silahkan untuk menghidupkan izin aplikasi untuk mengambil IMEI", Toast.LENGTH_SHORT).show();
			}
			else {
				String msg = "Untuk melakukan registrasi OneKlik, Anda harus mengijinkan aplikasi untuk mengakses informasi IMEI pada perangkat gadget Anda";
				// Request code 3522 is passed to the calling activity's permission result
				// handling; the screen is not started on this path.
				SimpleAlertDialog.show(activity, msg, (dialog, which) -> ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 3522));
			}
		}
		else {
			Intent intent = new Intent(activity, OneKlikRegistrationActivity.class);
			// Request code 0 is used, and the caller tells outcomes apart by the result code (3524
			// here, 3526 for limit changes).
			activity.startActivityForResult(intent, 0);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_oneklik);
		setTitle("Registrasi OneKlik");
		// The widget must exist before checkLogin, because onTokenSuccess writes to widgetBCA.
		// This call is overridable, which lets the subclass put in its own widget.
		addWidget();
		((OneKlikPresenter) presenter).checkLogin();
	}
	protected void addWidget() {
		layoutWidget = (RelativeLayout) findViewById(R.id.layoutWidget);
		widgetBCA = new BCARegistrasiXCOWidget(this, OneKlikApi.ENVIRONMENT);
		widgetBCA.setListener(this);
		layoutWidget.addView(widgetBCA);
	}
	@Override
	protected BasePresenter createPresenter() {
		// The activity serves as both view and context, which is why onCreate can cast the
		// presenter to OneKlikPresenter.
		return new OneKlikPresenter(this, this);
	}

	@Override
	public void onTokenError(String msg) {
		((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
		SimpleAlertDialog.show(this, msg, (dialogInterface, i) -> finish());
	}
	@Override
	public void onTokenSuccess(TokenResponse s, BiodataDetail biodataDetail) {
		((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
		widgetBCA.openWidget(s.access_token,
				OneKlikApi.API_KEY,
				OneKlikApi.API_SECRET,
				biodataDetail.details.memNO,
				OneKlikApi.MERCHANT_ID);
	}

	@Override
	public void onError(String msg) {
		((HCustomProgressbar) findViewById(R.id.hcpView)).hideAnimation();
		SimpleAlertDialog.show(this, msg, (dialogInterface, i) -> finish());
	}

	@Override
	public void onBCARegistered(String xcoId) {

	}
	@Override
	public void onBCATokenExpired(String errorMessage) {

	}
	@Override
	public void onBCASuccess(String xcoId, String userIdentifyingField, String accountNumber, String expiredTimeInMillisecond) {
		// Only records success; the activity finishes later, when the widget reports that it
		// closed.
		isSuccess = true;
	}
	@Override
	public void onBCACloseWidget() {
		// When the widget closes without a recorded success, no result is set and the activity
		// stays open.
		if (!isSuccess) return;
		setResult(3524);
		finish();
	}

	@Override
	protected String getName() {
		return null;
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
