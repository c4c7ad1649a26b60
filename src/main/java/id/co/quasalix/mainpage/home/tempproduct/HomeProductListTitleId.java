/*
 * Identifiers for home product-list sections, which the title presenter switches on to pick a
 * "more" action.
 */
package id.co.quasalix.mainpage.home.tempproduct;

public enum HomeProductListTitleId {
    HOME_TOP_100,
    HOME_FASHION,
    HOME_GADGET,
    HOME_FOOD,
    HOME_HOBBY,
    HOME_MOKADO_SERVICE,
    HOME_GLOBAL,
    MOKADO_DEALS,
    EFAIR_DEALS,
    MY_ELEVENI_MY_VIEWS,
}
