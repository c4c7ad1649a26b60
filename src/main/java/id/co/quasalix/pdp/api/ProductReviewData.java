/*
 * Parsed ProductReviewApi result: total kept as a String, plus ReviewData entries.
 */
package id.co.quasalix.pdp.api;

import id.co.quasalix.pdp.review.ReviewData;

import java.util.List;

public class ProductReviewData {

    public String total;
    public List<ReviewData> userReviews;

}
