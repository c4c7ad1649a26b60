/*
 * Shows an OTP entry dialog for instant payment. It masks the middle of the phone number passed to
 * setPhone, checks the length of the typed code and hands that code to the OTPDialogListener. Any
 * cancel, including a tap on the title bar, reports null to the same listener, so the listener
 * tells a submitted code from a cancel by null. The resend action only starts the progress
 * animation. setPhone and setListener need to be called before init binds the views, because init
 * reads phone and the OK handler calls the listener.
 */
package id.co.quasalix.isipulsa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.TitleDialog;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class InstantPaymentOTPDialog extends BaseDialog {
    private OTPDialogListener listener;
    private String phone;

    private TextView tvPhoneNumber;
    private EditText etCode;
    private HCustomProgressbar hcpView;

    public InstantPaymentOTPDialog(Context context) {
        super(context);
    }

    public InstantPaymentOTPDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InstantPaymentOTPDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setListener(OTPDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_instant_payment_otp;
    }

    @Override
    protected void init() {
        // A tap anywhere on the title view cancels the dialog, which runs the cancel listener set
        // at the end of init.
        TitleDialog dialog = (TitleDialog) findViewById(R.id.titleDialog);
        dialog.setTitle("Kode Otentikasi");
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        hcpView = findViewById(R.id.hcpView);
        // The progress bar starts hidden, and only sms() reveals it.
        hcpView.hideAnimation();

        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        StringBuilder sb = new StringBuilder();
        // Indices from length-4 down to 5 become 'x'. A 12-character number keeps indices 0 to 4
        // and 9 to 11 and masks 5 to 8. A 9-character number masks only index 5, and 8 or fewer
        // characters stay unmasked. A null phone throws here.
        char[] chars = phone.toCharArray();
        for (int i = phone.length() - 4; i > 4; i--)
            chars[i] = 'x';
        tvPhoneNumber.setText(sb.append(chars));

        etCode = findViewById(R.id.etCode);
        findViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = etCode.getText().toString();
                // An empty code and a code shorter than 4 characters each get their own message
                // box. Any code of 4 or more characters goes to the listener.
                if (code.length() == 0) {
                    alert("Masukkan kode otentifikasi");
                } else if (code.length() < 4) {
                    alert("Kode otentifikasi salah");
                } else {
                    // The dialog is not dismissed here, so closing it after a valid code is left
                    // to the listener or its caller.
                    listener.onDismiss(code);
                }
            }
        });

        findViewById(R.id.tvSendBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms();
            }
        });

        // Every cancel, from the title tap or elsewhere, ends here and reports null. This path
        // does nothing when no listener is set.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null)
                    listener.onDismiss(null);
            }
        });
    }

    /**
     * Shows a plain message box over the OTP dialog. Dismissing it leaves the OTP dialog and the
     * typed code as they were.
     */
    private void alert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Kode Otentifikasi");
        builder.setMessage(message);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void sms() {
        hcpView.showAnimation();
    }

    private void showAlertAuthenticationStatus(final boolean success, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_otp_status, null);
        ((ImageView) v.findViewById(R.id.ivStatus)).setImageResource(success ? R.drawable.icon_ver_success : R.drawable.icon_ver_failed);
        ((TextView)v.findViewById(R.id.tvMessage)).setText(message);
        TextView okView = v.findViewById(R.id.tvAlertOk);
        // The button reads Ulangi only when the message contains the wrong-code text, and OK
        // otherwise.
        if(message.contains("Kode otentikasi yang anda masukkan salah"))
            okView.setText("Ulangi");
        else
            okView.setText("OK");
        builder.setView(v);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Whichever label it shows, the button closes the status box, selects the typed code so
        // the next keystroke replaces it, and sends the current text to the listener again.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etCode.selectAll();
                if (listener != null) {
                    listener.onDismiss(etCode.getText().toString());
                }
            }
        });
    }
}
