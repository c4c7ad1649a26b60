/*
 * Horizontal product strip built on ProductListHorizontalScrollView, which it only tells what each
 * item view is and how items are spaced. createItem supplies a LastOrderProductItemView for every
 * product. The first item's left margin and the right margin are read as pixel sizes from
 * dimension resources, so changing those resources changes the spacing.
 */
package id.co.quasalix.productuser.lastorder;

import android.content.Context;
import android.util.AttributeSet;

import id.co.quasalix.R;
import id.co.quasalix.baseview.ProductItemView;
import id.co.quasalix.baseview.ProductListHorizontalScrollView;

public class LastOrderProductListView extends ProductListHorizontalScrollView {

	public LastOrderProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public LastOrderProductListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LastOrderProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public LastOrderProductListView(Context context) {
		super(context);
	}

	@Override
	protected ProductItemView createItem() {
		return new LastOrderProductItemView(getContext());
	}

	@Override
	protected int getFirstLeftMargin() {
		return getResources().getDimensionPixelSize(R.dimen.paddingImageLastOrderSeller);
	}

	@Override
	protected int getRightMargin() {
		return getResources().getDimensionPixelSize(R.dimen.marginRightLastOrderProductItem);
	}

}
