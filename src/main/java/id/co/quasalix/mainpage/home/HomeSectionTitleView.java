/*
 * Shows a section header with either a title or a logo image, plus an optional more link that
 * routes the section's link through deep linking. It starts hidden, and setData decides what
 * shows.
 */
package id.co.quasalix.mainpage.home;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.mainpage.home.cache.BaseHomeData;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public class HomeSectionTitleView extends FrameLayout{

    private TextView tvTitle, tvMore;
    private GlideImageView ivSection;

    public HomeSectionTitleView(Context context) {
        super(context);
        init();
    }

    public HomeSectionTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeSectionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        View v = inflate(getContext(), R.layout.view_home_section_title, this);

        if(isInEditMode())
            return;

        // The header, the more link and the logo all stay hidden until setData supplies a title or
        // a logo.
        setVisibility(GONE);
        tvTitle = v.findViewById(R.id.tvTitle);
        tvMore = v.findViewById(R.id.tvMore);
        tvMore.setVisibility(GONE);
        ivSection = v.findViewById(R.id.ivSection);
        ivSection.setVisibility(GONE);
    }

    public void setData(BaseHomeData data) {
        if(data == null) {
            setVisibility(GONE);
            return;
        }

        // Hidden only when both title and logoUrl are empty. Both must be non-null here, because
        // isEmpty is called on each.
        setVisibility(data.title.isEmpty() && data.logoUrl.isEmpty() ? GONE : VISIBLE);
        tvTitle.setText(data.title);
        tvMore.setVisibility(data.isMore() ? VISIBLE : GONE);
        tvMore.setOnClickListener(l->{
            DeepLinkingActivity.routeUri(getContext(), Uri.parse(data.link), false);
        });
        // When more is shown, tapping the title or the logo acts the same as tapping more.
        if(tvMore.getVisibility() == VISIBLE) {
            tvTitle.setOnClickListener(l -> {
                tvMore.performClick();
            });
            ivSection.setOnClickListener(l -> {
                tvMore.performClick();
            });
        }

        // Any non-empty logoUrl replaces the title text with the image.
        if(data.logoUrl != null && !data.logoUrl.isEmpty()){
            tvTitle.setVisibility(GONE);
            ivSection.setImageUrl(data.logoUrl);
            ivSection.setVisibility(VISIBLE);
        }
    }
}
