/*
 * Binds one promo InboxItem to an inbox row. The constructor looks up the row's views, hides the
 * detail panel and sizes the banner from the given width. setData then fills the texts and the
 * unread marker, wires the banner, detail and share taps, and passes the item's detail flag to
 * detail(). detail() shows or hides the panel either at once or with a slide animation. Banner and
 * detail taps open the item's link in WebViewActivity and log an analytics click, and share sends
 * the title and link through a chooser.
 */
package id.co.quasalix.gcm.notification.promo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.webview.WebViewActivity;

public class InboxHolder extends RecyclerView.ViewHolder {
    public TextView tvTitle;
    public TextView tvMessage;
    public TextView tvDateTime;
    public GlideImageView fiBanner;
    public View vNotRead;
    public View vSpacer;
    public View tvDetail;
    public View tvShare;

    public LinearLayout llDetail;
    public View flDetail;

    public InboxHolder(View itemView, int width) {
        super(itemView);

        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        tvMessage = (TextView) itemView.findViewById(R.id.tvMessage);
        tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
        fiBanner = (GlideImageView) itemView.findViewById(R.id.fiBanner);
        vNotRead = itemView.findViewById(R.id.vNotRead);
        vSpacer = itemView.findViewById(R.id.vSpacer);
        tvDetail = itemView.findViewById(R.id.tvDetail);
        tvShare = itemView.findViewById(R.id.tvShare);
        llDetail = (LinearLayout)itemView.findViewById(R.id.llDetail);
        // Starting hidden matters for the animated path of detail(), which slides the panel in
        // only when it is not already visible.
        llDetail.setVisibility(View.GONE);
        flDetail = itemView.findViewById(R.id.flDetail);

        // banner keeps a 5:2 aspect ratio
        LinearLayout.LayoutParams l = (LinearLayout.LayoutParams)fiBanner.getLayoutParams();
        // For example, width 1080 gives 1080 * 2 / 5 = 432 pixels, truncated by the int cast.
        l.height = (int) (width * 2.0f/5.0f);
        fiBanner.setLayoutParams(l);
    }

    /**
     * Called on every bind: the listeners are replaced each time and capture the current item, so
     * a recycled holder acts on the item it now shows. isAnimation picks an animated or an instant
     * panel change.
     */
    public void setData(final InboxItem inboxItem, int position, boolean isAnimation) {
        vNotRead.setVisibility(inboxItem.read ? View.GONE : View.VISIBLE);
        tvTitle.setText(inboxItem.appPushTitle);
        tvMessage.setText(inboxItem.message);
        tvDateTime.setText(CUtil.convertToString(inboxItem.receiveDate));
        fiBanner.setImageUrl(inboxItem.image);
        fiBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.open(itemView.getContext(), inboxItem.link, inboxItem.appPushTitle);
                HGoogleAnalyticWrapperSingleton
                        .getInstance(itemView.getContext())
                        .sendClickEvent("Click_Banner_Inbox", inboxItem.appPushTitle);
            }
        });
        tvDetail.setTag(position);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same action as the banner tap; only the event name differs, so analytics can
                // tell the two taps apart.
                WebViewActivity.open(itemView.getContext(), inboxItem.link, inboxItem.appPushTitle);
                HGoogleAnalyticWrapperSingleton
                        .getInstance(itemView.getContext())
                        .sendClickEvent("Click_Detail_Inbox", inboxItem.appPushTitle);

            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare(inboxItem);
            }
        });

        detail(llDetail, inboxItem.detail, isAnimation);
    }

    /**
     * Without animation the panel simply follows the flag. With animation only a change is acted
     * on: a hidden panel slides in when the flag is true, and a visible one slides out when it is
     * false. A panel already in the requested state is left alone, so rebinding does not replay
     * the slide.
     */
    private void detail(final LinearLayout v, boolean detail, boolean isAnimation) {
        if (!isAnimation) {
            v.setVisibility(detail ? View.VISIBLE : View.GONE);
            return;
        }

        if (detail && v.getVisibility() != View.VISIBLE) {
            // Made visible before the animation starts, since a GONE view would not draw the
            // slide-in.
            v.setVisibility(View.VISIBLE);

            Animation slideInTop = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.slide_in_top);

            slideInTop.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(slideInTop);
        } else if (!detail && v.getVisibility() == View.VISIBLE) {
            Animation slideOutTop = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.slide_out_top);

            slideOutTop.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The panel is hidden only when the slide-out ends, so it stays on screen
                    // while the animation plays.
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(slideOutTop);
        }
    }

    /**
     * Shares the item's title as the subject and "title link" as plain text through a chooser; an
     * empty link shows an alert instead and shares nothing.
     */
    private void goShare(InboxItem inboxItem) {
        String subject = inboxItem.appPushTitle;
        String url = inboxItem.link;

        if (url.length() == 0) {
            SimpleAlertDialog.show(this.itemView.getContext(), R.string.app_name, R.string.webpage_empty);

            return;
        }

        try {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);

            sharingIntent.setType("text/plain");

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

            sharingIntent.putExtra(Intent.EXTRA_TEXT, subject + " " + url);

            this.itemView.getContext().startActivity(Intent.createChooser(sharingIntent, this.itemView.getContext().getString(R.string.share_webpage)));

        } catch (ActivityNotFoundException exception) {

            // Shown when no activity can take the chooser intent; the toast names the link that
            // could not be shared.
            Toast.makeText(this.itemView.getContext(), "Gagal share " + url + " .", Toast.LENGTH_LONG).show();

        }
    }
}
