/*
 * Runs a two-step phone verification inside a dialog. The first panel shows the phone number,
 * which stays read-only until Edit is tapped, and requests an SMS code. After a SUCCESS reply, the
 * second panel takes the code and submits it. sendSMS and sendVerificationCode both post the email
 * as memID and the typed number through their own API classes. Their replies drive alerts that all
 * pass through one alert overload, which stays silent once this dialog is no longer showing. A
 * confirmed success sets the status flag, may open login and opens MyQuasalix.
 */
package id.co.quasalix.registration.buyer.success;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.FDSDialog;
import id.co.quasalix.registration.buyer.success.api.SmsVerificationApi;
import id.co.quasalix.registration.buyer.success.api.SmsVerificationResponse;
import id.co.quasalix.registration.buyer.success.api.VerificationCodeApi;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class PhoneVerificationDialog extends BaseDialog implements View.OnClickListener {

	private HCustomProgressbar hcpView;

	protected EditText etPhone;
	protected EditText etCode;
	protected View dlgSendSms;
	protected View dlgVerificationCode;
	protected String phone;
	/**
	 * fdsCode is filled only from biodataDetail inside sendSMS; it stays null when no biodata is
	 * set.
	 */
	private String email,fdsCode;
	private String password;
	protected TitleDialog titleDialog;
	/**
	 * Set to true only when the user confirms a successful verification on the status alert; read
	 * through getStatus.
	 */
	private boolean status;
	protected TextView tvSendBack;
	private BiodataDetail biodataDetail;

	public PhoneVerificationDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * The number the dialog was opened with; sendVerificationCode compares it with the typed
	 * number to set changePhoneFlag.
	 */
	protected String getCurrentPhoneNo() {
		return phone;
	}

	/**
	 * Reads whatever is in the phone field now, so it reflects edits made after Edit was tapped;
	 * it needs init to have run first.
	 */
	protected String getNewPhoneNo() {
		return etPhone.getText().toString();
	}

	@Override
	protected int getLayout() {
		return R.layout.dialog_registration_sendsms;
	}

	@Override
	protected void init() {
		hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
		hcpView.hideAnimation();
		titleDialog = (TitleDialog) findViewById(R.id.titleDialog);
		titleDialog.setTitle("Verifikasi Nomor Telepon");
		titleDialog.setPresenter(new PresenterDialog(this));
		// Tapping the title bar dismisses the whole dialog.
		titleDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		etPhone = (EditText) findViewById(R.id.etPhone);
		// The number is disabled until changePhone enables it, so it is sent unchanged unless the
		// user chooses to edit.
		etPhone.setText(phone);
		etPhone.setEnabled(false);
		etCode = (EditText) findViewById(R.id.etCode);
		// The send panel starts visible and the code panel hidden; only a SUCCESS reply in sendSMS
		// swaps them.
		dlgSendSms = findViewById(R.id.dlgSendSms);
		dlgSendSms.setVisibility(View.VISIBLE);
		dlgVerificationCode = findViewById(R.id.dlgVerificationCode);
		dlgVerificationCode.setVisibility(View.GONE);

		findViewById(R.id.tvEdit).setOnClickListener(this);
		findViewById(R.id.tvSendCode).setOnClickListener(this);
		findViewById(R.id.tvOK).setOnClickListener(this);
		tvSendBack = (TextView) findViewById(R.id.tvSendBack);
		tvSendBack.setOnClickListener(this);
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvEdit:
			changePhone();
			break;
		case R.id.tvSendCode:
			sendSMS();
			break;
		// Resend uses the same request as the first send, with the number currently in the field.
		case R.id.tvSendBack:
			sendSMS();
			break;
		case R.id.tvOK:
			sendVerificationCode();
			break;
		}
	}

	private void changePhone() {
		etPhone.setEnabled(true);
		etPhone.requestFocus();
		// Selection runs 100 ms later on the view's queue, after the focus request, so the whole
		// number is highlighted for replacement.
		etPhone.postDelayed(new Runnable() {
			@Override
			public void run() {
				etPhone.selectAll();
			}
		}, 100);
	}

	protected void sendSMS() {
		// With biodata set, a missing status code cancels the send without any message. With no
		// biodata, fdsCode stays null and the SMS is sent, because H never matches null.
		if (biodataDetail != null) {
			if (biodataDetail.details.fdsStatCD != null){
				fdsCode = biodataDetail.details.fdsStatCD;
			}
			if (fdsCode == null) return;
		}

		// Status H shows FDSDialog instead of sending a code.
		if ("H".equalsIgnoreCase(fdsCode)){
			FDSDialog.show(getContext());
		}else {
			hcpView.showAnimation();
			SmsVerificationApi api = new SmsVerificationApi(getContext(),
					new ApiListener() {
						@Override
						public void apiListenerOnCached(BaseApi api) {
							hcpView.hideAnimation();
						}

						@Override
						public void apiListenerOnResponse(BaseApi api,
														  ApiResponse response) {
							hcpView.hideAnimation();
							SmsVerificationResponse json = (SmsVerificationResponse) response.json;
							// Only SUCCESS moves on to the code panel, and only after the user
							// taps OK on the alert; the isShowing check skips it if this dialog
							// was closed meanwhile.
							if ("SUCCESS".equalsIgnoreCase(json.result)) {
								if (!isShowing())
									return;
								alert("SMS dengan kode verifikasi telah dikirimkan ke nomor telepon Anda. Silahkan masukan 6 digit kode verifikasi",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												titleDialog.setTitle("Masukkan kode");
												dlgSendSms.setVisibility(View.GONE);
												dlgVerificationCode
														.setVisibility(View.VISIBLE);
											}
										});
							} else if ("E01".equalsIgnoreCase(json.result)) {
								alert("Anda telah melebihi batas maksimal 5 kali permintaan kode. " +
										"Coba kembali keesokan hari dengan nomor telepon yang tepat.");
							} else if ("E04".equalsIgnoreCase(json.result)) {
								alert("Maaf, Anda sudah melewati batas melakukan perubahan nomor telepon. Hubungi CS kami");
							} else if ("E03".equalsIgnoreCase(json.result)) {
								// E03 reopens the number for editing once its alert is confirmed.
								alert("Nomor Telepon yang Anda masukkan sudah digunakan, Masukan no telepon lainnya",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog,
																int which) {
												changePhone();
											}
										});
							} else if ("ERROR".equalsIgnoreCase(json.result)) {
								alert("Gagal mengirim sms.");
							} else {
								// Any other result text is shown to the user as is.
								alert(json.result);
							}
						}

						@Override
						public void apiListenerOnError(BaseApi api, String message) {
							hcpView.hideAnimation();
							alert(message);
						}
					});
			Log.d("abah","prtblTlphnNO "+getNewPhoneNo());

			api.addParam("memID", email, false);
			api.addParam("prtblTlphnNO", getNewPhoneNo());
			api.execute();
		}
	}

	protected void sendVerificationCode() {
		String sCode = etCode.getText().toString();
		// Codes shorter than 5 characters are rejected locally. For example, 1234 alerts and
		// returns while 12345 is sent; no upper bound or digit check is made here.
		if (sCode.length() < 5) {
			alert("Kode verifikasi yang Anda masukan salah. Masukan kode verifikasi yang benar");
			return;
		}
		String newPhoneNo = getNewPhoneNo();
		VerificationCodeApi api = new VerificationCodeApi(getContext(),
				new ApiListener() {
					@Override
					public void apiListenerOnCached(BaseApi api) {

					}

					@Override
					public void apiListenerOnResponse(BaseApi api,
													  ApiResponse response) {
						SmsVerificationResponse json = (SmsVerificationResponse) response.json;
						// Success compares the result with successResponse ignoring case, so a
						// subclass can change the expected value.
						boolean isSuccess = successResponse().equalsIgnoreCase(json.result);
						showAlertVerificationStatus(isSuccess);

						// After any reply, success or not, a biodata request runs with empty
						// callbacks, so its outcome is not used here.
						BiodataApi biodataApi = new BiodataApi(getContext(), new ApiListener() {
							@Override
							public void apiListenerOnResponse(BaseApi api, ApiResponse response) {

							}

							@Override
							public void apiListenerOnCached(BaseApi api) {

							}

							@Override
							public void apiListenerOnError(BaseApi api, String message) {

							}
						});

						biodataApi.execute(true);
					}

					@Override
					public void apiListenerOnError(BaseApi api, String message) {
						alert(message);
					}
				});
		api.addParam("memID", email, false);
		api.addParam("prtblTlphnNO", newPhoneNo);
		api.addParam("prtblTlphnScrtNO", sCode);
		// changePhoneFlag is N when the typed number equals the original ignoring case, as with an
		// untouched field, and Y after an edit.
		api.addParam("changePhoneFlag", getCurrentPhoneNo().equalsIgnoreCase(newPhoneNo) ? "N":"Y");
		api.execute();
	}

	private void alert(String message) {
		alert(message, null);
	}

	protected void alert(int title, String message) {
		alert(title, message, null);
	}

	/**
	 * Every alert overload ends in the three-argument one, with phone_verification as the default
	 * title.
	 */
	private void alert(String message, DialogInterface.OnClickListener listener) {
		alert(R.string.phone_verification, message, listener);
	}
	
	private void alert(int title, String message, DialogInterface.OnClickListener listener) {
		// Alerts are dropped when this dialog is no longer showing, which also covers API replies
		// that arrive after it closed.
		if (!isShowing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(title);
		builder.setMessage(message);

		// Without a listener, OK only dismisses the alert.
		if(listener!=null){
			builder.setNegativeButton(R.string.ok, listener);
		}else {
			builder.setNegativeButton(R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(true);
		alert.show();

	}

	private void showAlertVerificationStatus(boolean status) {
		// When this dialog has already closed, no result is shown, but the login screen still
		// opens if a password is known, whatever the status.
		if (!isShowing()) {
			if (password != null) {
				LoginActivity.open(getContext(), email, password);
			}
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

		// The success and failure layouts differ; the message is set only when the inflated layout
		// has tvMessageSuccess.
		View v = LayoutInflater.from(getContext()).inflate(status ? R.layout.dialog_sms_success: R.layout.dialog_sms_failed,null);
		View btnClose = v.findViewById(R.id.flClose);
		builder.setView(v);

		if (getMessageSuccess() != null) {
			TextView tx = (TextView)  v.findViewById(R.id.tvMessageSuccess);
			if (tx != null) {
				tx.setText(Html.fromHtml(getMessageSuccess()));
			}
		}

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		v.findViewById(R.id.tvAlertOk).setOnClickListener(okView -> {
			dialog.dismiss();
			etCode.selectAll();
			// Only on success: the status flag is set, login opens when a password is known, and
			// MyQuasalix opens with clear-top.
			if (status){
				this.status = true;
				if (password != null) {
					LoginActivity.open(getContext(), email, password);
				}
				MyQuasalixActivity.openClearTop(getContext());
			}
		});
		// Closing only dismisses, so status stays unchanged even after a success.
		btnClose.setOnClickListener(closeView -> {
			dialog.dismiss();
		});
	}


	public boolean getStatus() {
		return this.status;
	}

	public void setBiodataDetail(BiodataDetail biodataDetail) {
		this.biodataDetail = biodataDetail;
	}

    /**
     * Subclasses can override the HTML success text and the expected result string.
     */
    protected String getMessageSuccess(){
        return "Verifikasi telah <b>berhasil</b>.";
    }

    protected String successResponse(){
        return "SUCCESS";
    }
}
