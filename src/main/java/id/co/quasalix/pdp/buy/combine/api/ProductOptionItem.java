/*
 * Name and number of one option, read from an OPT_ITEM_LIST entry.
 */
package id.co.quasalix.pdp.buy.combine.api;

public class ProductOptionItem {
    public String optItemNm;
    public int optItemNo;
}
