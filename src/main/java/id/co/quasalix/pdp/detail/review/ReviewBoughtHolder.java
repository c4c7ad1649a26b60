/*
 * Extends the product-review row with an expandable purchase review: a collapsed row shows one
 * line of text and hides the rating panel, and an expanded row shows all text plus separate
 * purchase and product star ratings.
 */
package id.co.quasalix.pdp.detail.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;

public class ReviewBoughtHolder extends ReviewProductHolder {
    private TextView tvReview;
    private View flRating;
    private View ivExpand;

    private ImageView ivRatingBuy;
    private ImageView ivRatingProduct;

    public ReviewBoughtHolder(View v) {
        super(v);
        tvReview = (TextView)v.findViewById(R.id.tvReview);
        flRating = v.findViewById(R.id.flRating);
        ivExpand = v.findViewById(R.id.ivExpand);
        ivRatingBuy = (ImageView)v.findViewById(R.id.ivRatingBuy);
        ivRatingProduct = (ImageView)v.findViewById(R.id.ivRatingProduct);
    }

    @Override
    public void setData(ReviewData data) {
        super.setData(data);

        // Integer.MAX_VALUE lifts the line limit when expanded; the activity's click handler
        // leaves at most one row expanded.
        tvReview.setMaxLines(data.expand ? Integer.MAX_VALUE : 1);
        flRating.setVisibility(data.expand ? View.VISIBLE : View.GONE);
        ivExpand.setSelected(data.expand);
        ivRatingBuy.setImageResource(getRatingResId(data.ratingBuy));
        ivRatingProduct.setImageResource(getRatingResId(data.ratingProduct));
    }

    /**
     * Ratings 1 to 5 map to their star drawables; any other value, such as 0, 6 or a negative,
     * falls back to rating_0.
     */
    private int getRatingResId(int rating) {
        int res = R.drawable.rating_0;
        switch(rating) {
            case 1:
                res = R.drawable.rating_1;
                break;
            case 2:
                res = R.drawable.rating_2;
                break;
            case 3:
                res = R.drawable.rating_3;
                break;
            case 4:
                res = R.drawable.rating_4;
                break;
            case 5:
                res = R.drawable.rating_5;
                break;
        }
        return res;
    }
}
