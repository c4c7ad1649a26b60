/*
 * Parsed ProductQAApi result: numeric total plus a ReviewData list.
 */
package id.co.quasalix.pdp.api;

import id.co.quasalix.pdp.review.ReviewData;

import java.util.List;

public class ProductQAData {

    public long total;
    public List<ReviewData> userReview;

}
