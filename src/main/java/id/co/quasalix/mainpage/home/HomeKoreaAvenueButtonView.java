/*
 * A horizontal strip of text buttons built from banner items. setData clears the scroll view's
 * single child container and inflates one view_home_button per item. A tap opens the item's large
 * link in a WebViewActivity titled with its display name. The container must come from the layout,
 * since nothing is built when the scroll view has no child.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class HomeKoreaAvenueButtonView extends HorizontalScrollView implements OnClickListener {

    public HomeKoreaAvenueButtonView(Context context) {
        super(context);
    }

    public HomeKoreaAvenueButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeKoreaAvenueButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public HomeKoreaAvenueButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setData(List<BannerItem> list) {
        if (getChildCount() != 0) {
            ViewGroup root = (ViewGroup) getChildAt(0);
            root.removeAllViews();
            // The list must be non-null here whenever a container exists.
            for (int i = 0; i < list.size(); i++) {
                BannerItem item = list.get(i);
                View view = inflate(getContext(), R.layout.view_home_button, null);
                // The button is inflated without a parent, so it has no layout params until
                // addView gives it the container's defaults; getLayoutParams must come after this
                // call, and the cast needs the container to use margin params.
                root.addView(view);
                view.setTag(item);
                view.setOnClickListener(this);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // The first button gets productTitleMargin on the left and every later one gets
                // productItemInfoMarginLeft; for example, three items get title, info, info.
                layoutParams.leftMargin = (i == 0) ? getResources().getDimensionPixelSize(R.dimen.productTitleMargin)
                        : getResources().getDimensionPixelSize(R.dimen.productItemInfoMarginLeft);
                layoutParams.height = getResources().getDimensionPixelSize(R.dimen.homeButtonOrange);
                view.setLayoutParams(layoutParams);
                TextView tvText = (TextView) view.findViewById(R.id.tvText);
                tvText.setText(item.displayName);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof BannerItem) {
            BannerItem item = (BannerItem) v.getTag();
            WebViewActivity.open(getContext(), item.linkForLarge, item.displayName);
        }
    }
}
