/*
 * Footer row holder for the change token product list; it keeps only the item view and binds no
 * data.
 */
package id.co.quasalix.myelevenia.benefit.token.change.product;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class ChangeTokenFooterHolder extends RecyclerView.ViewHolder {
    public ChangeTokenFooterHolder(View itemView) {
        super(itemView);
    }
}
