/*
 * Puts order notification items into a RecyclerView through the shared adapter base. Each row
 * inflates adapter_order_notification, gets an OrderNotificationHolder from createHolder, and
 * processHolder fills that holder from the row's item. No header or footer layouts are declared,
 * so the header and footer hooks return null or do nothing.
 */
package id.co.quasalix.gcm.notification.order;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class OrderNotificationAdapter extends MyRecyclerViewAdapter<OrderNotificationItemData> {
    public OrderNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_order_notification;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new OrderNotificationHolder(view);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, OrderNotificationItemData data, int position) {
        // The cast works because createHolder builds every item holder here as an
        // OrderNotificationHolder.
        OrderNotificationHolder orderNotificationHolder = (OrderNotificationHolder)holder;
        orderNotificationHolder.setData(data);
    }

    @Override
    protected int[] getFooterLayout() {
        // Returning null here, as getHeaderLayout does, declares no footer rows for this list.
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
