/*
 * Holds the header row's read-all control. The adapter sets its click listener and its selected
 * state.
 */
package id.co.quasalix.gcm.notification.promo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class InboxHeaderHolder extends RecyclerView.ViewHolder {
    private View tvReadAll;

    public InboxHeaderHolder(View view) {
        super(view);

        tvReadAll = view.findViewById(R.id.tvReadAll);
    }

    public void setSelected(boolean isReadAll) {
        // The state is inverted: selected means some items are still unread.
        tvReadAll.setSelected(!isReadAll);
    }

    public void setListener(View.OnClickListener listener) {
        tvReadAll.setOnClickListener(listener);
    }
}
