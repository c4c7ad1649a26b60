/*
 * View holder for the shocking-deals list header: it binds the inline category strip from the
 * cached top100 list and forwards deals to the header view. setMetaNavigationView is what finds
 * the strip, so it must run before setMetaNavigationListener or setNavigationVisibility.
 */
package id.co.quasalix.mainpage.deals.shockingdeals;

import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.category.MetaNavigationListener;
import id.co.quasalix.mainpage.category.MetaNavigationView;
import id.co.quasalix.mainpage.deals.dailydeals.DailyDealsHolder;
import id.co.quasalix.mainpage.deals.shockingdeals.api.ShockingDeals;
import id.co.quasalix.mainpage.top100.Top100Category;
import id.co.quasalix.mainpage.top100.Top100CategoryData;

public class ShockingDealsHeaderHolder extends DailyDealsHolder {

    private MetaNavigationView metaNavigationView;

    public ShockingDealsHeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the strip up again on each call and returns early when the item layout has none.
     */
    public void setMetaNavigationView(Top100Category category) {
        metaNavigationView = (MetaNavigationView) itemView.findViewById(R.id.metaNavigationView);
        if(metaNavigationView == null) {
            return;
        }

        Top100CategoryData top100CategoryData = AppData.getInstance(itemView.getContext()).getTop100Category();
        if(top100CategoryData != null && top100CategoryData.top100 != null) {
            metaNavigationView.setData(top100CategoryData.top100, false);
            // A null category highlights the first top100 entry, when the list has one.
            if(category != null || !top100CategoryData.top100.isEmpty()) {
                metaNavigationView.setMetaHighlightUrl(category == null ? top100CategoryData.top100.get(0) : category, false);
            }
        }
    }

    public void setData(ShockingDeals shockingDeals, boolean reload) {
        // Forwards only when the parent holder found a header view, which is cast to
        // ShockingRecyclerHeaderView.
        if(dailyRecyclerHeaderView != null) {
            ((ShockingRecyclerHeaderView) dailyRecyclerHeaderView).setData(shockingDeals, reload);
        }
    }

    public void setMetaNavigationListener(MetaNavigationListener metaNavigationListener) {
        metaNavigationView.setListener(metaNavigationListener);
    }

    public void setNavigationVisibility(boolean show) {
        metaNavigationView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
