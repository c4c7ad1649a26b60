/*
 * Holds the views of one Q&A notification row, found once in the constructor, and fills them from
 * an item on each bind.
 */
package id.co.quasalix.gcm.notification.qa;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class QNANotificationHolder extends RecyclerView.ViewHolder {
    private View vNotRead;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvContent;
    private TextView tvDateTime;

    public QNANotificationHolder(View itemView) {
        super(itemView);

        tvTitle = (TextView)itemView.findViewById(R.id.tvTitle);
        tvSubTitle = (TextView)itemView.findViewById(R.id.tvSubTitle);
        tvContent = (TextView)itemView.findViewById(R.id.tvContent);
        tvDateTime = (TextView)itemView.findViewById(R.id.tvDateTime);
        vNotRead = itemView.findViewById(R.id.vNotRead);
    }

    /**
     * The seller name goes through ConvertUtil.toString, while the other texts are set as they
     * are. The unread dot is hidden only when read is "Y" in any case, so null or any other value
     * shows it.
     */
    public void setData(QNANotificationItemData order) {
        tvTitle.setText(ConvertUtil.toString(order.sellerName));
        tvSubTitle.setText(order.prdName);
        tvContent.setText(order.message);
        tvDateTime.setText(order.sendTime);
        vNotRead.setVisibility("Y".equalsIgnoreCase(order.read) ? View.GONE : View.VISIBLE);
    }
}
