/*
 * Shows one randomly chosen search advertisement line under the search box, starting hidden.
 * setData starts an advertisement request, and whatever the outcome, the text is read back from
 * the AppData cache and shown only when the caller allows it. Tapping the text dismisses the view
 * and passes focus handling to the lost-focus listener. Tapping the icon opens the chosen item's
 * URL through deep-link routing.
 */
package id.co.quasalix.productsearch;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.productsearch.api.advertise.AdvertiseText;
import id.co.quasalix.productsearch.api.advertise.AdvertiseTextApi;
import id.co.quasalix.productsearch.api.advertise.AdvertiseTextItem;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

import java.util.Random;

public class AdvertiseTextView extends FrameLayout {
	private TextView tvAdvertiseText;
	private View ivAdvertiseText;
	private View.OnClickListener onLostFocusListener;

	public AdvertiseTextView(Context context) {
		super(context);
		init();
	}

	public AdvertiseTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AdvertiseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(21)
	public AdvertiseTextView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		View view = inflate(getContext(), R.layout.view_advertise_text, this);
		if (!isInEditMode()) {
			tvAdvertiseText = (TextView) view.findViewById(R.id.tvAdvertiseText);
			// The view is hidden before the listener runs, so the listener already sees it gone.
			tvAdvertiseText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AdvertiseTextView.this.setVisibility(GONE);
					if (onLostFocusListener != null) {
						onLostFocusListener.onClick(v);
					}
				}
			});
			ivAdvertiseText = view.findViewById(R.id.ivAdvertiseText);
			ivAdvertiseText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The tag holds the item picked in setData; until an item is picked, the tag
					// is not an AdvertiseTextItem and taps do nothing.
					if (v.getTag() instanceof AdvertiseTextItem) {
						AdvertiseTextItem advertiseTextItem = (AdvertiseTextItem) v.getTag();
						DeepLinkingActivity.routeUrl(getContext(), advertiseTextItem.URL, false);
					}
				}
			});
			// The view stays hidden until setData finds cached text to show.
			setVisibility(GONE);
		}
	}

	public void setOnLostFocusListener(View.OnClickListener onLostFocusListener) {
		this.onLostFocusListener = onLostFocusListener;
	}

	/**
	 * isAdvertiseAppear controls only visibility; the text and the tag are still updated when it
	 * is false.
	 */
	public void setData(final boolean isAdvertiseAppear) {
		AdvertiseTextApi api = new AdvertiseTextApi(getContext(), new ApiListener() {
			// Both error and response fall through to the cached handler, so what is shown depends
			// only on the advertise text held in AppData.
			@Override
			public void apiListenerOnError(BaseApi obj, String msg) {
				apiListenerOnCached(obj);
			}

			@Override
			public void apiListenerOnCached(BaseApi obj) {
				AdvertiseText advertiseText = AppData.getInstance(getContext()).getAdvertiseText();
				// When the cache holds no entries, the view is left exactly as it was.
				if (advertiseText != null && advertiseText.searchAdTexts != null && advertiseText.searchAdTexts.size() != 0) {
					int index = 0;
					if (advertiseText.searchAdTexts.size() > 0) {
						Random r = new Random();
						// nextInt(size) returns a value from 0 to size-1, so with four entries any
						// of indices 0 to 3 can be chosen on each call.
						index = r.nextInt(advertiseText.searchAdTexts.size());
					}
					// The same entry feeds both the text and the icon tag, so the icon opens the
					// URL that matches the text shown.
					tvAdvertiseText.setText(advertiseText.searchAdTexts.get(index).TXT);
					ivAdvertiseText.setTag(advertiseText.searchAdTexts.get(index));
					setVisibility(isAdvertiseAppear ? VISIBLE : GONE);
					setSelected(true);
				}
			}

			@Override
			public void apiListenerOnResponse(BaseApi obj, ApiResponse response) {
				apiListenerOnCached(obj);
			}
		});
		api.execute();
	}

}
