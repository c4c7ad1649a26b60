/*
 * One OPT_ITM_LIST row: an option value, its number and its stock quantity.
 */
package id.co.quasalix.pdp.buy.combine.api;

public class ProductOptionItm {
    public int optItemNo;
    public long stckQty;
    public String optValueNm;
    public int optValueNo;
}
