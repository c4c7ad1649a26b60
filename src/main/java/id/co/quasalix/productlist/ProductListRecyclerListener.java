/*
 * Callbacks for a product list's scroll start, scroll end and fling-to-top.
 */
package id.co.quasalix.productlist;

public interface ProductListRecyclerListener {
    void onStartScroll();
    void onEndScroll(int lastVisiblePosition, int totalCount);
    void onFlingTop();
}
