/*
 * RecyclerView adapter over QNAItemData built on MyRecyclerViewAdapter. Each row is inflated from
 * view_adapter_qa and bound through QAHolder. There is no header or footer: their layouts and
 * holders are null, and their bind hooks do nothing.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class QAAdapter extends MyRecyclerViewAdapter<QNAItemData> {

    public QAAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new QAHolder(view);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, QNAItemData data, int position) {
        // The cast holds because createHolder returns only QAHolder instances.
        QAHolder qaHolder = (QAHolder)holder;
        qaHolder.setData(data);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_qa;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
