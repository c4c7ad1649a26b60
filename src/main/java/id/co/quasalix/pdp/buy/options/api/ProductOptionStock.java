/*
 * Holds one option-stock row as public fields. Most are Strings, with List fields for backtArr,
 * mixOptNos and a typed list of StockOptionCompositionBO entries, and every field stays null until
 * assigned.
 */
package id.co.quasalix.pdp.buy.options.api;

import java.util.List;

public class ProductOptionStock {
    public String addPrc;
    public String aspSiteCD;
    public List<String> backtArr;
    public String cnt;
    public String createDt;
    public String createNo;
    public String cupnRstQty;
    public String dtlOptNm;
    public String increaseQty;
    public String locale;
    public String mixDtlOptNm;
    public String mixOptNm;
    public String mixOptNo;
    public List<String> mixOptNos;
    public String nowUrl;
    public String optItemNo;
    /**
     * optItemNo1 to optItemNo5 are five fixed slots beside optItemNo rather than an array, so
     * there is no field for a sixth value. optValueNm and optValueNo follow the same five-slot
     * pattern below.
     */
    public String optItemNo1;
    public String optItemNo2;
    public String optItemNo3;
    public String optItemNo4;
    public String optItemNo5;
    public String optNm; //옵션 이름
    public String optNo; //옵션 번호/아이디
    public String optNoArr;
    public String optValueNm;	//옵션값명
    public String optValueNm1;
    public String optValueNm2;
    public String optValueNm3;
    public String optValueNm4;
    public String optValueNm5;
    public String optValueNo;	//옵션값번호
    public String optValueNo1;
    public String optValueNo2;
    public String optValueNo3;
    public String optValueNo4;
    public String optValueNo5;
    public String optWght; //옵션 무게
    public String prdImgNo;
    public String prdNo;
    public String prdStckNo;
    public String prdStckStatCd;
    public String prdWght;
    public String rn;
    public String selCnQty;
    public String selQty;
    public String sellerPrdCd;
    public String stckQty;
    /**
     * This untyped field is separate from the list on the next line, which holds
     * StockOptionCompositionBO entries. Nothing links the two, so one can be set while the other
     * stays null.
     */
    public Object stockOptionCompositionBO;
    public List<StockOptionCompositionBO> stockOptionCompositionBOList;
    public String tempIdxStr;
    public String tempStr;
    public String updateDt;
    public String updateNo;
}
