/*
 * Composes a banner pager, a row of round position indicators and a product list, and keeps them
 * in step over one list of weekly promos. setData fills the pager with each promo's banner, shows
 * the first promo's products and sizes the indicators. A page change then selects the matching
 * indicator and swaps in that promo's products, while a tap on an indicator moves the pager. The
 * product list is wired to the pager so that touching it stops the flipping.
 */
package id.co.quasalix.mokado.weekly;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import id.co.quasalix.R;
import id.co.quasalix.baseview.RoundNavigationView;
import id.co.quasalix.baseview.promo.PromoPagerView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mokado.api.WeeklyPromo;

import java.util.LinkedList;
import java.util.List;

public class WeeklyPromoView extends FrameLayout {

    private RoundNavigationView roundNavigationView;
    private PromoPagerView weeklyPromoBannerPagerView;
    private WeeklyPromoProductListView weeklyPromoListView;

    private List<WeeklyPromo> weeklyPromo;

    public WeeklyPromoView(Context context) {
        super(context);
        init();
    }

    public WeeklyPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeeklyPromoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WeeklyPromoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, getLayout(), this, true);
        View rootView = binding.getRoot();

        // In the layout editor the layout is inflated for preview only, and the lookups and
        // listeners below are skipped.
        if (isInEditMode()) {
            return;
        }

        roundNavigationView = rootView.findViewById(R.id.roundNavigationView);
        weeklyPromoBannerPagerView = rootView.findViewById(R.id.weeklyPromoBannerPagerView);
        weeklyPromoListView = rootView.findViewById(R.id.weeklyPromoListView);

        weeklyPromoListView.setWeeklyPromoBannerPagerView(weeklyPromoBannerPagerView);

        weeklyPromoBannerPagerView.setListener(position -> {
            if(weeklyPromo == null) {
                return;
            }
            // Positions at or past the promo count are ignored rather than indexed.
            if (position < weeklyPromo.size()) {
                roundNavigationView.setSelected(position);
                weeklyPromoListView.setData(weeklyPromo.get(position).productList);
                // Image loading is posted with a delay instead of running inline, so it runs after
                // the current data change has been handled.
                weeklyPromoListView.postDelayed(() -> weeklyPromoListView.loadImage(true), 100);
            }
        });

        roundNavigationView.setListener((view) -> {
            int position = (Integer) view.getTag();

            if (weeklyPromo == null) {
                return;
            }

            if (position < weeklyPromo.size()) {
                int size = weeklyPromo.size();
                if (size == 0) {
                    return;
                }
                // Jumps to a page far from the start that still maps to the tapped promo. For
                // example, with 3 promos idx is 100/3 = 33, so tapping position 1 selects item
                // 3*33+1 = 100, and 100 modulo 3 is 1.
                int idx = 100/size;
                weeklyPromoBannerPagerView.setCurrentItem(size * idx + position);
            }
        });

    }

    public void setData(List<WeeklyPromo> weeklyPromo) {
        this.weeklyPromo = weeklyPromo;

        // Banners are collected in promo order so that pager position i matches weeklyPromo index
        // i, which both listeners rely on.
        List<BannerItem> bannerItemList = new LinkedList<>();
        for (WeeklyPromo banner : weeklyPromo) {
            bannerItemList.add(banner.banner);
        }

        weeklyPromoBannerPagerView.resize(bannerItemList);
        weeklyPromoListView.setData(weeklyPromo.get(0).productList);
        weeklyPromoListView.postDelayed(() -> weeklyPromoListView.loadImage(true), 100);

        roundNavigationView.reload(bannerItemList.size());
    }

    public void pause() {
        weeklyPromoBannerPagerView.pause();
    }

    public void resume() {
        weeklyPromoBannerPagerView.resume();
    }

    protected int getLayout() {
        return R.layout.view_weekly_promo;
    }
}
