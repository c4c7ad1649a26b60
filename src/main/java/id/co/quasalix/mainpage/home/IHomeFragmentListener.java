/*
 * Callbacks from the home fragment to its host: home data about to be drawn, and the user choosing
 * exit in the offline dialog.
 */
package id.co.quasalix.mainpage.home;

public interface IHomeFragmentListener {
    void onMenuDataLoaded();
    void onClose();
}
