/*
 * Lists Q&A notifications in adapter_qna_notification rows: MyRecyclerViewAdapter inflates
 * getLayout, wraps each row in a QNANotificationHolder and passes each item to processHolder for
 * binding. Header and footer layouts and holders are all null, and their process methods do
 * nothing.
 */
package id.co.quasalix.gcm.notification.qa;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class QNANotificationAdapter extends MyRecyclerViewAdapter<QNANotificationItemData> {
    public QNANotificationAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_qna_notification;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new QNANotificationHolder(view);
    }

    /**
     * The cast holds because createHolder returns only QNANotificationHolder; binding uses the
     * item alone, not its position.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, QNANotificationItemData order, int position) {
        QNANotificationHolder orderQuestionHolder = (QNANotificationHolder) viewHolder;
        orderQuestionHolder.setData(order);
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }
}
