/*
 * Holds one option row as public fields: unset long fields read 0, while the Date and String
 * fields stay null until assigned.
 */
package id.co.quasalix.pdp.buy.options.api;

import java.util.Date;

public class ProductOptionBO {
    public Date createDt;
    public long createNo;
    public String dtlOptNm;
    public String entTypYn;
    public long memNo;
    public String optNm;
    public long optNo;
    public String prdExposeClfCd;
    public long prdNo;
    public long prrtRnk;
    public Date updateDt;
    public long updateNo;
    public String useYn;
}
