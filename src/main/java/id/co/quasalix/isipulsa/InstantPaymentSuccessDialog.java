/*
 * Displays the result of an instant payment: a message, the order type and the InstantPay fields
 * for product, order number, receiver, phone and price. The values are copied into the text views
 * in the show listener, not in init, so setData, setMessage and setOrderType take effect when
 * called before show. A null InstantPay at that point fails in onShow. The OK button only
 * dismisses the dialog.
 */
package id.co.quasalix.isipulsa;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.isipulsa.api.InstantPay;
import id.co.quasalix.util.ConvertUtil;

public class InstantPaymentSuccessDialog extends BaseDialog {
    private InstantPay instantPay;
    private String message, orderType;

    private TextView tvMessage, tvOrderName, tvOrderNo, tvReceiverName, tvOrderType, tvPhoneNumber, tvPrice;

    public InstantPaymentSuccessDialog(Context context) {
        super(context);
    }

    public InstantPaymentSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InstantPaymentSuccessDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_instant_payment_success;
    }

    @Override
    protected void init() {
        tvMessage = findViewById(R.id.tvMessage);
        tvOrderName = findViewById(R.id.tvOrderName);
        tvOrderNo = findViewById(R.id.tvOrderNo);
        tvReceiverName = findViewById(R.id.tvReceiverName);
        tvOrderType = findViewById(R.id.tvOrderType);
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        tvPrice = findViewById(R.id.tvPrice);

        findViewById(R.id.tvOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This runs on every show, so showing the same dialog again after new setters refreshes
        // all texts.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                tvMessage.setText(message);
                tvOrderType.setText(orderType);
                tvOrderName.setText(instantPay.prdNm);
                tvOrderNo.setText(instantPay.ordNo);
                tvReceiverName.setText(instantPay.rcvrNm);
                tvPhoneNumber.setText(instantPay.rcvrTlphn);
                // ConvertUtil parses selPrc to a double and formats it back as a money string.
                tvPrice.setText(ConvertUtil.doubleToMoney(ConvertUtil.toDouble(instantPay.selPrc)));
            }
        });
    }

    public void setData(InstantPay instantPay) {
        this.instantPay = instantPay;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
