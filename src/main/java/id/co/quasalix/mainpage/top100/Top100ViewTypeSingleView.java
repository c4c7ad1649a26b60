/*
 * A single-column variant of the Top 100 product view. It fills like the list variant, but leaves
 * ivECoupon and tvGuarantee as the parent's setData set them.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.productlist.ProductViewTypeSingleView;
import id.co.quasalix.cache.Product;

public class Top100ViewTypeSingleView extends ProductViewTypeSingleView {

	public Top100ViewTypeSingleView(Context context) {
		super(context);
	}

	public Top100ViewTypeSingleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Top100ViewTypeSingleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Top100ViewTypeSingleView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public void setData(Product product, int orderPosition, int position) {
		super.setData(product, orderPosition, position);
		// tvSellerPrice is shown only when priceFinal and priceSell differ.
		tvSellerPrice.setVisibility((product.priceFinal != product.priceSell) ? VISIBLE : GONE);
		tvPercent.setVisibility(GONE);
		// Reviews show only at a count of 4 or more. A count of exactly 4 uses rating_4 and higher
		// counts use rating_5.
		llReview.setVisibility(product.reviewCount >= 4 ? VISIBLE : GONE);
		final int ratingType = (product.reviewCount == 4) ? R.drawable.rating_4 : R.drawable.rating_5;
		ivReview.setImageResource(ratingType);
		ivPlus.setVisibility(GONE);
		rlOrderBy.setVisibility(VISIBLE);
		// The badge is position + 1, so the first item reads "1".
		tvOrderBy.setText(Integer.toString(position + 1));
	}
}
