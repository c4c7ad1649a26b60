/*
 * Binds the question list header: the two filter tabs show as selected to match the given
 * MyQNAFilterType, and the tabs and the filter area share one click listener.
 */
package id.co.quasalix.myelevenia.qna;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class MyQNAHeaderHolder extends RecyclerView.ViewHolder {
    private View tvAll, tvNoComments, llFilter;

    public MyQNAHeaderHolder(View itemView) {
        super(itemView);
        tvAll = itemView.findViewById(R.id.tvAll);
        tvNoComments = itemView.findViewById(R.id.tvNoComments);
        llFilter = itemView.findViewById(R.id.llFilter);
    }

    /**
     * One listener serves all three views, so it has to tell them apart by view id.
     */
    public void setData(MyQNAFilterType type, View.OnClickListener listener) {
        tvAll.setSelected(type == MyQNAFilterType.ALL);
        tvNoComments.setSelected(type == MyQNAFilterType.NO_REPLY);
        tvAll.setOnClickListener(listener);
        tvNoComments.setOnClickListener(listener);
        llFilter.setOnClickListener(listener);
    }
}
