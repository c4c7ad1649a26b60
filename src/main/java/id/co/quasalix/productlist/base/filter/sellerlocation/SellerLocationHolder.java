/*
 * Binds one Location row: copies the selection flag onto the row's selected and activated states
 * and shows the location text in either the group text view or the item text view.
 */
package id.co.quasalix.productlist.base.filter.sellerlocation;

import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.ListItemHolder;
import id.co.quasalix.productlist.cache.filter.Location;

public class SellerLocationHolder extends ListItemHolder<Location> {

    private TextView tvGroup, tvItem;

    public SellerLocationHolder(View itemView) {
        super(itemView);

        tvGroup = (TextView)itemView.findViewById(R.id.tvGroup);
        tvItem = (TextView)itemView.findViewById(R.id.tvItem);
    }

    @Override
    public void setData(Location data, boolean isSelected, int position) {

        itemView.setSelected(isSelected);
        itemView.setActivated(isSelected);

        // The row at position 0 always uses the group text view, even for a non-group entry. The
        // two visibility conditions are exact opposites, so exactly one text view is visible.
        tvGroup.setVisibility(data.group || position == 0 ? View.VISIBLE : View.GONE);
        tvGroup.setText(data.location);
        tvItem.setVisibility(!data.group && position != 0 ? View.VISIBLE : View.GONE);
        tvItem.setText(data.location);
    }
}
