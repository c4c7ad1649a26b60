/*
 * Section data holding a list of banner items. Its layout text picks which of three views draws
 * it, and the chosen view is appended to the home container and filled from this object.
 */
package id.co.quasalix.mainpage.home.cache;

import android.view.ViewGroup;

import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mainpage.home.HomeFragment;
import id.co.quasalix.mainpage.home.banner.HomeBannerPagerView;
import id.co.quasalix.mainpage.home.footer.FooterView;
import id.co.quasalix.mainpage.home.specialcorner.SpecialCornerView;

import java.util.List;

public class HomeBannerList extends BaseHomeData {

    public List<BannerItem> bannerList;

    @Override
    public void draw(HomeFragment parent, boolean reload) {
        ViewGroup containerView = parent.getContainerView();

        // "allService" and "bottomIcon" (any case) pick their own views; any other layout, null
        // included, falls to the banner carousel.
        if ("allService".equalsIgnoreCase(layout)) {
            SpecialCornerView view = new SpecialCornerView(containerView.getContext());
            // addView appends, so sections stack in the order their draw methods are called.
            containerView.addView(view);
            view.setData(this, reload);
        } else if ("bottomIcon".equalsIgnoreCase(layout)) {
            FooterView view = new FooterView(containerView.getContext());
            containerView.addView(view);
            view.setData(this, reload);
        } else {
            HomeBannerPagerView view = new HomeBannerPagerView(containerView.getContext());
            containerView.addView(view);
            view.setData(this, reload);
        }
    }


}
