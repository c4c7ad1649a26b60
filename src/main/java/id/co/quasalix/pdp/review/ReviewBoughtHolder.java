/*
 * Binds one bought-review row. On top of the product review fields it shows the review text
 * clipped or in full, the rating panel, and two rating images. The expand flag on ReviewData
 * drives the text length, the panel visibility and the expand icon state.
 */
package id.co.quasalix.pdp.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class ReviewBoughtHolder extends ReviewProductHolder {

    private TextView tvReview;
    private View flRating;
    private View ivExpand;
    private ImageView ivRatingBuy, ivRatingProduct;

    public ReviewBoughtHolder(View itemView) {
        super(itemView);
        tvReview = itemView.findViewById(R.id.tvReview);
        flRating = itemView.findViewById(R.id.flRating);
        ivExpand = itemView.findViewById(R.id.ivExpand);
        ivRatingBuy = itemView.findViewById(R.id.ivRatingBuy);
        ivRatingProduct = itemView.findViewById(R.id.ivRatingProduct);
    }

    @Override
    public void setData(final ReviewData reviewData) {
        super.setData(reviewData);

        // Collapsed text shows one line; expanded text lifts the limit to Integer.MAX_VALUE.
        tvReview.setMaxLines(reviewData.expand ? Integer.MAX_VALUE : 1);
        flRating.setVisibility(reviewData.expand ? View.VISIBLE : View.GONE);
        ivExpand.setSelected(reviewData.expand);
        ivRatingBuy.setImageResource(getRatingResId(reviewData.ratingBuy));
        ivRatingProduct.setImageResource(getRatingResId(reviewData.ratingProduct));
    }

    /**
     * Maps ratings 1 to 5 to their drawables; any other value, such as 0, 6 or -1, falls back to
     * rating_0.
     */
    private int getRatingResId(int rating) {
        switch (rating) {
            case 1:                return R.drawable.rating_1;
            case 2:                return R.drawable.rating_2;
            case 3:                return R.drawable.rating_3;
            case 4:                return R.drawable.rating_4;
            case 5:                return R.drawable.rating_5;
            default:            return R.drawable.rating_0;
        }
    }
}
