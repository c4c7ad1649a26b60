/*
 * Holds the item view of one banner row, and the adapter passes each row's BannerItem to setData.
 */
package id.co.quasalix.baseview.bannerlisthorizontal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.cache.BannerItem;

public class BannerListHorizontalHolder extends RecyclerView.ViewHolder {
    public BannerListHorizontalHolder(View itemView) {
        super(itemView);
    }

    public void setData(BannerItem bannerItem) {

    }
}
