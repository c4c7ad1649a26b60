/*
 * Binds a recommended product in thumbnail layout. After the base binding it shows a star rating
 * only for review counts of 4 or more and hides the plus view.
 */
package id.co.quasalix.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.productlist.base.adapter.ProductViewTypeThumbnailView;

public class RecommendViewTypeThumbnailView extends ProductViewTypeThumbnailView {
  public RecommendViewTypeThumbnailView(Context context) {
    super(context);
  }

  public RecommendViewTypeThumbnailView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RecommendViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public RecommendViewTypeThumbnailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void setData(Product product, int adapterPosition) {
    super.setData(product, adapterPosition);

    // Unlike the list and single views, INVISIBLE keeps the review row's space when it is hidden.
    // A count of 4 picks rating_4 and higher counts pick rating_5.
    llReview.setVisibility(product.reviewCount >= 4 ? View.VISIBLE : View.INVISIBLE);
    int reviewResId = R.drawable.rating_5;
    if (product.reviewCount == 4) {
      reviewResId = R.drawable.rating_4;
    }
    ivReview.setImageResource(reviewResId);

    ivPlus.setVisibility(View.GONE);
  }

}
