/*
 * Declares two callbacks: onSetImage with no arguments, and onSwipe taking an int direction.
 */
package id.co.quasalix.view;

public interface ZoomImageViewInterface {

	void onSetImage();

	void onSwipe(int direction);
}
