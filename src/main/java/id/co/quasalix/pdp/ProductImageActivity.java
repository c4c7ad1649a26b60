/*
 * Full-screen image viewer for one product. open serialises the ProductDetailData to JSON in the
 * Intent along with a starting image index, and onCreate parses it back and builds one thumbnail
 * per image URL. Each thumbnail carries its URL as its tag, and onClick sends views whose id is
 * layoutThumbnail to createOriginal, which loads a larger image into the zoomable view. Swipes
 * reported by that view move productIdx around the thumbnails with wrap-around and click the
 * target thumbnail after a slide-out animation. productIdx is therefore the shared cursor for
 * thumbnails, swipes and the indexing URL.
 */
package id.co.quasalix.pdp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.common.APIResManager;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.ZoomImageViewInterface;
import id.co.quasalix.view.ZoomableImageView;

public class ProductImageActivity extends PopupActivity implements View.OnClickListener, View.OnFocusChangeListener, ZoomImageViewInterface {

ZoomableImageView imgOriginal;

private View layoutZoom;
private View horizontalScrollView;
private LinearLayout layoutThumbnail;

private ProductDetailData productDetailData;
private int productIdx;
private boolean first;

/**
 * Minimum horizontal swipe speed, in either direction, before the image changes.
 */
private final int VelocityX = 200;

public ProductImageActivity() {
	super();
}

/**
 * The data crosses the Intent as a Gson JSON string, and prdIdx picks which image is shown first.
 */
public static void open(Context context, ProductDetailData productDetailData, int productIdx) {
	Intent intent = new Intent(context, ProductImageActivity.class);
	intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
	intent.putExtra("prdIdx", productIdx);
	context.startActivity(intent);
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	first = true;
	initLayout();
}

/**
 * The index is read before the data check, and a missing data extra finishes the activity before
 * any thumbnail is built.
 */
private void initLayout() {
	addContentView(R.layout.activity_product_image);
	
	horizontalScrollView = findViewById(R.id.horizontalScrollView);
	layoutZoom = findViewById(R.id.layoutZoom);
	layoutThumbnail = (LinearLayout) findViewById(R.id.layoutThumbnail);
	imgOriginal = (ZoomableImageView) findViewById(R.id.imgOriginal);
	imgOriginal.setCallback(this);

	Intent intent = getIntent();
	productIdx = intent.getIntExtra("prdIdx", 0);

	if (!intent.hasExtra("productDetailData")) {
		finish();
		return;
	}

	productDetailData = new Gson().fromJson(intent.getStringExtra("productDetailData"), new TypeToken<ProductDetailData>() {}.getType());
	setTitle(productDetailData.prdNm);
	
	loadData(productDetailData);

	// relayout reads the toolbar height and position, so it runs from a 10 ms post on the scroll
	// view rather than during onCreate.
	horizontalScrollView.postDelayed(() -> relayout(), 10);
}

/**
 * Raises the thumbnail strip above the toolbar area by setting its bottom margin to the toolbar
 * height plus the toolbar's y offset.
 */
private void relayout() {
	int height = toolbarHeight + getToolbarY();

	ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) horizontalScrollView.getLayoutParams();
	params.bottomMargin = height;
	horizontalScrollView.setLayoutParams(params);
}

/**
 * Rebuilds the strip from scratch. The base image always gets a thumbnail, while the three extra
 * URLs are added only when non-empty, so the strip holds 1 to 4 children in that order.
 */
private void loadData(ProductDetailData productDetailData) {
	layoutZoom.setVisibility(View.GONE);
	layoutZoom.setVisibility(View.VISIBLE);
	
	setTitle(productDetailData.prdNm);
	
	layoutThumbnail.removeAllViews();
	
	createThumbnail(productDetailData.baseImgUrl);
	if (productDetailData.addImgUrl != null && productDetailData.addImgUrl.length() > 0)
		createThumbnail(productDetailData.addImgUrl);
	if (productDetailData.addImgUrl2 != null && productDetailData.addImgUrl2.length() > 0)
		createThumbnail(productDetailData.addImgUrl2);
	if (productDetailData.addImgUrl3 != null && productDetailData.addImgUrl3.length() > 0)
		createThumbnail(productDetailData.addImgUrl3);
	
	if (layoutThumbnail.getChildCount() > 0) {
		View childView;
		// An index outside the thumbnails falls back to the first one.
		if (productIdx >= 0 && productIdx < layoutThumbnail.getChildCount())
			childView = layoutThumbnail.getChildAt(productIdx);
		else {
			productIdx = 0;
			childView = layoutThumbnail.getChildAt(0);
		}
		// Clicking the chosen thumbnail follows the same path as a user tap, which loads its large
		// image.
		if (childView != null) childView.performClick(); 
	}
}

@Override
public void onClick(View v) {
	if (v.getId() == R.id.layoutThumbnail) {
		createOriginal(v);
	}
}

/**
 * Views without a URL tag are ignored. requestFocus can fire onFocusChange, which calls onClick
 * again for the same view; a view that is already focused gets no further change event, so the
 * chain stops there.
 */
private void createOriginal(View v) {
	if (v.getTag() == null) return;

	v.requestFocus();

	String imgUrl = ConvertUtil.toString(v.getTag());
	createOriginal(imgUrl);
}

/**
 * Passes 3.0f to getImageUrl and sets the decoded bitmap on the zoomable view once Glide delivers
 * it; posting delays the request until the view's message queue runs.
 */
private void createOriginal(String imgUrl) {
	imgOriginal.post(() -> GlideImageView.loadImageUrl(this, GlideImageView.getImageUrl(ProductImageActivity.this, imgUrl, 3.0f), new SimpleTarget<Bitmap>() {
		@Override
		public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
			imgOriginal.setImageBitmap(resource);
		}
	}));
}

/**
 * The thumbnail is added to the strip before its image request, and that request is posted so it
 * runs after the view is attached.
 */
private void createThumbnail(final String imgUrl) {
	LayoutInflater inflater = LayoutInflater.from(this);
	View v = inflater.inflate(R.layout.thumbnail_item, layoutThumbnail, false);
	v.setTag(imgUrl);
	v.setOnClickListener(this);
	v.setOnFocusChangeListener(this);

	GlideImageView thumbnail = (GlideImageView) v.findViewById(R.id.thumbnail);

	layoutThumbnail.addView(v);
	
	v.post(() -> thumbnail.setImageUrl(GlideImageView.getImageUrl(ProductImageActivity.this, imgUrl)));
}

/**
 * Gaining focus acts like a click, so focus navigation across thumbnails also switches the large
 * image; losing focus does nothing.
 */
@Override
public void onFocusChange(View view, boolean b) {
	if (!b) return;
	onClick(view);
}

/**
 * Only clears first on the first image set, and nothing else in this class reads it.
 */
@Override
public void onSetImage() {
	if (!first) return;
	first = false;

}

/**
 * A negative velocity beyond the threshold moves forward, a positive one moves back, and speeds
 * within ±200 are ignored; with one thumbnail or none nothing happens. With 3 thumbnails, moving
 * forward from index 2 wraps to 0, and moving back from 0 wraps to 2.
 */
@Override
public void onSwipe(int velocityX) {
	if (layoutThumbnail == null) return;
	if (layoutThumbnail.getChildCount() <= 1) return;
	
	if (velocityX < -VelocityX) {
		productIdx++;
		if (productIdx >= layoutThumbnail.getChildCount())
			productIdx = 0;

		final View v = layoutThumbnail.getChildAt(productIdx);
		if (v == null) return;

		// The click that loads the new image waits for the slide-out animation to end, so the old
		// image slides away first.
		Animation animation[] = { AnimationUtils.loadAnimation(this, R.anim.slide_out_left) };
		animation[0].setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			
			public void onAnimationEnd(Animation animation) {
				v.performClick();
			}
		});
		imgOriginal.startAnimation(animation[0]);
	} else if (velocityX > VelocityX) {
		productIdx--;
		if (productIdx < 0)
			productIdx = layoutThumbnail.getChildCount() - 1;

		final View v = layoutThumbnail.getChildAt(productIdx);
		if (v == null) return;

		Animation animation[] = { AnimationUtils.loadAnimation(this, R.anim.slide_out_right) };
		animation[0].setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			
			public void onAnimationEnd(Animation animation) {
				v.performClick();
			}
		});
		imgOriginal.startAnimation(animation[0]);
	}
}

@Override
protected String getName() {
	// Falls back to a plain label when the product data or its name is absent.
	return (productDetailData != null && productDetailData.prdNm != null) ? "Zoom-" + productDetailData.prdNm : "Zoom";
}

@Override
protected String getAppIndexingTitle() {
    return (productDetailData != null && productDetailData.prdNm != null) ? productDetailData.prdNm + " - Produk Zoom Image" : "Produk Zoom Image";
}

@Override
protected String getAppIndexingUrl() {
    // Returns null when no product number is known; otherwise the URL carries the current
    // productIdx, which changes with each swipe.
    return (productDetailData != null && productDetailData.prdNo != null) ? APIResManager.SECURE_API_QUASALIX_DOMAIN + "/product-images-" + ConvertUtil.toString(productDetailData.prdNo) + "?idx=" + productIdx : null;
}

}
