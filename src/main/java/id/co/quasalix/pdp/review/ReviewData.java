/*
 * Holds one review for the lists and the pager; expand is view state, and ratings 1 to 5 select
 * rating images.
 */
package id.co.quasalix.pdp.review;

public class ReviewData {
    public String comment;
    public String grade;
    public String image;
    public boolean expand;
    public int rating;
    public String name;
    public int ratingBuy;
    public int ratingProduct;
    public String url;
    public String reportUrl;
}
