/*
 * Callbacks for vertical drags, scroll offsets, and scrolling becoming idle.
 */
package id.co.quasalix.baseview.scrollview;

public interface MyScrollListener {
    void flingTop(int dy);
    void idle();
    void move(float dy);
    void scroll(int dy);
}
