/*
 * Option lists of one option block; each stays null when its key is absent.
 */
package id.co.quasalix.pdp.buy.combine.api;

import java.util.List;

public class ProductOptionList {
    public List<ProductOptionItm> OPT_ITM_LIST;
    public List<ProductOptionOpt1> OPT1_LIST;
    public List<ProductOptionItem> OPT_ITEM_LIST;
}
