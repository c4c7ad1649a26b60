/*
 * Holds one stock-option composition row as public fields, with its options as a typed list of
 * ProductOptionBO. Unset longs read 0 and other fields null.
 */
package id.co.quasalix.pdp.buy.options.api;

import java.util.List;

public class StockOptionCompositionBO {
    public String createDt;
    public long createNo;
    public String dtlOptNm;
    public String entTypYn;
    public String optNm;
    public long optNo;
    public long prdNo;
    public long prdStckNo;
    public List<ProductOptionBO> productOptionBOList;
    public String updateDt;
    public long updateNo;
}
