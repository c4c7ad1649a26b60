package id.co.quasalix.inbox;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.inbox.cache.Inbox;
import id.co.quasalix.inbox.cache.InboxItem;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.WebViewActivity;

/**
 * Binds InboxItem rows with expandable detail panels, a banner sized to its container, and actions
 * for detail, share and read-all. Expanding a row marks it read and reports this to the stored
 * Inbox and to MainActivity via InboxActivity.updateInbox. Click handlers find their item through
 * a position stored on the clicked view, so a recycled row always acts on the item it was last
 * bound to. The detail panel animates only when its visibility has to change.
 */
public class InboxAdapter extends ArrayAdapter<InboxItem> {

    private int resource;
    private LayoutInflater inflater;

    public InboxAdapter(Context context, int resource, LayoutInflater inflater) {
        super(context, resource);
        this.resource = resource;
        this.inflater = inflater;
    }

    /**
     * Behaves like an accordion: all other rows collapse, and the tapped row toggles. For example,
     * with row 1 open, tapping row 3 closes row 1 and opens row 3, while tapping row 3 again
     * closes it. The tapped item is marked read in every case.
     */
    public void expand(int pos) {
        for (int i = 0; i < getCount(); i++) {
            if (i != pos) {
                InboxItem item = getItem(i);
                item.detail = false;
            }
        }
        InboxItem item = getItem(pos);
        item.detail = !item.detail;
        item.read = true;
        notifyDataSetChanged();
        // The read state is persisted through a fresh Inbox loaded from AppData; if nothing is
        // stored, only the in-memory item changes.
        Inbox inbox = Inbox.of(AppData.getInstance(getContext()).getInbox());
        if (inbox != null) {
            inbox.read(getContext(), item);
        }
        InboxActivity.updateInbox(getContext());
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            // Inflates without a parent, so layout parameters from the row's root attributes are
            // not applied.
            convertView = inflater.inflate(resource, null);
            final ViewHolder holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.tvMessage = (TextView) convertView.findViewById(R.id.tvMessage);
            holder.tvDateTime = (TextView) convertView.findViewById(R.id.tvDateTime);
            holder.fiBanner = (GlideImageView) convertView.findViewById(R.id.fiBanner);
            holder.llDetail = (LinearLayout) convertView.findViewById(R.id.llDetail);
            holder.vNotRead = convertView.findViewById(R.id.vNotRead);
            holder.vSpacer = convertView.findViewById(R.id.vSpacer);
            holder.tvDetail = convertView.findViewById(R.id.tvDetail);
            holder.tvShare = convertView.findViewById(R.id.tvShare);
            holder.tvReadAll = convertView.findViewById(R.id.tvReadAll);
            final View flDetail = convertView.findViewById(R.id.flDetail);
            // Posting defers the sizing until after layout, when flDetail has a real width. The
            // banner height is then two fifths of that width; for example, a width of 500 gives a
            // height of 200.
            flDetail.post(new Runnable() {
                @Override
                public void run() {
                    int h = (int) (2.0f * flDetail.getWidth() / 5.0f);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.fiBanner.getLayoutParams();
                    params.height = h;
                    holder.fiBanner.setLayoutParams(params);
                }
            });
            convertView.setTag(holder);
        }

        // Rows outside the adapter range are returned unbound, as inflated or as recycled.
        if (position >= 0 && position < getCount()) {
            final ViewHolder holder = (ViewHolder) convertView.getTag();
            final InboxItem item = getItem(position);
            // The read-all control appears only on the first row, and it is selected while some
            // message is still unread.
            holder.tvReadAll.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (position == 0) {
                Inbox inbox = Inbox.of(AppData.getInstance(getContext()).getInbox());
                holder.tvReadAll.setSelected(!inbox.isReadAll());
            }
            holder.tvReadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Inbox inbox = Inbox.of(AppData.getInstance(getContext()).getInbox());
                    // Once everything is read, a tap does nothing; otherwise a confirmation dialog
                    // runs readAll on a newly loaded Inbox and then redraws the rows.
                    if (!inbox.isReadAll()) {
                        SimpleAlertDialog.show(getContext(),
                                R.string.read_all,
                                R.string.read_all_confirm,
                                R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Inbox inbox = Inbox.of(AppData.getInstance(getContext()).getInbox());
                                        inbox.readAll(getContext());
                                        notifyDataSetChanged();
                                    }
                                },
                                R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }
                        );
                    }
                }
            });

            holder.vNotRead.setVisibility(item.read ? View.GONE : View.VISIBLE);
            holder.tvTitle.setText(item.appPushTitle);
            holder.tvMessage.setText(item.message);
            holder.tvDateTime.setText(CUtil.convertToString(item.receiveDate));
            holder.fiBanner.setImageUrl(item.image);
            // The position stored on the banner is read back at click time, so a recycled banner
            // opens the item it was last bound to.
            holder.fiBanner.setData(position);
            holder.fiBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final GlideImageView glideImageView = (GlideImageView) v;
                    final int position = ConvertUtil.toInt(glideImageView.getData());
                    if (position >= 0 && position < getCount()) {
                        final InboxItem inboxItem = getItem(position);

                        WebViewActivity.open(getContext(), inboxItem.link, inboxItem.appPushTitle);
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext().getApplicationContext()).
                                sendClickEvent("Click_PagePushApp", inboxItem.appPushTitle);
                    }
                }
            });
            // The detail and share controls also carry their position as a tag; their click
            // handlers look up the item through that tag.
            holder.tvDetail.setTag(position);
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Object tag = v.getTag();
                    if (tag != null) {
                        InboxItem inboxItem = getItem(ConvertUtil.toInt(tag));

                        WebViewActivity.open(getContext(), inboxItem.link, inboxItem.appPushTitle);
                        HGoogleAnalyticWrapperSingleton.getInstance(getContext().getApplicationContext()).
                                sendClickEvent("Click_PagePushApp", inboxItem.appPushTitle);
                    }
                }
            });
            holder.tvShare.setTag(position);
            holder.tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Object tag = v.getTag();
                    if (tag != null) {
                        InboxItem inboxItem = getItem(ConvertUtil.toInt(tag));
                        goShare(inboxItem);
                    }
                }
            });
            // Uses the item's detail flag, so a recycled row that kept the previous item's
            // visibility animates to this item's state.
            detail(holder.llDetail, item.detail);
        }
        return convertView;
    }

    /**
     * An empty link shows an alert instead of sharing. Otherwise a text/plain share chooser opens
     * with the title as subject and "title link" as the text. If no activity can handle the
     * intent, a toast is shown instead.
     */
    private void goShare(InboxItem inboxItem) {
        String title = inboxItem.appPushTitle;
        String url = inboxItem.link;
        if (url.length() == 0) {
            SimpleAlertDialog.show(getContext(), R.string.app_name, R.string.webpage_empty);
        } else {
            try {
                Intent mIntent = new Intent(Intent.ACTION_SEND);
                mIntent.setType("text/plain");
                mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                mIntent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
                getContext().startActivity(Intent.createChooser(mIntent, getContext().getString(R.string.share_webpage)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), "Gagal share " + url + " .", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does nothing when the panel already matches isShow. This keeps repeated binds, such as those
     * from notifyDataSetChanged, from replaying the animation.
     */
    private void detail(final LinearLayout v, boolean isShow) {
        if (isShow && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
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
            v.startAnimation(animation);

        } else if (!isShow && v.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The panel is kept visible during the slide-out and hidden only when the
                    // animation ends; hiding it earlier would cut the animation off.
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            v.startAnimation(animation);

        }
    }

    /**
     * Caches the row's child views in the row tag, so findViewById runs only when a row is first
     * inflated.
     */
    static class ViewHolder {
        public TextView tvTitle;
        public TextView tvMessage;
        public TextView tvDateTime;
        public GlideImageView fiBanner;
        public LinearLayout llDetail;
        public View vNotRead;
        public View vSpacer;
        public View tvDetail;
        public View tvShare;
        public View tvReadAll;
    }
}
