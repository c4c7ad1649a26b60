/*
 * Declaration order matters, because the ordinal is used as the pager page index and as the tab
 * extra in the intent.
 */
package id.co.quasalix.productuser;

public enum TabPosition {

    WISH_LIST,
    MY_VIEWS,
    SELLER_FAVORITE,
}
