/*
 * Tabs of the member area. HomeFragment passes their ordinals to setTab, for example Order is 1
 * and QA is 4, so reordering the constants changes which tab opens.
 */
package id.co.quasalix.myelevenia.home;

public enum TabPosition {
    Home,
    Order,
    Benefit,
    Favorite,
    QA
}
