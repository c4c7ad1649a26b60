/*
 * Shows the screen after buyer registration, reached through open, which passes email, password,
 * phone, referrer and an isSixTeen flag as extras. When an email extra is present, onCreate
 * records a tracking event, may show a notice, and logs in silently with the passed credentials
 * via loginDefault. The Home and Verify buttons reuse that login with different act values. Verify
 * ends in fdsCheck, which shows either FDSDialog or a PhoneVerificationDialog. fdsCheck decides
 * from biodataDetail, which getBiodata fills.
 */
package id.co.quasalix.registration.buyer.success;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.FullscreenActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginQuasalixApi;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.FDSDialog;
import id.co.quasalix.registration.buyer.RegistrationProdcutLastView;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.HashMap;
import java.util.Map;

public class RegistrationSuccessActivity extends FullscreenActivity {

	private String email;
	private String phone;
	private String password;
	private BiodataDetail biodataDetail;
	private LoginReferrer loginReferrer;

	/**
	 * Null strings are left out of the intent, and the referrer travels as its enum ordinal, which
	 * processIntent reads back.
	 */
	public static void open(Context context, String email, String password, String phone, boolean isSixTeen, LoginReferrer loginReferrer) {
		Intent i = new Intent(context, RegistrationSuccessActivity.class);
		// REORDER_TO_FRONT moves an existing instance of this activity to the top of the task
		// instead of starting another.
		i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		if (email != null) i.putExtra("email", email);
		if (password != null) i.putExtra("password", password);
		if (phone != null) i.putExtra("phone", phone);
		if (loginReferrer != null) i.putExtra("referrer", loginReferrer.ordinal());
		i.putExtra("isSixTeen",isSixTeen);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_registration_success);
		TextView tvVerifyNow = (TextView) findViewById(R.id.tvVerifyNow);
		TextView tvToHome = (TextView) findViewById(R.id.tvToHome);
		// Listeners are attached only when both buttons are in the layout.
		if (tvVerifyNow != null && tvToHome != null) {
			tvToHome.setOnClickListener(this);
			tvVerifyNow.setOnClickListener(this);
		}
		HCustomProgressbar hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
		hcpView.hideAnimation();
		Intent intent = getIntent();
		// Without an email extra, nothing is read, tracked or logged in, and the fields stay null.
		if (intent != null && intent.hasExtra("email")) {
			email = intent.getStringExtra("email");
			phone = intent.getStringExtra("phone");
			password = intent.getStringExtra("password");
			boolean is16 = intent.getBooleanExtra("isSixTeen",false);
			if (is16){
				showNotif();
			}
			final Map<String, Object> valueMap = new HashMap<>();
			valueMap.put("af_complete_registration","buyer");
			tracker("af_complete_registration",valueMap);
			processIntent(getIntent());
		}
	}

	/**
	 * act 0 runs after arrival, 1 from the Home button, and 2 from Verify when biodata is missing.
	 * On error, 1 opens login, 2 fetches biodata and then runs the FDS check, and 0 does nothing.
	 * On success, 1 leaves as the Home button does, and the other values fetch biodata (2 with the
	 * check) and reload recent products.
	 */
	private void loginDefault(final int act){
		LoginQuasalixApi api = new LoginQuasalixApi(this, new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api,
										   String message) {
				if(act==1){
					LoginActivity.open(RegistrationSuccessActivity.this);
				}else if (act == 2){
					getBiodata(1);
				}
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				if (act ==1){
					if (loginReferrer == LoginReferrer.PRODUCT_DETAIL_BUY) {
						finish();
					} else {
						MainPageActivity.open(RegistrationSuccessActivity.this);
					}
				}else{
					// act 2 maps to getBiodata(1) so the FDS check follows; act 0 maps to 0 and
					// only stores the biodata.
					getBiodata(act == 2 ? 1 : 0);
					showRecentView();
				}
			}

			@Override
			public void apiListenerOnResponse(BaseApi api,
											  ApiResponse response) {
				// A fresh response runs the cached path first, so for act 0 and 2 the recent view
				// reloads twice.
				apiListenerOnCached(api);
				showRecentView();
			}

		});
		api.setEmail(email);
		api.setPassword(password);
		api.setReturnUrl("");
		api.execute();
	}

	private void showRecentView(){
		RegistrationProdcutLastView recentView = (RegistrationProdcutLastView) findViewById(R.id.recentView);
		recentView.reload();
	}

	private void processIntent(Intent intent) {
		if (intent != null && intent.hasExtra("referrer")) {
			LoginReferrer[] values = LoginReferrer.values();
			// Missing or out-of-range values leave loginReferrer null, for example the default -1
			// or an ordinal equal to values.length.
			int val = intent.getIntExtra("referrer", -1);
			if (val >= 0 && val < values.length) {
				loginReferrer = values[val];
			}
		}
		// The silent login runs even when no referrer was passed.
		loginDefault(0);
	}

	private void getBiodata(final int act){
		// Errors are ignored, so the FDS check does not run and biodataDetail keeps its previous
		// value.
		BiodataApi api = new BiodataApi(this, new ApiListener() {

			@Override
			public void apiListenerOnError(BaseApi api, String message) {

			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				// The cached path reads biodata from AppData, while a response takes it from
				// response.docs.
				biodataDetail = AppData.getInstance(RegistrationSuccessActivity.this).getBiodataDetail();
				if(act==1){
					fdsCheck();
				}
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				biodataDetail = (BiodataDetail) response.docs;
				if(act==1){
					fdsCheck();
				}
			}
		});
		api.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvToHome:
				MemberInfo info =  AppData.getInstance(this).getMemberInfo();
				// When not logged in, the silent login decides the navigation once it returns.
				if (info ==null || !info.isLogged()){
					loginDefault(1);
				} else if (loginReferrer == LoginReferrer.PRODUCT_DETAIL_BUY) {
					finish();
				}else{
					MainPageActivity.open(this);
				}
				break;
			case R.id.tvVerifyNow:
				verificationCodeDialog();
				break;
		}
	}

	private void verificationCodeDialog(){
		// A missing biodata object, details or status code triggers a login with act 2. On success
		// or failure, that login fetches biodata and then runs fdsCheck.
		if (biodataDetail == null || biodataDetail.details == null || biodataDetail.details.fdsStatCD == null){
			loginDefault(2);
		}else{
			fdsCheck();
		}
	}

	private void fdsCheck(){
		// Nothing is shown while the activity is finishing, whichever branch is taken.
		if (isFinishing()) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
				return;
			} else {
				return;
			}
		}
		if (biodataDetail == null || biodataDetail.details == null) {
			return;
		}
		// H shows FDSDialog; any other status, including null, opens the phone dialog.
		if ("H".equalsIgnoreCase(biodataDetail.details.fdsStatCD)){
			FDSDialog.show(RegistrationSuccessActivity.this);
		}else{
			// The dialog gets phone, email and password but no biodata, so its sendSMS skips the
			// status lookup and sends directly.
			PhoneVerificationDialog dialog = new PhoneVerificationDialog(this, R.style.Theme_FullDialog);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setCancelable(true);
			dialog.setPhone(phone);
			dialog.setEmail(email);
			dialog.setPassword(password);
			dialog.setTitle(getString(R.string.phone_verification));
			dialog.show();
		}
	}
	private void showNotif() {

		// Shown only when open was called with isSixTeen true; both the close view and an outside
		// touch dismiss it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = LayoutInflater.from(this).inflate(R.layout.view_notif_sixteen, null);
		View btnClose = v.findViewById(R.id.tvClose);
		builder.setView(v);
		final Dialog dialog= builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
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
	protected String getName() {
		return "RegistrationSuccess";
	}

	@Override
	protected void showBadgeInfo() {

	}
}
