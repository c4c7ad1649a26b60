/*
 * Two list modes; ProductListGridView adds a search header only for Search.
 */
package id.co.quasalix.productlist;

public enum ProductListType {
    Category,
    Search
}
