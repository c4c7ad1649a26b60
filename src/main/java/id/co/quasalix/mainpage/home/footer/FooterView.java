/*
 * Builds the home-screen footer: a row of banner items plus fixed links for redeem, blog,
 * contact-us and agreement. setData clears the row and lets FooterPresenter call drawData once per
 * banner, then loads the banner images 200 ms later. The fixed links go through the presenter,
 * which calls back deeplink with a URL from the cached preload data. onAttachView and onDetachView
 * attach and detach the presenter, which skips its view callbacks while detached.
 */
package id.co.quasalix.mainpage.home.footer;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mainpage.home.HomeView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.mainpage.home.cache.HomeBannerList;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class FooterView extends HomeView implements IFooterContract.IFooterView {

    private FooterPresenter presenter;
    private ViewGroup llContainer;

    public FooterView(Context context) {
        super(context);
        init();
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void reloadImage() {
        loadImage();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_home_footer_new, this);

        // In the layout editor only the layout is inflated, and presenter and llContainer stay
        // null, so the other methods expect a running app.
        if (isInEditMode()) {
            return;
        }

        presenter = new FooterPresenter(this, getContext());
        llContainer = view.findViewById(R.id.llContainer);

        view.findViewById(R.id.tvRedeemVoucher).setOnClickListener(v -> presenter.openReedem());
        view.findViewById(R.id.tvBlog).setOnClickListener(v -> presenter.opeBlog());
        view.findViewById(R.id.tvContactUs).setOnClickListener(v -> presenter.openContactUs());

        TextView textView = view.findViewById(R.id.tvAgreement);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(v -> presenter.openAgreement());
    }

    @Override
    public void setData(BaseHomeData baseHomeData, boolean onScroll) {
        HomeBannerList data = (HomeBannerList) baseHomeData;

        // Cleared first so repeated setData calls replace the row instead of appending to it; an
        // empty or missing list then hides the whole footer.
        llContainer.removeAllViews();

        if (data == null || data.bannerList == null || data.bannerList.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            presenter.setData(data.bannerList);

            // Deferred so the items just added by drawData are in the container before loadImage
            // walks it.
            llContainer.postDelayed(() -> {
                loadImage(onScroll);
            }, 200L);
        }
    }

    public void loadImage() {
        loadImage(false);
    }

    private void loadImage(boolean onScroll) {
        if (getChildCount() == 0) {
            return;
        }

        if (llContainer.getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < llContainer.getChildCount(); i++) {
            // The cast holds because drawData is the only code here that adds children to
            // llContainer.
            FooterItemView child = (FooterItemView) llContainer.getChildAt(i);
            child.loadImageOnce(onScroll, R.drawable.glide_product_place_holder, R.drawable.glide_product_place_holder);
        }
    }

    @Override
    public void onAttachView() {
        presenter.onAttach(this);
    }

    @Override
    public void onDetachView() {
        presenter.onDetach();
    }

    @Override
    public void drawData(BannerItem bannerItem) {
        FooterItemView itemView = new FooterItemView(getContext());
        itemView.setData(bannerItem);
        // Banner taps bypass the presenter's deeplink path: they are tracked by display name and
        // routed straight to linkForLarge.
        itemView.setOnClickListener(view -> {

            presenter.track(bannerItem.displayName);

            DeepLinkingActivity.routeUrl(getContext(), bannerItem.linkForLarge, false);

        });

        llContainer.addView(itemView);

        // addView fills in default layout params from the container, which must be a LinearLayout
        // for this cast. Weight 1 with width 0 splits the row evenly, so four banners get a
        // quarter each.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        params.weight = 1;
        params.width = 0;
        itemView.setLayoutParams(params);
    }

    @Override
    public void deeplink(String url) {
        DeepLinkingActivity.routeUri(getContext(), Uri.parse(url), false);
    }
}
