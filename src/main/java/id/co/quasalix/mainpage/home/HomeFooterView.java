/*
 * The home page footer: three HomeFooterButtonView tiles filled from banner lists, plus four text
 * links that open WebViewActivity pages. The tiles handle their own clicks. The text links share
 * this view's onClick, which looks up each URL in the cached preload data at click time. setData
 * works only on instances that ran init outside edit mode, since the tile fields are set only
 * there.
 */
package id.co.quasalix.mainpage.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.webview.WebViewActivity;

import java.util.List;

public class HomeFooterView extends FrameLayout implements OnClickListener {

    private HomeFooterButtonView btnNewMember;

    private HomeFooterButtonView btnQuasalixBox;

    private HomeFooterButtonView btnAppDownload;

    public HomeFooterView(Context context) {
        super(context);
        init();
    }

    public HomeFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public HomeFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.view_home_footer, this);
        if (!isInEditMode()) {
            btnNewMember = (HomeFooterButtonView) view.findViewById(R.id.btnNewMember);
            btnQuasalixBox = (HomeFooterButtonView) view.findViewById(R.id.btnQuasalixBox);
            btnAppDownload = (HomeFooterButtonView) view.findViewById(R.id.btnAppDownload);
            // Only the four text links use this listener; the tiles register their own in setData.
            view.findViewById(R.id.tvRedeemVoucher).setOnClickListener(this);
            view.findViewById(R.id.tvBlog).setOnClickListener(this);
            view.findViewById(R.id.tvContactUs).setOnClickListener(this);
            view.findViewById(R.id.tvAgreement).setOnClickListener(this);
            TextView tvAgreement = (TextView) view.findViewById(R.id.tvAgreement);
            // OR-ing the flag keeps whatever paint flags the TextView already has and only adds
            // the underline.
            tvAgreement.setPaintFlags(tvAgreement.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    /**
     * Each tile hides itself on a null or empty list, so passing an empty list for one removes
     * just that tile.
     */
    public void setData(List<BannerItem> newMember, List<BannerItem> quasalixBox, List<BannerItem> appDownload) {
        btnNewMember.setData(newMember);
        btnQuasalixBox.setData(quasalixBox);
        btnAppDownload.setData(appDownload);
    }

    @Override
    public void onClick(View v) {
        // Read per click, so newer preload data applies; a null preload or link block is handled
        // in each case.
        Preload preload = AppData.getInstance(getContext()).getPreload();
        String url;
        switch (v.getId()) {
            case R.id.tvRedeemVoucher:
                // When preload, its link block or the redeem field is null, the URL falls back to
                // an empty string rather than a default path as in the corner links, and
                // WebViewActivity.open is still called.
                if (preload != null && preload.link != null && preload.link.redeem != null) {
                    url = preload.link.redeem;
                } else {
                    url = "";
                }
                WebViewActivity.open(getContext(), url, "Redeem Voucher");
                break;

            case R.id.tvBlog:
                if (preload != null && preload.link != null && preload.link.blog != null) {
                    url = preload.link.blog;
                } else {
                    url = "";
                }
                WebViewActivity.open(getContext(), url, "Blog");
                break;

            case R.id.tvContactUs:
                if (preload != null && preload.link != null && preload.link.contactUs != null) {
                    url = preload.link.contactUs;
                } else {
                    url = "";
                }
                // Unlike the tiles and corner links, these four cases send no analytics event;
                // besides the link field, only the title differs between them.
                WebViewActivity.open(getContext(), url, "Hubungi Kami");
                break;

            case R.id.tvAgreement:
                if (preload != null && preload.link != null && preload.link.agreement != null) {
                    url = preload.link.agreement;
                } else {
                    url = "";
                }
                WebViewActivity.open(getContext(), url, "Perjanjian Penggunaan Layanan");
                break;

        }
    }
}
