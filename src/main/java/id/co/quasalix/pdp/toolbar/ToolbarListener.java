/*
 * Callbacks for wishlist changes: a request is starting, an add succeeded, a removal succeeded.
 */
package id.co.quasalix.pdp.toolbar;

public interface ToolbarListener {
    void onAddWishlist();

    void onRemoveWishlist();

    void onAddingWishlist();
}
