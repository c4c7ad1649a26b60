/*
 * Plain data for one question row; MyQNAHolder shows prdNm, imgUrl, memNm, createDt, brdInfoCont
 * and rplyCnt from it.
 */
package id.co.quasalix.myelevenia.qna;

public class MyQNAItem {
    public long prdNo;
    public String prdNm;
    public String imgUrl;
    public String selStatCd;
    public String memNm;
    public String createDt;
    public String brdInfoSbjct;
    public String brdInfoCont;
    public long orderNo;
    public long rplyCnt;
    public long brdInfoClfNo;
    public long brdInfoNo;
}
