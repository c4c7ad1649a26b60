/*
 * Receives a clicked tab's position and link from the tab view.
 */
package id.co.quasalix.mainpage.tab;

public interface IMainPageTabListener {
    public void onSelectedItem(int position, String link);
}
