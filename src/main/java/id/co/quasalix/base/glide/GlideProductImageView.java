/*
 * Loads a product image through Glide into the view and stores its url first. It skips the load
 * when the view's context is an activity that is finishing or destroyed.
 */
package id.co.quasalix.base.glide;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import id.co.quasalix.R;

/**
 * Product image: shows the product placeholder while the image loads and when it fails.
 */
public class GlideProductImageView extends GlideImageView {

    public GlideProductImageView(Context context) {
        super(context);
    }

    public GlideProductImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideProductImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageUrl(final String url) {
        // The url is stored before the activity check, so it is kept even when no load is started.
        this.url = url;

        // Glide refuses loads for a finishing or destroyed activity.
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        // Glide's IllegalArgumentException and IllegalStateException are swallowed, so a load that
        // cannot start never throws out of this setter.
        try {
            Glide.with(getContext())
                    .load(url)
                    .apply(getDefaultOptions(R.drawable.glide_product_place_holder, R.drawable.glide_product_place_holder))
                    .into(this);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }
}
