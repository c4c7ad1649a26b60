/*
 * Binds banner items into the horizontal banner list, with each row using the same layout as
 * SpecialCornerItemView.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.bannerlisthorizontal.BannerListHorizontalAdapter;
import id.co.quasalix.cache.BannerItem;

public class SpecialCornerListAdapter extends BannerListHorizontalAdapter {

    public SpecialCornerListAdapter(Context context) {
        super(context);
    }

    /**
     * Every row gets the special-corner holder, which fills imageView and textView from the item.
     */
    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new SpecialCornerListHolder(view);
    }

    /**
     * The cast holds because createHolder always returns a SpecialCornerListHolder; position is
     * not used.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, BannerItem data, int position) {
        ((SpecialCornerListHolder) holder).setData(data);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_special_corner_item;
    }
}
