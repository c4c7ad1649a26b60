/*
 * One combinable product; prices, weight and stock are kept as strings, as ProductListApi converts
 * them.
 */
package id.co.quasalix.pdp.buy.combine.api;

public class ProductListItem {
    public String finalDscPrc;
    public String selLimitQty;
    public String prdNo;
    public String selPrc;
    public String prdNm;
    public String prdWght;
    public String img;
    public String prdStckQty;
}
