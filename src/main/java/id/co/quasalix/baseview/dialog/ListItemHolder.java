/*
 * Shows one list item as the text from its toString. The row is marked both selected and activated
 * when it is the chosen index, so state-based backgrounds can react to either one.
 */
package id.co.quasalix.baseview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;

public class ListItemHolder<T> extends RecyclerView.ViewHolder {

    private TextView textView;

    public ListItemHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.textView);
    }

    public void setData(T t, boolean selected, int i) {
        textView.setText(t.toString());
        itemView.setSelected(selected);
        itemView.setActivated(selected);
    }
}
