package id.co.quasalix.mainpage.floorcorner;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.home.cache.HomeCache;
import id.co.quasalix.mainpage.floorcorner.api.FloorCornerItem;

/**
 * Holds the grid's header row, which stacks a category tab strip and a header segment, and passes
 * tab data, selection, click listener and corner data on to them.
 */
public class FloorCornerHeaderHolder extends RecyclerView.ViewHolder {

    public FloorCategoryTabView floorCategoryTabView;
    public FloorCornerHeaderSegment floorCornerHeaderSegment;

    public FloorCornerHeaderHolder(View itemView) {
        super(itemView);
        floorCategoryTabView = (FloorCategoryTabView) itemView.findViewById(R.id.floorCategoryTabView);
        floorCornerHeaderSegment = (FloorCornerHeaderSegment) itemView.findViewById(R.id.floorCornerHeaderSegment);
    }

    public void setTabData(HomeCache homeCache) {
        floorCategoryTabView.setData(homeCache);
    }

    /**
     * The selection is applied at once. The scroll is posted so it runs after the tab strip has
     * laid out, and only when tabScroll is true, which FloorCornerActivity sets just for loads
     * started from an intent.
     */
    public void setSelection(final int position, boolean tabScroll) {
        floorCategoryTabView.setSelection(position);

        if (tabScroll) {
            floorCategoryTabView.post(new Runnable() {
                @Override
                public void run() {
                    floorCategoryTabView.scrollTo(position);
                }
            });
        }
    }

    public void setListener(View.OnClickListener listener) {
        floorCategoryTabView.setListener(listener);
    }

    public void setSegmentData(FloorCornerItem floorCornerItem, int idx) {
        floorCornerHeaderSegment.setData(floorCornerItem, idx);
    }

}
