/*
 * Keeps the text views and unread marker of one order notification row and fills them from an
 * item. The row shows the order number, send time, product name, option, delivery name and status.
 * The unread marker is visible unless the item's read flag is Y.
 */
package id.co.quasalix.gcm.notification.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class OrderNotificationHolder extends RecyclerView.ViewHolder {
    private TextView tvOrderNo;
    private TextView tvTime;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvDelivery;
    private TextView tvStatus;
    private View vNotRead;

    public OrderNotificationHolder(View view) {
        super(view);

        // The lookups run once per holder, so setData can run on every bind without searching the
        // view tree again.
        tvOrderNo = (TextView)view.findViewById(R.id.tvOrderNo);
        tvTime = (TextView)view.findViewById(R.id.tvTime);
        tvTitle = (TextView)view.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView)view.findViewById(R.id.tvSubTitle);
        tvDelivery = (TextView)view.findViewById(R.id.tvDelivery);
        tvStatus = (TextView)view.findViewById(R.id.tvStatus);
        vNotRead = view.findViewById(R.id.vNotRead);
    }

    public void setData(OrderNotificationItemData data) {
        tvOrderNo.setText(data.ordNo);
        tvTime.setText(data.sendTime);
        tvTitle.setText(data.prdNm);
        tvSubTitle.setText(data.opt);
        tvDelivery.setText(data.dlvEtprsNm);
        // A null status shows as the word null, because of string concatenation.
        tvStatus.setText("Status : " + data.orderStatus);
        // Calling equalsIgnoreCase on the literal handles null. "Y" or "y" hides the marker; null,
        // "N" or any other value shows it.
        vNotRead.setVisibility("Y".equalsIgnoreCase(data.read) ? View.GONE : View.VISIBLE);
    }
}
