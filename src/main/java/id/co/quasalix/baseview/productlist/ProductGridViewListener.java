/*
 * Callbacks a ProductGridView sends about offset changes, direction changes, nearing the end,
 * idle, finger moves and reaching the top.
 */
package id.co.quasalix.baseview.productlist;

public interface ProductGridViewListener {
    void ProductGridView_onScroll(int dy);
    void ProductGridView_onChangeFirstVisiblePosition(int dy);
    void ProductGridView_onLast(int totalItemCount);
    void ProductGridView_onIdle();
    void ProductGridView_onMove(float dy);
    void ProductGridView_onTop();
}
