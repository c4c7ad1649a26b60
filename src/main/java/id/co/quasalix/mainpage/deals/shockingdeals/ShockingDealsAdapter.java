/*
 * A daily deals adapter for the shocking deals screen, with two header layouts and a
 * ShockingDealsHeaderHolder for header rows. Callers pass the ShockingDeals payload through
 * setData and the meta navigation category through setTop100Category, and both are read when
 * headers bind. Position 1 binds the navigation bar, position 2 binds the sort options on a
 * DailyDealsHolder, and setHeaderData fills the top header with the deals and the timer. The
 * navigation bar and header show when headerVisibility is true or deals data is present.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.category.MetaNavigationListener;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsHolder;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDeals;
import id.co.quasalix.mainpage.top100.Top100Category;

public class ShockingDealsAdapter extends DailyProductAdapter {
    private ShockingDeals shockingDeals;
    private Top100Category top100Category;
    private MetaNavigationListener metaNavigationListener;

    public void setMetaNavigationListener(MetaNavigationListener metaNavigationListener) {
        this.metaNavigationListener = metaNavigationListener;
    }

    public ShockingDealsAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{
                R.layout.view_shocking_recycler_header,
                R.layout.view_shocking_meta_header
        };
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new ShockingDealsHeaderHolder(view);
    }

    public void setData(ShockingDeals shockingDeals) {
        // There is no notify call here, unlike setTop100Category, so headers show the new data
        // only after something triggers a rebind.
        this.shockingDeals = shockingDeals;
    }

    public void setTop100Category(Top100Category top100Category) {
        this.top100Category = top100Category;
        // Rebinds only position 1, the navigation row that reads top100Category.
        notifyItemChanged(1);
    }

    @Override
    protected boolean processHeaderHolder1(RecyclerView.ViewHolder holder, int position) {
        if(position == 1){
            // The cast relies on createHeaderHolder having built this row as a
            // ShockingDealsHeaderHolder.
            ShockingDealsHeaderHolder recylerHeaderHolder1 = (ShockingDealsHeaderHolder) holder;
            recylerHeaderHolder1.setMetaNavigationView(top100Category);
            // Shown when headerVisibility is true or data has arrived, so non-null deals reveal
            // the bar even while headerVisibility is false.
            recylerHeaderHolder1.setNavigationVisibility(headerVisibility || shockingDeals != null);
            recylerHeaderHolder1.setMetaNavigationListener(metaNavigationListener);
        }
        // Reports whether this position was handled; only position 1 returns true.
        return position == 1;
    }

    protected boolean processHeaderHolder2(RecyclerView.ViewHolder holder, int position) {
        if(position == 2){
            // The cast expects position 2 to hold a DailyDealsHolder, which carries the option
            // listener and the current sort choice.
            DailyDealsHolder dailyDealsHolder = (DailyDealsHolder) holder;
            dailyDealsHolder.setOptionListener(optionListener);
            dailyDealsHolder.setSortData(sortData);
        }
        // Only position 2 returns true.
        return position == 2;
    }

    @Override
    protected void setHeaderData(RecyclerView.ViewHolder holder) {
        // The cast again assumes a holder built by createHeaderHolder.
        ShockingDealsHeaderHolder recylerHeaderHolder2 = (ShockingDealsHeaderHolder) holder;
        recylerHeaderHolder2.setHeaderVisibility(headerVisibility || shockingDeals != null);
        // Passes the timer along with the deals, so the holder gets both in one call.
        recylerHeaderHolder2.setData(shockingDeals, timer);
    }
}
