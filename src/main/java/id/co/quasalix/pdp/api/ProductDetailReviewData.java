/*
 * One reply page of reviews or Q&A: page number, page count and docs text.
 */
package id.co.quasalix.pdp.api;

public class ProductDetailReviewData {
	public int totalPage;
	public int page;
	public String docs;
}
