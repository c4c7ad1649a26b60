/*
 * One entry of GradeMember.memBuyGradeList, filled by Gson. Like BuyGradeBo, every value except
 * log is a String. It has buyCnt, buyAmt and sumDate where BuyGradeBo has its real, next and
 * monthly figures.
 */
package id.co.quasalix.myelevenia.grademember.api;

public class MemberBuyGrade {
    public String num;
    public String memNO;
    public String buyGrdCd;
    public String buyCnt;
    public String buyAmt;
    public String buyCntSum;
    public String orderAmtSum;
    public String locale;
    public String benSeq;
    public String cpnCnt;
    public String nowUrl;
    public String aspSiteCD;
    public String rowsCnt;
    public String startRowNum;
    public String endRowNum;
    public LogMember log;
    public String totalCount;
    public String sumDate;
    public String cupnType;
}
