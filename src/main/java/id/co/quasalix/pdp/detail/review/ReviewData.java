/*
 * Mutable record for one review or Q&A entry, filled by the HTML parsers or Gson, with expand as
 * view-only state flipped by taps.
 */
package id.co.quasalix.pdp.detail.review;

import id.co.quasalix.pdp.detail.qa.QAData;

import java.util.List;

public class ReviewData {
    public int rating;
    public String comment;
    public String url;
    public String image;
    public boolean reply;
    public String name;
    public String grade;
    public boolean expand;
    public int ratingProduct;
    public int ratingBuy;
    public String reportUrl;
    public List<QAData> qas;
}
