/*
 * Lists seller locations taken from the filter that ProductListFilterApi caches in AppData. Each
 * group is flattened into a heading row, with group set to true, followed by its location rows. If
 * nothing is cached, _init returns early and no list is built. The adapter puts heading rows in
 * tvGroup and location rows in tvItem.
 */
package id.co.quasalix.productlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productlist.cache.filter.Location;
import id.co.quasalix.productlist.cache.filter.LocationItem;
import id.co.quasalix.productlist.cache.filter.ProductCategoryFilter;

import java.util.LinkedList;
import java.util.List;

public class ProductListSellerLocationDialog extends FullScreenListDialog<Location> {
    private List<Location> locations;

    public ProductListSellerLocationDialog(Context context, int style) {
        super(context, style);

        _init();
    }

    private void _init() {
        ProductCategoryFilter productCategoryFilter = AppData.getInstance(getContext()).getProductCategoryFilter();

        // With no cached filter, locations stays null and setList is never called.
        if (productCategoryFilter == null || productCategoryFilter.locationItemList == null) {
            return;
        }

        locations = new LinkedList<Location>();

        for (int i = 0; i < productCategoryFilter.locationItemList.size(); i++) {
            LocationItem locationItem = productCategoryFilter.locationItemList.get(i);

            // A group with an empty label gets no heading row, but its locations are still added.
            if (locationItem.label.length() > 0) {
                Location location = new Location(locationItem.label, true);
                locations.add(location);
            }

            for (int j = 0; j < locationItem.list.size(); j++) {
                Location l = locationItem.list.get(j);
                // Each location is copied into a new Location marked as a plain item, so the
                // cached objects are not reused as rows.
                Location location = new Location(l.location, false);
                locations.add(location);
            }
        }

        setList(locations);
    }

    @Override
    protected int getAdapterLayout() {
        return R.layout.adapter_seller_location_dialog;
    }

    static class ViewHolder {
        TextView tvGroup;
        TextView tvItem;
    }

    @Override
    protected void setAdapter() {
        adapter = new ArrayAdapter<Location>(getContext(), getAdapterLayout(), list) {
            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                ViewHolder viewHolder = null;

                // New row views are inflated and their text views cached in a ViewHolder; recycled
                // rows reuse the holder stored in the tag.
                if(convertView == null) {
                    convertView = getLayoutInflater().inflate(getAdapterLayout(), null);
                    viewHolder = new ViewHolder();
                    viewHolder.tvGroup = (TextView)convertView.findViewById(R.id.tvGroup);
                    viewHolder.tvItem = (TextView)convertView.findViewById(R.id.tvItem);
                    convertView.setTag(viewHolder);
                }

                Location item = getItem(position);

                viewHolder = (ViewHolder)convertView.getTag();

                // The row at position 0 is always drawn as a heading, so if the first group has no
                // label, its first location shows in tvGroup.
                viewHolder.tvGroup.setVisibility(item.group || position == 0 ? View.VISIBLE : View.GONE);
                viewHolder.tvGroup.setText(item.location);
                viewHolder.tvItem.setVisibility(item.group || position == 0 ? View.GONE : View.VISIBLE);
                viewHolder.tvItem.setText(item.location);

                return convertView;
            }
        };
    }

    /**
     * Reads from the local locations list, which is null when no filter was cached.
     */
    public Location getItem(int position) {
        return locations.get(position);
    }

    @Override
    public List<Location> getList() {
        // Returns the local locations list rather than the base class list.
        return locations;
    }
}
