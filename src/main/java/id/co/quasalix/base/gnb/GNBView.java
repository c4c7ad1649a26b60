/*
 * Drives a header layout: a title with optional marquee and subtitle, a search field, a menu text,
 * and cart and inbox badge views supplied by the caller. init must run after the child views
 * exist, because it looks each one up once and the later setters work on those references. reload
 * and getInbox refresh the badges: the cart count comes from the session after a CartCountApi call
 * for logged-in members, and the inbox count is the sum of three cached notification sources,
 * shown first from cache and again once the promo request answers.
 */
package id.co.quasalix.base.gnb;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.gnb.cart.CartCountApi;
import id.co.quasalix.baseview.BadgeIconView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.gcm.notification.qa.QNANotificationData;
import id.co.quasalix.productsearch.SearchEditText;

import me.leolin.shortcutbadger.ShortcutBadger;

public class GNBView extends FrameLayout {
	protected TextView tvTitle;
	private TextView tvSubTitle;
	private TextView tvRegistration;
	private BadgeIconView badgeCartView;
	private BadgeIconView badgeInboxView;
	private boolean usingPreloadLogo;
	private View llTitle;
	private View comboBox;
	private SearchEditText etKeyword;

	public GNBView(final Context context) {
		super(context);
	}

	public GNBView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public GNBView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GNBView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setBadgeCartView(BadgeIconView badgeCartView) {
		this.badgeCartView = badgeCartView;
	}

	public void setBadgeInboxView(BadgeIconView badgeInboxView) {
		this.badgeInboxView = badgeInboxView;
	}

	public void init() {
		if (isInEditMode()) return;

		tvTitle = findViewById(R.id.tvTitle);
		// A TextView with MARQUEE ellipsize scrolls only while selected, so setMarquee depends on
		// this.
		if(tvTitle != null) tvTitle.setSelected(true);

		llTitle = findViewById(R.id.llTitle);
		comboBox = findViewById(R.id.comboBox);
		// Combo box and subtitle start hidden; setTitleListener and setSubTitle reveal them.
		if (comboBox != null) comboBox.setVisibility(View.GONE);
		tvSubTitle = findViewById(R.id.tvSubTitle);
		if (tvSubTitle != null) tvSubTitle.setVisibility(View.GONE);

		etKeyword = findViewById(R.id.etKeyword);

		tvRegistration = findViewById(R.id.tvRegistration);
	}

	public void setMenuText(String menu, OnClickListener listener){
		if(tvRegistration != null){
			tvRegistration.setText(menu);
			tvRegistration.setOnClickListener(listener);
		}
	}

	public void setTitle(final String title) {
		if (tvTitle == null) return;
		tvTitle.setText(title);
	}

	public String getTitle() {
		if (tvTitle == null) return null;
		return tvTitle.getText().toString();
	}

	public void setMarquee(final boolean isMarquee) {
		if (tvTitle == null) return;
        tvTitle.setEllipsize(isMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // MARQUEE scrolls the title once; END sets the limit back to 0.
        tvTitle.setMarqueeRepeatLimit(isMarquee ? 1 : 0);
	}

	public void setSubTitle(final String subTitle) {
		if (tvSubTitle == null) return;

		// Only null hides the subtitle; an empty string keeps it visible with no text.
		if (subTitle == null) {
			tvSubTitle.setVisibility(View.GONE);
		} else {
			tvSubTitle.setVisibility(View.VISIBLE);
			tvSubTitle.setText(subTitle);
		}
	}

	/**
	 * The cart refresh uses the caller's isBackground flag, but the inbox always loads with false.
	 */
	public void reload(final boolean isBackground) {
		getCart(isBackground);
		getInbox(false);
	}

	public void getInbox(final boolean isBackground) {
		// Shows the cached count at once; the promo request updates it again when it answers.
		setInboxCount();
		
		loadInbox(isBackground);
	}

	public void setCartCount(final int count) {
		if (badgeCartView == null) return;
		badgeCartView.setCount(count);
	}

	public void selectAll() {
		// Needs init to have found etKeyword; selects the whole keyword text.
		etKeyword.getEditText().setSelection(0, etKeyword.getEditText().getText().length());
	}

	/**
	 * Unlike the other setters, these two do not check for null, so init must have found comboBox
	 * and llTitle.
	 */
	public void setTitleListener(final OnClickListener listener) {
		comboBox.setVisibility(View.VISIBLE);
		llTitle.setOnClickListener(listener);
	}

	public void setFloorTitleListener(final OnClickListener listener) {
		llTitle.setOnClickListener(listener);
	}

	private void getCart(final boolean isBackground) {
		final MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
		// A missing or logged-out member gets a zero cart badge and no request is sent.
		if (memberInfo == null || ! memberInfo.isLogged()) {
			setCartCount(0);
			return;
		}
		
		// every outcome shows the cart count stored in the session
		new CartCountApi(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnError(BaseApi api, String message) {
				apiListenerOnCached(api);
			}

			@Override
			public void apiListenerOnCached(BaseApi api) {
				// A missing session falls back to a new Session's cart value.
				Session session = AppData.getInstance(getContext()).getSession();
				if(session == null)session = new Session();
				setCartCount(session.cart);
			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				apiListenerOnCached(api);
			}
		}).execute(isBackground);
	}

	public void setLogoClick(final OnClickListener listener) {
		final View logoView = findViewById(R.id.ivLogo);
		if (logoView != null) {
			logoView.setOnClickListener(listener);
		}
	}

	public void setInboxCount() {
		// Sums three cached sources, e.g. 3 unread inbox items, 2 order notices and 1 from
		// QNANotificationData give a badge of 6.
		int unReadCount = 0;

		final InboxData inboxData = AppData.getInstance(getContext()).getInbox();
		if (inboxData != null) unReadCount = inboxData.getNotReadCount();

		final OrderNotificationData orderNotificationData = AppData.getInstance(getContext()).getOrderNotificationData();
		if (orderNotificationData != null) unReadCount += orderNotificationData.totalUnRead;

		final QNANotificationData qnaNotificationData = AppData.getInstance(getContext()).getQNANotificationData();
		if (qnaNotificationData != null) unReadCount += qnaNotificationData.totalUnRead;

		if (badgeInboxView != null){
			badgeInboxView.setCount(unReadCount);
		}
		try {
			// The launcher badge gets a negative total clamped to 0 while the view badge gets the
			// raw sum; a SecurityException from ShortcutBadger is ignored.
			ShortcutBadger.applyCount(getContext(), unReadCount < 0 ? 0 : unReadCount);
		} catch (SecurityException e) {
			// ignore
		}
	}

	private void loadInbox(boolean isBackground) {
		NotificationActivity.getPromo(getContext(), new ApiListener() {
			@Override
			public void apiListenerOnCached(BaseApi api) {
				setInboxCount();
			}

			// An error leaves the count that getInbox already set from cache.
			@Override
			public void apiListenerOnError(BaseApi api, String message) {

			}

			@Override
			public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
				apiListenerOnCached(api);
			}
		}, isBackground);
	}

	public SearchEditText getEditor() {
		return etKeyword;
	}
}
