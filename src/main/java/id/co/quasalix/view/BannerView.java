/*
 * Abstract frame that inflates a banner layout and binds its single image to a banner item.
 * setData attaches the item and its click handling, then lets the subclass configure the image
 * through setParam. loadImage later requests the large image only while the view is visible. The
 * root's tag records whether that request was made: false after init and true after a visible
 * load. Subclasses supply the click event name and may override the layout.
 */
package id.co.quasalix.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.BannerItem;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

public abstract class BannerView extends FrameLayout {
	
	private View root;

	public BannerView(Context context) {
		super(context);
		init();
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		// getLayout runs from the constructor, so a subclass override executes before the
		// subclass's own fields are initialised and must not depend on them.
		root = inflate(getContext(), getLayout(), this);
		if (isInEditMode()) return;
		root.setTag(false);
	}

    public void setData(BannerItem bannerItem) {
        if (root == null)
            return;
		
		GlideImageView imageView = (GlideImageView) root.findViewById(R.id.imageView);
		imageView.setData(bannerItem);
		
		imageView.setOnClickListener(v -> {

				// The item is read from the view when it is clicked, so a later setData on the
				// same view changes where the click routes and what it reports.
				BannerItem item = (BannerItem)((GlideImageView)v).getData();
				String link = ConvertUtil.toString(item.linkForLarge);
				String displayName = ConvertUtil.toString(item.displayName);
				
				DeepLinkingActivity.routeUrl(getContext(), link, false);

                HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendClickEvent(getClickEventName(), displayName);

                // The plain click event is sent on every click; the promotion click is sent only
                // for items that carry a creative.
                if (item.promotionalCreative != null){
                    HGoogleAnalyticWrapperSingleton.getInstance(getContext()).sendPromotionClick(ConvertUtil.toString(item.dispObjNo),
                            displayName,
                            item.promotionalCreative,
                            ConvertUtil.toString(item.index));
                }

			}
		);
		
		setParam(imageView);
	}
	
	public void loadImage() {
		// Returns early while the view is off screen, so the tag stays false and the image can be
		// requested on a later call.
		if (!isViewOnScreen()) return;
		GlideImageView imageView = (GlideImageView)root.findViewById(R.id.imageView);
		if (imageView == null) return;
		BannerItem item = (BannerItem) imageView.getData();
		String url = ConvertUtil.toString(item.imageLarge);
		imageView.setImageUrl(url);
		root.setTag(true);
	}
	
	private boolean isViewOnScreen() {
		Rect rect = new Rect();
		this.getHitRect(rect);
		return this.getLocalVisibleRect(rect);
	}
	
	protected int getLayout() {
		return R.layout.view_banner;
	}
	
	protected abstract void setParam(GlideImageView imageView);

	protected abstract String getClickEventName();

}
