/*
 * Reuses PulseConditionDialog for data packages and changes only the inflated layout;
 * DataPacketFragment shows this dialog.
 */
package id.co.quasalix.isipulsa.datapacket;

import android.content.Context;

import id.co.quasalix.R;
import id.co.quasalix.isipulsa.pulse.PulseConditionDialog;

public class PacketDataConditionDialog extends PulseConditionDialog {

    public PacketDataConditionDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_packet_data_condition;
    }
}
