/*
 * Callback fired when the floating menu's back-to-top button is tapped.
 */
package id.co.quasalix.base.floatingbutton;

public interface IMyFloatingActionMenuListener {

    void onBackToTop();

}
