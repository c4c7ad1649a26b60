/*
 * Home-screen section that pairs a title with the special-corner banner list. setData shows or
 * hides the section and forwards the data to both children. Attach and detach are passed to the
 * list so its presenter follows this view's lifecycle.
 */
package id.co.quasalix.mainpage.home.specialcorner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.base.mvp.IBaseView;
import id.co.quasalix.mainpage.home.HomeSectionTitleView;
import id.co.quasalix.mainpage.home.HomeView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeBannerList;

public class SpecialCornerView extends HomeView implements IBaseView {

    private HomeSectionTitleView sectionTitleView;
    private SpecialCornerRecyclerView specialCornerListView;

    public SpecialCornerView(Context context) {
        super(context);
        init();
    }

    public SpecialCornerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecialCornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_home_special_corner, this);

        if (isInEditMode()) {
            return;
        }

        sectionTitleView = view.findViewById(R.id.sectionTitleView);
        specialCornerListView = view.findViewById(R.id.specialCornerListView);
    }

    @Override
    public void setData(BaseHomeData baseHomeData, boolean onScroll) {
        HomeBannerList homeBannerList = (HomeBannerList) baseHomeData;

        // Only null data hides the section; a non-null object with an empty or missing bannerList
        // still shows it and passes that list on.
        if (homeBannerList == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        if (homeBannerList == null) {
            return;
        }

        sectionTitleView.setData(homeBannerList);

        specialCornerListView.setData(homeBannerList.bannerList);
    }

    @Override
    public void onAttachView() {
        specialCornerListView.onAttachView();
    }

    @Override
    public void onDetachView() {
        specialCornerListView.onDetachView();
    }

    /**
     * No-op: the list's holders load their images when bound.
     */
    @Override
    public void reloadImage() {

    }
}
