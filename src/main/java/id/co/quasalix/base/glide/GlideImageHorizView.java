/*
 * Loads a product image from a URL into this view with Glide, using the product placeholder, and
 * skips the request when the same URL, compared case-insensitively, has already loaded. The loaded
 * flag is set only by the request listener, so a repeat call for a URL that failed or is still
 * loading starts a new request. The url field it checks is declared in a superclass, not here.
 */
package id.co.quasalix.base.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import id.co.quasalix.R;

public class GlideImageHorizView extends GlideProductImageView {
	/**
	 * Set true only by onResourceReady and false on a failure; together with the stored url it
	 * decides whether setImageUrl can return early.
	 */
	private boolean loaded = false;
	
	public GlideImageHorizView(final Context context) {
		super(context);
	}

	public GlideImageHorizView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public GlideImageHorizView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageUrl(final String url) {
		if (url == null || (url.equalsIgnoreCase(this.url) && loaded)) return;

		// A finishing or destroyed activity makes the call return before url is updated, so a
		// later call for the same URL is not mistaken for a loaded one.
		if (getContext() instanceof Activity) {
	    	final Activity context = (Activity) getContext();
	    	if (context.isFinishing()) return;
	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) return;
	    }

		try {
			this.url = url;
			Glide.with(getContext())
					.load(url)
					.apply(getDefaultOptions(R.drawable.glide_product_place_holder))
					.listener(new RequestListener<Drawable>() {
						@Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							loaded = false;

							// first failure shows the placeholder, later ones retry without options
							if (isFirstResource)
								setImageResource(R.drawable.glide_product_place_holder);
							else
								Glide.with(getContext()).load(url).into(GlideImageHorizView.this);

							// Returning false lets Glide still pass the failure on to the view
							// target, so its own placeholder or error handling runs after this
							// listener.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							loaded = true;
							return false;
						}
					})
					.into(this);
		} catch (IllegalArgumentException | IllegalStateException ignore) {}
	}
}
