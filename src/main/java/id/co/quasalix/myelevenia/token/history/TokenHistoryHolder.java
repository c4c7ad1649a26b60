/*
 * Row holder that passes each TokenHistory to the TokenHistoryView inside the row layout, looking
 * that view up again on every bind.
 */
package id.co.quasalix.myelevenia.token.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class TokenHistoryHolder extends RecyclerView.ViewHolder {
    public TokenHistoryHolder(View itemView) {
        super(itemView);
    }

    public void setData(TokenHistory tokenHistory) {
        ((TokenHistoryView) itemView.findViewById(R.id.historyView)).setData(tokenHistory);
    }
}
