/*
 * Holds the views of one inbox message row and binds an InboxItem to them. The constructor looks
 * up the views, hides the detail section and sizes the banner from the screen width. setData then
 * fills the text and image, attaches click handlers and shows or hides the detail section,
 * optionally animated. The banner and the detail button both open the item's link in
 * WebViewActivity and log a click event, while the share button sends the title and link through a
 * system chooser.
 */
package id.co.quasalix.inbox;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.inbox.cache.InboxItem;
import id.co.quasalix.webview.WebViewActivity;

public class InboxHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle, tvMessage, tvDateTime;
    public GlideImageView fiBanner;
    public View vNotRead, vSpacer;
    public View tvDetail, tvShare, flDetail;
    public LinearLayout llDetail;

    public InboxHolder(View itemView, int screenWidthInPixels) {
        super(itemView);

        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
        tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
        fiBanner = (GlideImageView) itemView.findViewById(R.id.fiBanner);
        vNotRead = itemView.findViewById(R.id.vNotRead);
        vSpacer = itemView.findViewById(R.id.vSpacer);
        tvDetail = itemView.findViewById(R.id.tvDetail);
        tvShare = itemView.findViewById(R.id.tvShare);
        llDetail = ((LinearLayout) itemView.findViewById(R.id.llDetail));
        // The detail section starts hidden, so the first animated bind of an expanded item slides
        // it in rather than doing nothing.
        llDetail.setVisibility(View.GONE);
        flDetail = itemView.findViewById(R.id.flDetail);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fiBanner.getLayoutParams();
        // Banner height is two fifths of the screen width, a 5:2 ratio; a 1080-pixel screen gives
        // 2 * 1080 / 5 = 432 pixels.
        layoutParams.height = (int) ((2 * screenWidthInPixels / 5f));
        fiBanner.setLayoutParams(layoutParams);
    }

    /**
     * Handlers are attached anew on every bind because the holder is reused for different items
     * and each listener captures the item passed here.
     */
    public void setData(final InboxItem inboxItem, int position, boolean withAnim) {
        // The unread marker shows only for items not yet read.
        vNotRead.setVisibility(inboxItem.read ? View.GONE :  View.VISIBLE);
        tvTitle.setText(inboxItem.appPushTitle);
        tvMessage.setText(inboxItem.message);
        tvDateTime.setText(CUtil.convertToString(inboxItem.receiveDate));
        fiBanner.setImageUrl(inboxItem.image);
        fiBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.open(itemView.getContext(), inboxItem.link, inboxItem.appPushTitle);
                HGoogleAnalyticWrapperSingleton.getInstance(itemView.getContext()).sendClickEvent("Click_Banner_Inbox", inboxItem.appPushTitle);
            }
        });
        // The row's position is stored as the detail button's tag so it can be read back from the
        // view.
        tvDetail.setTag(position);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.open(itemView.getContext(), inboxItem.link, inboxItem.appPushTitle);
                HGoogleAnalyticWrapperSingleton.getInstance(itemView.getContext()).sendClickEvent("Click_Detail_Inbox", inboxItem.appPushTitle);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare(inboxItem);
            }
        });
        detail(llDetail, inboxItem.detail, withAnim);
    }

    private void detail(final LinearLayout detailLayout, boolean show, boolean withAnim) {
        // Without animation the visibility is set directly; with animation a change is animated
        // only when the current visibility differs from the wanted one, so rebinding an item in
        // the same state replays nothing.
        if (!withAnim) {
            detailLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        } else if (show && detailLayout.getVisibility() != View.VISIBLE) {
            // The layout is made visible before the slide-in starts so the animation has something
            // to draw.
            detailLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_in_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    detailLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    detailLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            detailLayout.startAnimation(animation);
        } else if (!show && detailLayout.getVisibility() == View.VISIBLE) {
            // The layout stays visible during the slide-out and is set GONE only when it ends, so
            // the row collapses after the motion finishes.
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.slide_out_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    detailLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    detailLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            detailLayout.startAnimation(animation);
        }
    }

    private void goShare(InboxItem inboxItem) {
        String title = inboxItem.appPushTitle;
        String url = inboxItem.link;
        // An empty link cannot be shared, so an alert is shown instead of opening the chooser.
        if (url.length() == 0) {
            SimpleAlertDialog.show(itemView.getContext(), R.string.app_name, R.string.webpage_empty);
        } else {
            try {
                Intent mIntent = new Intent(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                mIntent.putExtra(Intent.EXTRA_TEXT,
                        title + " " + url);
                itemView.getContext().startActivity(Intent.createChooser(mIntent, itemView.getContext().getString(R.string.share_webpage)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(itemView.getContext(), "Gagal share " + url + " .", Toast.LENGTH_LONG).show();

            }
        }
    }

}
