/*
 * Adapts TokenHistory rows into a RecyclerView with no header or footer, and each row is bound by
 * TokenHistoryHolder. Both setHistory variants call the base list's removeAll(totRcrd) or clear()
 * before appending the Token's history list, then notify a full data change.
 */
package id.co.quasalix.myelevenia.token.history;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class TokenHistoryAdapter extends MyRecyclerViewAdapter<TokenHistory> {

    TokenHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_token_history;
    }

    @Override
    protected int[] getHeaderLayout() {
        // Null header and footer layouts go together with the null holder factories and empty
        // process methods below.
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new TokenHistoryHolder(v);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View v) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View v) {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, TokenHistory tokenHistory, int pos) {
        ((TokenHistoryHolder) viewHolder).setData(tokenHistory);
    }

    public void setHistory(Token data, int totRcrd) {
        removeAll(totRcrd);

        // Null details or a null history list add no rows, but the view is still notified.
        if (data.tokenDetails != null && data.tokenDetails.history != null)
            add(data.tokenDetails.history);

        notifyDataSetChanged();
    }

    public void setHistory(Token data) {
        clear();

        if (data.tokenDetails != null && data.tokenDetails.history != null)
            add(data.tokenDetails.history);

        notifyDataSetChanged();
    }
}
