/*
 * Fills each page with a PromoImageView bound to one BannerItem from the list, using the
 * view_promo_image layout. The setNoScaleHeight flag is read on every page fill, so set it before
 * pages are created.
 */
package id.co.quasalix.baseview.promo.adapter;

import android.content.Context;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.baseview.promo.PromoImageView;
import id.co.quasalix.cache.BannerItem;

import java.util.List;

public class PromoPagerAdapter extends InfinitePagerAdapter{
    private boolean noScaleHeight = false;

    public PromoPagerAdapter(Context context,List<?> list) {
        super(context, list);
    }

    public void setNoScaleHeight(boolean scale){
        noScaleHeight = scale;
    }

    @Override
    protected void setContent(List<?> list, int i, View view) {
        PromoImageView promoImageView = (PromoImageView)view;
        // Only a true flag acts, by setting the view's scale height to 0; false leaves the view's
        // own setting alone.
        if(noScaleHeight){
            promoImageView.setScaleHeight(0);
        }
        BannerItem bannerItem = (BannerItem) list.get(i);
        // Writes a 1-based position onto the shared item itself, e.g. the third banner gets index
        // 3.
        bannerItem.index = (i + 1);
        promoImageView.setData(bannerItem);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_promo_image;
    }
}
