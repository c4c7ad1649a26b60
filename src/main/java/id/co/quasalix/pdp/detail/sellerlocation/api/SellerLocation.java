/*
 * Plain data holder with public fields that Gson fills as elements of
 * SellerLocationDetail.productStoreList. Each instance carries paging counters (rnum, totalCount,
 * start, end, page, limit), per-store identifiers and status codes, address text, and a distance
 * and coordinates stored as doubles.
 */
package id.co.quasalix.pdp.detail.sellerlocation.api;

public class SellerLocation {
    public int rnum;
    public int totalCount;
    public int start;
    public int end;
    public int page;
    public int limit;
    public String searchType;
    public String prdNos;
    public String strClfCd;
    public int strTmpltNo;
    public String strTmpltNm;
    public String strBaseYn;
    public int strDtlSeq;
    public String strStatCd;
    public String strDtlNm;
    public String useYn;
    public String strMailNo;
    public String addr;
    public int createNo;
    public String createDt;
    public int updateNo;
    public String updateDt;
    public int selMnbdNo;
    public int prdNo;
    public int prrtRnk;
    /**
     * Kept as a double next to distanceClsf.
     */
    public double distance;
    public String distanceClsf;
    public String aspSiteCD;
    public String nowUrl;
    public String strDtlAddr;
    public String strSearchNm;
    public double strLatNo;
    public double strLngNo;
    public String province;
    public String city;
    public String district;
    public String zipCode;
    public String locale;
}
