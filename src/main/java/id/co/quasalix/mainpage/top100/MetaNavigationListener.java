/*
 * Receives category picks and expand or collapse changes from the category panel.
 */
package id.co.quasalix.mainpage.top100;

public interface MetaNavigationListener {
    void onSelected(Top100Category item);
    void onExpand(boolean expand);
}
