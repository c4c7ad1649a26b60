/*
 * Binds a recommended product in list layout. After the base binding it shows a star rating only
 * for review counts of 4 or more and hides the plus, e-coupon and guarantee views.
 */
package id.co.quasalix.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeListView;

public class RecommendViewTypeListView extends ProductViewTypeListView {
  public RecommendViewTypeListView(Context context) {
    super(context);
  }

  public RecommendViewTypeListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecommendViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RecommendViewTypeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void setData(Product product, int adapterPosition) {
    super.setData(product, adapterPosition);

    // A count of 4 shows rating_4 and 5 or more shows rating_5. Below 4 the review row is removed
    // with GONE, though the image is still set.
    llReview.setVisibility(product.reviewCount >= 4 ? View.VISIBLE : View.GONE);
    int reviewResId = R.drawable.rating_5;
    if (product.reviewCount == 4) {
      reviewResId = R.drawable.rating_4;
    }
    ivReview.setImageResource(reviewResId);

    ivPlus.setVisibility(View.GONE);
    ivECoupon.setVisibility(View.GONE);
    tvGuarantee.setVisibility(View.GONE);
  }
}
