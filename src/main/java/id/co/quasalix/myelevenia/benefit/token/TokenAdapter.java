/*
 * Turns each TokenHistory entry into one list row. The base adapter asks for the row layout, wraps
 * each inflated row in a TokenHolder through createHolder, then calls processHolder with the item
 * and its position to fill the six text views.
 */
package id.co.quasalix.myelevenia.benefit.token;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.ViewHeaderRecyclerViewAdapter;
import id.co.quasalix.myelevenia.token.history.TokenHistory;

/**
 * Binds TokenHistory rows into view_token_adapter_old.
 */
public class TokenAdapter extends ViewHeaderRecyclerViewAdapter<TokenHistory> {

    public TokenAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        // view_token_adapter is the built history row (TokenHistoryView), without this row's views.
        return R.layout.view_token_adapter_old;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new TokenHolder(view);
    }

    /**
     * Label, detail and end date are shown as they are. Amount and running total get a " Token"
     * suffix, so an amt of 50 reads "50 Token". The start date is wrapped in parentheses. String
     * concatenation prints a null field as the text null.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, TokenHistory data, int position) {
        TokenHolder tokenHolder = (TokenHolder) holder;

        tokenHolder.tvTitle.setText(data.label);
        tokenHolder.tvDetail.setText(data.detail);
        tokenHolder.tvDate.setText(data.dateEnd);
        tokenHolder.tvPoin.setText(data.amt + " Token");
        tokenHolder.tvTotal.setText(data.total + " Token");
        tokenHolder.tvDateStart.setText("(" +data.dateStart + ")");
    }

    /**
     * Looks up the six text views once per inflated row, so binding does not search the view tree
     * again. An id missing from view_token_adapter_old leaves its field null, and processHolder
     * then fails on it.
     */
    public class TokenHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvDetail;
        public TextView tvDate;
        public TextView tvPoin;
        public TextView tvTotal;
        public TextView tvDateStart;

        public TokenHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDetail = (TextView) itemView.findViewById(R.id.tvDetail);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvPoin = (TextView) itemView.findViewById(R.id.tvPoin);
            tvTotal = (TextView) itemView.findViewById(R.id.tvTotal);
            tvDateStart = (TextView) itemView.findViewById(R.id.tvDateStart);
        }
    }
}
