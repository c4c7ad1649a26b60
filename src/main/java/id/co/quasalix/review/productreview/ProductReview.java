/*
 * Holds one loaded review: its contNo, text and image URLs, filled from the edit-form response.
 */
package id.co.quasalix.review.productreview;

import java.util.List;

public class ProductReview {
    public String contNo;
    public String content;
    public List<String> img;
}
