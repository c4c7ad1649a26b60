/*
 * One OPT1_LIST row, like ProductOptionItm with an added weight.
 */
package id.co.quasalix.pdp.buy.combine.api;

public class ProductOptionOpt1 {
    public int optItemNo;
    public long stckQty;
    public String optValueNm;
    public int optValueNo;
    public int optWght;
}
