/*
 * A bare RecyclerView holder that keeps only its row view and binds nothing.
 */
package id.co.quasalix.mainpage.floorcorner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class FloorCornerFooterHolder extends RecyclerView.ViewHolder {

    public FloorCornerFooterHolder(View itemView) {
        super(itemView);
    }
}
