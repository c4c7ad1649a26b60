/*
 * Purchase-grade record, held in GradeMember.buyGradeBo and filled by Gson when the grade response
 * is parsed. Every field is a public String except log, which is a LogMember. Counts and amounts
 * therefore arrive as text and have to be parsed before any arithmetic.
 */
package id.co.quasalix.myelevenia.grademember.api;

public class BuyGradeBo {
    public String num;
    public String memNO;
    public String buyGrdCd;
    public String realBuyCnt;
    public String realBuyAmt;
    public String nextGrdCd;
    public String nextBuyCnt;
    public String nextBuyAmt;
    public String thisMonthCnt;
    public String thisMonthAmt;
    public String threeMonthYN;
    public String lastMonthYN;
    public String buyCntSum;
    public String orderAmtSum;
    public String buyGrdCdNm;
    public String locale;
    public String benSeq;
    public String cpnCnt;
    public String grdSumDate;
    public String nowUrl;
    public String aspSiteCD;
    public String rowsCnt;
    public String startRowNum;
    public String endRowNum;
    public LogMember log;
    public String totalCount;
    public String buyRealGrdCd;
    public String cupnType;
}
