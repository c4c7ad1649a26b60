/*
 * Selects which endpoint ProductDetailReviewApi.setType points the request at.
 */
package id.co.quasalix.pdp.api;

public enum ProductDetailReviewType {
	Review, QA;
}
