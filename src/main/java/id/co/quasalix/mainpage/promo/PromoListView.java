/*
 * Vertical list of PromoBannerView rows for one group's banners. setData builds the rows and logs
 * one impression per banner. reloadImage asks each BannerView child to load its image; the
 * fragment calls it on scroll, on resume and after showing data.
 */
package id.co.quasalix.mainpage.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.BannerView;

import java.util.List;

public class PromoListView extends LinearLayout {

    public PromoListView(Context context) {
        super(context);
    }

    public PromoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PromoListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(List<BannerItem> items, boolean refresh, String promotionalCreative) {
        // refresh rebuilds the rows; otherwise a list that already has rows is left unchanged.
        if (refresh) {
            removeAllViews();
        } else {
            if (getChildCount() > 0) {
                return;
            }
        }

        for (int i = 0; i < items.size(); i++) {
            BannerItem item = items.get(i);
            // Positions start at 1: the third banner gets index 3, the same value sent as its
            // impression position.
            item.index = i + 1;

            // With a null creative no impression is sent, and the item's creative is left as it
            // was.
            if(promotionalCreative != null) {
                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendPromotionImpression(
                        ConvertUtil.toString(item.dispObjNo),
                        ConvertUtil.toString(item.displayName),
                        promotionalCreative,
                        ConvertUtil.toString(i + 1));

                item.promotionalCreative = promotionalCreative;
            }

            PromoBannerView view = new PromoBannerView(getContext());
            addView(view);
            view.setData(item);
        }

        // Posted so images load after the new rows are laid out.
        post(this::reloadImage);
    }

    public void reloadImage() {
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof BannerView)) {
                continue;
            }
            ((BannerView) getChildAt(i)).loadImage();
        }
    }
}
