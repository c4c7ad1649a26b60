/*
 * Kinds of header section; the presenter routes more-clicks by this.
 */
package id.co.quasalix.productlist.category.header;

public enum ProductCategoryTop100Type {
	TOP_100,
	RECOMMEND;
}
