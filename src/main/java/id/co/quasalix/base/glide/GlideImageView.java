/*
 * Wraps Glide image loading for an ImageView and adds static helpers that build sized image URLs,
 * fill the disk cache and report its size. Each loader first returns when the context is a
 * finishing or destroyed activity, then calls Glide and swallows the IllegalArgumentException or
 * IllegalStateException that Glide.with can throw for an unusable context. Instance loaders record
 * the requested URL in url, which getImageUrl returns. setImageUrlOnce keeps loading, loaded and
 * failed flags through a request listener, so repeated calls on the same view do not request an
 * image again once it has loaded.
 */
package id.co.quasalix.base.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.mainpage.preload.cache.Preload;
import id.co.quasalix.util.FileUtil;

import java.io.File;

public class GlideImageView extends AppCompatImageView {

    /**
     * Last URL passed to a URL loader; it is set before the activity check, so it is recorded even
     * when no request starts.
     */
    protected String url;
    /**
     * True from the start of a setImageUrlOnce request until its listener or the catch block ends
     * it; only setImageUrlOnce changes it.
     */
    private boolean loading;
    private boolean failed;
    private boolean loaded;
    /**
     * Set only by setVisible; while it is true, setImageUrlOnce does not retry an image that
     * failed.
     */
    private boolean visible;
    private Object data;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setImageUrlOnce(final String url, int placeHolderId, int errorId) {
        // Skips when an image already loaded, or when an earlier attempt failed while the view is
        // marked visible; e.g. failed=true with visible=false lets the call retry, failed=true
        // with visible=true does not.
        if (loaded || (failed && visible)) return;

        this.url = url;

        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            if (context.isFinishing()) {
                loading = false;
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) {
                loading = false;
                return;
            }
        }

        try {
            // Set before the request starts so isLoading reports true while Glide works; each
            // listener callback resets it.
            loading = true;
            Glide.with(getContext())
                    .load(url)
                    .apply(getDefaultOptions(placeHolderId, errorId))
                    .listener(new RequestListener<Drawable>() {
                        // Returning false in both callbacks lets Glide go on to set the error
                        // drawable or the loaded image on this view; the flags only record the
                        // outcome.
                        @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loading = false;
                            failed = true;
                            return false;
                        }

                        @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading = false;
                            loaded = true;
                            failed = false;
                            return false;
                        }
                    })
                    .into(this);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
            // Glide did not start, so the view is no longer loading, but failed keeps its old
            // value.
            loading = false;
        }
    }

    public void setImageUrl(final String url) {
        this.url = url;

        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            if (context.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed()) return;
        }

        try {
            // Passing 0 gives options with no placeholder, only the DATA disk cache strategy.
            Glide.with(getContext())
                    .load(url)
                    .apply(getDefaultOptions(0))
                    .into(this);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public void setImageUrlWithCorner(final String url, int radius) {
        this.url = url;

        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            if (context.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed())
                return;
        }

        try {
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image; RoundedCorners takes its radius in pixels, and these options do not set the
            // DATA disk cache strategy.
            Glide.with(getContext())
                    .load(url)
                    .apply(new RequestOptions().
                            transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .into(this);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    /**
     * Same rounded-corner load for a drawable resource; unlike the URL overload it leaves url
     * untouched.
     */
    public void setImageUrlWithCorner(final int resId, int radius) {
        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            if (context.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed())
                return;
        }

        try {
            Glide.with(getContext())
                    .load(resId)
                    .apply(new RequestOptions().
                            transforms(new CenterCrop(), new RoundedCorners(radius)))
                    .into(this);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public void setImageUrlIfExist(final String url, final String drawableName) {
        this.url = url;

        if (getContext() instanceof Activity) {
            final Activity context = (Activity) getContext();
            if (context.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed())
                return;
        }

        if (drawableName != null && drawableName.length() > 0) {
            // getIdentifier returns 0 when no drawable has that name, so only a positive id is
            // shown.
            int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
            if (resId > 0) {
                try {
                    // The bundled drawable shows at once; an OutOfMemoryError while decoding it is
                    // swallowed and the network load still runs.
                    setImageResource(resId);
                } catch (OutOfMemoryError e) {
                    // ignore
                }
            }
        }
        try {
            // Loads into a SimpleTarget rather than the view, and only onResourceReady sets an
            // image, so the bundled drawable stays until the bitmap arrives and stays if the load
            // fails.
            Glide.with(getContext())
                    .asBitmap()
                    .load(url)
                    .apply(getDefaultOptions(0))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            setImageBitmap(resource);
                        }
                    });
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public String getImageUrl() {
        return url;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    /**
     * Loads the URL as a bitmap into the caller's target with the DATA disk cache strategy and no
     * placeholder.
     */
    public static void loadImageUrl(Context context, String url, SimpleTarget simpleTarget) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                return;
        }

        try {
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(getDefaultOptions(0))
                    .into(simpleTarget);
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public static void loadImageUrl(Context context, String url, int placeHolderId, ImageView imageView) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) return;
        }

        try {
            // A zero placeholder id skips apply, so that branch uses Glide's default options
            // rather than the DATA disk cache strategy.
            if (placeHolderId == 0) {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .asBitmap()
                        .apply(getDefaultOptions(placeHolderId))
                        .load(url)
                        .into(imageView);
            }
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public static void download(Context context, String url) {
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isFinishing()) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())
                return;
        }

        try {
            // loads into the disk cache only; the result is not shown
            Glide.with(context)
                    .load(url)
                    .apply(getDefaultOptions(0))
                    .into(new SimpleTarget<Drawable>() {
                        // The empty callback discards the drawable; the DATA strategy keeps the
                        // fetched source on disk so later loads of the same URL with these options
                        // can read it from there.
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        }
                    });
        } catch (IllegalArgumentException | IllegalStateException ignore) {
        }
    }

    public static String getImageUrl(Context context, String path) {
        return getImageUrl(context, path, 1.5f);
    }

    /**
     * Joins base, resize segment and path with no separator added; the base comes from the cached
     * preload data, or a fixed host when none is cached.
     */
    public static String getImageUrl(Context context, String path, float sizeFactor) {
        final AppData appData = AppData.getInstance(context);
        final Preload preload = appData.getPreload();
        String base = preload == null ? "https://image.store.example" : preload.getImageBase();

        // Size is the productSizeImage dimension times the factor, truncated; e.g. 200 px times
        // 1.5 gives 300, so the segment reads /ex_t/R/300x300/1/90/1/src.
        final int size = (int) (context.getResources().getDimensionPixelSize(R.dimen.productSizeImage) * sizeFactor);
        String scale = "/ex_t/R/" + size + "x" + size + "/1/90/1/src";
        return (base + scale + path);
    }

    /**
     * Rebuilds a URL made with sizeFactor1 so it uses sizeFactor2: it measures the prefix that
     * sizeFactor1 would produce, cuts that many leading characters from path and passes the rest
     * to getImageUrl.
     */
    public static String getImageReScaleUrl(Context context, String path, float sizeFactor1, float sizeFactor2) {
        final AppData appData = AppData.getInstance(context);
        final Preload preload = appData.getPreload();

        final int size = (int) (context.getResources().getDimensionPixelSize(R.dimen.productSizeImage) * sizeFactor1);
        String base = preload == null ? "https://image.store.example" : preload.getImageBase();
        String scale = "/ex_t/R/" + size + "x" + size + "/1/90/1/src";

        String temp_path;

        // A path shorter than the prefix is passed on whole; otherwise the cut uses only the
        // prefix length, e.g. a 60-character prefix and an 80-character path leave the last 20
        // characters, which then get the sizeFactor2 prefix.
        if ((base + scale).length() > path.length()) {
            return getImageUrl(context, path, sizeFactor2);
        } else {
            temp_path = path.substring((base + scale).length());
            return getImageUrl(context, temp_path, sizeFactor2);
        }
    }

    public static double getSize(Context context) {
        // Returns 0 when Glide has no photo cache directory; otherwise FileUtil measures that
        // directory.
        File file = Glide.getPhotoCacheDir(context);

        return (file == null)
                ? 0
                : FileUtil.getCacheSizeDir(file);
    }

    /**
     * DATA caches the original fetched data on disk, not the transformed result; a placeholder is
     * added only for a non-zero id.
     */
    public static RequestOptions getDefaultOptions(int placeHolderId) {
        if (placeHolderId == 0) {
            return new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
        } else {
            return new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeHolderId);
        }
    }

    /**
     * errorId is used only when there is no placeholder and it is positive; with a placeholder the
     * result equals getDefaultOptions(placeHolderId).
     */
    public static RequestOptions getDefaultOptions(int placeHolderId, int errorId) {
        if (placeHolderId == 0) {
            if (errorId > 0) {
                return new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(errorId);
            } else {
                return new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
            }
        } else {
            return new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeHolderId);
        }
    }
}
