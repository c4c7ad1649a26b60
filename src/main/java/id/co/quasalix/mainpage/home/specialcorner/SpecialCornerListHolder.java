/*
 * Fills a recycled special-corner row with a banner's image and display name.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;

public class SpecialCornerListHolder extends RecyclerView.ViewHolder {

    public SpecialCornerListHolder(View itemView) {
        super(itemView);
    }

    /**
     * The views are looked up again on every bind, and the image starts loading at once, with no
     * on-screen check.
     */
    public void setData(BannerItem bannerItem) {
        GlideImageView imageView = itemView.findViewById(R.id.imageView);
        TextView textView = itemView.findViewById(R.id.textView);

        imageView.setImageUrl(bannerItem.imageLarge);
        textView.setText(bannerItem.displayName);
    }
}
