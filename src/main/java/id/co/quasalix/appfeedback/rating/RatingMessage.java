/*
 * Holds the two texts RatingDialog shows: the first prompt and the review thanks.
 */
package id.co.quasalix.appfeedback.rating;

public class RatingMessage {
    public String firstdlg;
    public String thanksreview;
}
