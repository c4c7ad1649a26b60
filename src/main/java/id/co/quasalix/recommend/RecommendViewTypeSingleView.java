/*
 * Binds a recommended product in single layout. After the base binding it shows a star rating only
 * for review counts of 4 or more and hides the plus view.
 */
package id.co.quasalix.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeSingleView;

public class RecommendViewTypeSingleView extends ProductViewTypeSingleView {
  public RecommendViewTypeSingleView(Context context) {
    super(context);
  }

  public RecommendViewTypeSingleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecommendViewTypeSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RecommendViewTypeSingleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void setData(Product product, int adapterPosition) {
    super.setData(product, adapterPosition);

    // A count of 4 picks rating_4 and any higher count picks rating_5. Counts under 4 remove the
    // row with GONE.
    llReview.setVisibility(product.reviewCount >= 4 ? View.VISIBLE : View.GONE);
    int reviewResId = R.drawable.rating_5;
    if (product.reviewCount == 4) {
      reviewResId = R.drawable.rating_4;
    }
    ivReview.setImageResource(reviewResId);

    ivPlus.setVisibility(View.GONE);
  }
}
