/*
 * Groups option counts as longs, several String lists, a single ProductOptionStock and a list of
 * ProductOptionAdd. The upper-case field names must be matched exactly by any name-based mapping.
 */
package id.co.quasalix.pdp.buy.options.api;

import java.util.List;

public class ProductOption {
    public long OPTCNT;
    public String SELOPTTYP;
    public long SELOPTCNT;
    public List<String> OPTTYPLIST;
    public List<String> OPTNMLIST;
    public List<String> OPTDTLLIST;
    public List<String> OPTNOLIST;
    public ProductOptionStock NOTOPTSTOCK;
    public List<ProductOptionAdd> ADDPRODUCT;
}
