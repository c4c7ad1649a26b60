/*
 * Holds a short message and a detailed message as two public strings.
 */
package id.co.quasalix.review.orderreview;

public class OrderReviewResult {
    public String msg;
    public String detailMsg;
}
