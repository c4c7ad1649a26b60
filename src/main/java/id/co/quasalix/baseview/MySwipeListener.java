/*
 * Callback for a pointer's movement and its release, where release also carries a time.
 */
package id.co.quasalix.baseview;

public interface MySwipeListener {
    void onMouseMove(float x, float y);

    void onMouseUp(float x, float y, long time);
}
