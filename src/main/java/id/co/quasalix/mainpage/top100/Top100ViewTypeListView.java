/*
 * A list-row variant of the product view for the Top 100 page. It lets the parent fill the row,
 * then overrides visibility: it hides the percent, plus, e-coupon and guarantee elements and shows
 * a rank badge.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.productlist.ProductViewTypeListView;
import id.co.quasalix.cache.Product;

public class Top100ViewTypeListView extends ProductViewTypeListView {

	public Top100ViewTypeListView(Context context) {
		super(context);
	}

	public Top100ViewTypeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Top100ViewTypeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Top100ViewTypeListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public void setData(Product product, int orderPosition, int position) {
		super.setData(product, orderPosition, position);
		// tvSellerPrice is shown only when priceFinal and priceSell differ.
		tvSellerPrice.setVisibility((product.priceFinal != product.priceSell) ? VISIBLE : GONE);
		tvPercent.setVisibility(GONE);
		// The review row appears only from a reviewCount of 4 upward. A count of 4 picks rating_4
		// and any higher count picks rating_5, so 7 shows rating_5.
		llReview.setVisibility(product.reviewCount >= 4 ? VISIBLE : GONE);
		final int ratingType = (product.reviewCount == 4) ? R.drawable.rating_4 : R.drawable.rating_5;
		ivReview.setImageResource(ratingType);
		ivPlus.setVisibility(GONE);
		ivECoupon.setVisibility(GONE);
		tvGuarantee.setVisibility(GONE);
		rlOrderBy.setVisibility(VISIBLE);
		// The rank is 1-based: position 0 shows "1".
		tvOrderBy.setText(Integer.toString(position + 1));
	}
}
