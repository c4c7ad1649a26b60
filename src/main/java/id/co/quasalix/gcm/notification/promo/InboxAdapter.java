/*
 * Shows promo inbox items below one header row that holds a read-all control. expand leaves at
 * most the tapped row open and marks it read. readAll marks every row read. Both then save the
 * whole list to AppData and call NotificationActivity.updatePromo. The header control is selected
 * while any row is still unread.
 */
package id.co.quasalix.gcm.notification.promo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.gcm.notification.NotificationActivity;

public class InboxAdapter extends MyRecyclerViewAdapter<InboxItem> {
    /**
     * The row width passed to each new InboxHolder. Holders created before setWidth get 0 or an
     * older value.
     */
    private int width;
    /**
     * Starts false and becomes true on the first expand; from then on every bind passes true to
     * InboxHolder.setData. Nothing resets it.
     */
    private boolean animated;
    private View.OnClickListener readAllListener;

    public InboxAdapter(Context context) {
        super(context);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setReadAllListener(View.OnClickListener listener) {
        readAllListener = listener;
    }

    public void expand(int position) {
        animated = true;
        // Every other row is collapsed first, then the tapped row is toggled. So at most one row
        // is open, and tapping an open row closes it.
        for(int i=0; i<list.size(); i++) {
            if(i != position) {
                InboxItem item = getItem(i);
                item.detail = false;
            }
        }
        InboxItem item = getItem(position);
        item.detail = !item.detail;
        item.read = true;
        // A full refresh is used because any row may have collapsed and the header's read state
        // may have changed.
        notifyDataSetChanged();

        AppData.getInstance(context).setInbox(list);
        NotificationActivity.updatePromo(context);
    }

    public void readAll() {
        // With no list there is nothing to mark or save.
        if(list == null) {
            return;
        }

        for(InboxItem item : list) {
            item.read = true;

        }
        notifyDataSetChanged();

        AppData.getInstance(context).setInbox(list);
        NotificationActivity.updatePromo(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_push_message;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new InboxHolder(view, width);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_header_adapter_inbox};
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new InboxHeaderHolder(view);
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
    protected void processHolder(RecyclerView.ViewHolder holder, InboxItem item, int position) {
        ((InboxHolder)holder).setData(item, position, animated);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        InboxHeaderHolder headerHolder = (InboxHeaderHolder)holder;
        // Evaluated again each time the header is bound, so it follows changes made by expand and
        // readAll.
        headerHolder.setSelected(isReadAll());
        headerHolder.setListener(readAllListener);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    private boolean isReadAll() {
        // A null or empty list counts as all read.
        if(list == null || list.size() == 0) {
            return true;
        }

        for(InboxItem item : list) {
            if(!item.read) {
                return false;
            }
        }
        return true;
    }
}
