/*
 * Image view for a top-100 category that switches between a normal and a highlighted icon. setData
 * stores the category and both URLs and shows one of them. setNormalUrl and setHighlightUrl switch
 * the icon later; they read the stored category, so setData must be called first.
 */
package id.co.quasalix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.mainpage.top100.Top100Category;

public class HighlightImageView extends GlideImageView {

	private String normalUrl;
	private String highlightUrl;
	private Top100Category top100Category;

	public HighlightImageView(Context context) {
		super(context);
		init();
	}

	public HighlightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public HighlightImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		if (isInEditMode()) return;
		setScaleType(ImageView.ScaleType.FIT_CENTER);
		setBackgroundResource(R.drawable.background_category_top100);
	}

	@Override
	public Top100Category getData() {
		return top100Category;
	}

	public void setData(Top100Category data, boolean isClicked) {
		top100Category = data;
		normalUrl = data.iconNormal;
		highlightUrl = data.iconHighlight;
		String url = isClicked ? highlightUrl : normalUrl;
		// The key is built from the lowercased category id, so catId "Fashion" gives
		// "meta_top100_fashion" or "meta_top100_highlight_fashion". The key is passed to
		// setImageUrlIfExist together with the chosen URL.
		String defaultKey = isClicked ? "meta_top100_highlight_" + data.catId.toLowerCase() : "meta_top100_" + data.catId.toLowerCase();
		setImageUrlIfExist(url, defaultKey);
	}

	public void setNormalUrl() {
		String defaultKey = "meta_top100_" + top100Category.catId.toLowerCase();
		setImageUrlIfExist(normalUrl, defaultKey);
	}

	public void setHighlightUrl() {
		String defaultKey = "meta_top100_highlight_" + top100Category.catId.toLowerCase();
		setImageUrlIfExist(highlightUrl, defaultKey);
	}

}
