/*
 * Receives the code entered in the OTP dialog, or null when that dialog is cancelled.
 */
package id.co.quasalix.isipulsa;

public interface OTPDialogListener {
    void onDismiss(String code);
}
