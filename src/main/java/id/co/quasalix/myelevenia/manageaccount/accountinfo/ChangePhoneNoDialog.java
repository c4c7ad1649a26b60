/*
 * Subclasses the buyer phone verification dialog to change an existing account's number. It
 * supplies the current number, the layout, the success marker and the success text. init adds a
 * label showing the current number and a link that opens the dialer with the customer service
 * number.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.registration.buyer.success.PhoneVerificationDialog;

public class ChangePhoneNoDialog extends PhoneVerificationDialog {

    /**
     * Set only through setCurrentPhoneNo and null until then; both getCurrentPhoneNo and init read
     * it.
     */
    private String currentNo;

    public ChangePhoneNoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCurrentPhoneNo(String currentNo) {
        this.currentNo = currentNo;
    }

    @Override
    protected String getCurrentPhoneNo() {
        return currentNo;
    }

    @Override
    protected String getNewPhoneNo() {
        // phone is inherited from the superclass, so the new number is whatever that class has
        // stored there.
        return phone;
    }

    @Override
    protected void init() {
        // The superclass setup fills the field with the new number; the label shows the current one.
        super.init();

        ((TextView) findViewById(R.id.tvCurrentNo)).setText(currentNo);

        // Dial the customer service number
        findViewById(R.id.tvPhone).setOnClickListener(view -> {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so the user still has to confirm it.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + getContext().getString(R.string.no_cs)));
            getContext().startActivity(intent);
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_changeno_sendsms;
    }

    @Override
    protected String successResponse() {
        return "SUCCESS";
    }

    @Override
    protected String getMessageSuccess() {
        return "Verifikasi telah <b>berhasil</b>.\n" +
                "<br />Nomor anda sudah berhasil diubah. " +
                "Harap lakukan verifikasi nomor baru anda untuk dapat berbelanja.";
    }
}
