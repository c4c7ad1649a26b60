/*
 * A home-page section that shows a swipeable banner carousel with a dot indicator. setData takes a
 * HomeBannerList, sizes the pager from its "WxH" scale text and loads the banners. It may open on
 * a random page, links page changes to the indicator, and starts auto-flipping when autoplay is
 * positive. The host's resume() and pause() then restart or stop flipping, using the autoplay
 * value kept from the last setData.
 */
package id.co.quasalix.mainpage.home.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.RoundNavigationView;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.mainpage.home.HomeView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeBannerList;
import id.co.quasalix.util.ConvertUtil;

import java.util.Random;

public class HomeBannerPagerView extends HomeView {

    private RoundNavigationView roundNavigationView;
    private PromoPagerView pagerView;
    /**
     * Flip interval from the last setData; zero or less means the pager is never resumed here.
     */
    private int autoplay;

    public HomeBannerPagerView(Context context) {
        super(context);
        init();
    }

    public HomeBannerPagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeBannerPagerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_home_banner_pager, this, true);
        View view = binding.getRoot();
        // In the layout editor only the inflated layout is drawn, so both child views stay null.
        if (isInEditMode()) {
            return;
        }

        roundNavigationView = view.findViewById(R.id.roundNavigationView);
        pagerView = view.findViewById(R.id.pagerView);
    }

    @Override
    public void setData(BaseHomeData data, boolean extension) {
        HomeBannerList bannerData = (HomeBannerList) data;

        // The aspect stays 1 by 1 unless scale splits into at least two parts: "720x360" gives 720
        // and 360, while "720" alone keeps 1x1.
        int width = 1;
        int height = 1;
        if (bannerData.scale != null) {
            String[] scale = bannerData.scale.split("x");
            if (scale.length >= 2) {
                width = ConvertUtil.toInt(scale[0]);
                height = ConvertUtil.toInt(scale[1]);
            }
        }
        PromoPagerView.setWidthHeight(pagerView, width, height);

        PromoPagerView.setBanners(pagerView, bannerData.bannerList, null);
        // Only a section named "billboard banner" (any case) opens on a random page: with 4
        // banners it picks 0 to 3. With 0 or 1 banners it stays on 0 and skips nextInt, which
        // rejects a zero bound.
        if ("billboard banner".equalsIgnoreCase(bannerData.name)) {
            Random random = new Random();
            int bannerIndex = bannerData.bannerList.size() <= 1 ? 0 : random.nextInt(bannerData.bannerList.size());
            pagerView.setCurrentItem(bannerIndex);
        }

        // The indicator is hidden for one banner or none, and it is sized to the banner count
        // before the listener starts selecting positions in it.
        roundNavigationView.setVisibility(bannerData.bannerList.size() <= 1 ? GONE : VISIBLE);
        roundNavigationView.reload(bannerData.bannerList.size());
        pagerView.setListener(position -> roundNavigationView.setSelected(position));
        pagerView.setPagingVisible(bannerData.pagination);
        pagerView.setNavigation(bannerData.navigation);
        autoplay = bannerData.autoplay;
        pagerView.setAutoFlipInterval(bannerData.autoplay);
        if (bannerData.autoplay > 0) {
            pagerView.resume();
        }
    }

    @Override
    public void reloadImage() {
    }

    @Override
    public void resume() {
        // Flips again only where setData started it: autoplay 0 means no flipping (and a zero
        // interval would flip without pause).
        if (autoplay > 0) {
            pagerView.resume();
        }
    }

    @Override
    public void pause() {
        pagerView.pause();
    }

    @Override
    public void onAttachView() {

    }

    @Override
    public void onDetachView() {

    }
}
