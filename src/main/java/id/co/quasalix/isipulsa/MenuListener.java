/*
 * Callback that PulseFullMenuView calls with the chosen item's index, 0 to 7.
 */
package id.co.quasalix.isipulsa;

public interface MenuListener {
    void onMenuSelected(int index);
}
