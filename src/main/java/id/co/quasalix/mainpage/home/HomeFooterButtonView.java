/*
 * One footer tile that shows the first banner item of a list as an image and caption, and hides
 * itself when the list is null or empty. The chosen item is kept as the view's tag, and onClick
 * reads it back to decide where to go. The member sign-up link opens native screens, any other
 * link opens a WebViewActivity, and each click sends an analytics event.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.myelevenia.MyQuasalixActivity;
import id.co.quasalix.registration.RegistrationActivity;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class HomeFooterButtonView extends FrameLayout implements OnClickListener {

    private GlideImageView imageView;

    private TextView textView;

    public HomeFooterButtonView(Context context) {
        super(context);
        init();
    }

    public HomeFooterButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFooterButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public HomeFooterButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_home_footer_button, this);
        if (!isInEditMode()) {
            imageView = (GlideImageView) view.findViewById(R.id.imageView);
            textView = (TextView) view.findViewById(R.id.textView);
        }
    }

    /**
     * Only element 0 is used; for example, a three-item list shows just the first item. On an
     * empty list the earlier tag and listener stay, but the view is GONE and so receives no
     * clicks.
     */
    public void setData(List<BannerItem> list) {
        boolean isEmpty = (list == null || list.size() == 0);
        setVisibility(isEmpty ? GONE : VISIBLE);
        if (!isEmpty) {
            setTag(list.get(0));
            setOnClickListener(this);
            String text = ConvertUtil.toString(list.get(0).displayName);
            textView.setText(text);
            imageView.setImageUrl(list.get(0).imageLarge);
        }
    }

    @Override
    public void onClick(View v) {
        // The instanceof check also skips clicks when no BannerItem has been stored as the tag.
        if (getTag() instanceof BannerItem) {
            BannerItem bannerItem = (BannerItem) getTag();
            String url = ConvertUtil.toString(bannerItem.linkForLarge);
            // The sign-up link goes to the native screens instead of the web page
            if (url.equalsIgnoreCase(APIResManager.SECURE_API_QUASALIX_DOMAIN + "/member/memberJoinSe.do")) {
                MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                // Logged-in members go to MyQuasalixActivity instead of sign-up; a null member
                // info counts as not logged in.
                if (memberInfo != null && memberInfo.isLogged()) {
                    MyQuasalixActivity.open(getContext());
                } else {
                    RegistrationActivity.open(getContext(), null);
                }
            } else {
                WebViewActivity.open(getContext(), url, bannerItem.displayName);
            }
            // The analytics event is sent on every path, after navigation starts, with the label
            // "BoxIcon-" plus the display name.
            HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(
                    "Click_MainPage",
                    "BoxIcon-" + bannerItem.displayName);
        }
    }
}
