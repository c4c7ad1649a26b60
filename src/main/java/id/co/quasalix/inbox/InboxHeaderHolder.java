/*
 * Binds the inbox header row, routing clicks on its read-all control to a caller-supplied
 * listener.
 */
package id.co.quasalix.inbox;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;

public class InboxHeaderHolder extends RecyclerView.ViewHolder {

    private View tvReadAll;

    public InboxHeaderHolder(View itemView) {
        super(itemView);

        tvReadAll = itemView.findViewById(R.id.tvReadAll);
    }

    public void setSelected(boolean readAll) {
        // Selection is inverted: the control is selected only when readAll is false.
        tvReadAll.setSelected(!readAll);
    }

    public void setListener(View.OnClickListener listener) {
        tvReadAll.setOnClickListener(listener);
    }

}
