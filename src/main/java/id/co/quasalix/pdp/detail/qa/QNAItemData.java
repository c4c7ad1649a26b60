package id.co.quasalix.pdp.detail.qa;

public class QNAItemData {
    public long	id ; //				qna identifier
    public String content;// 				qna content
    public long	prdNo; //			product no
    public boolean	isPrivate;//	private info
    public String memNm; //		member name
    public String createDt;//		create date
    public String url; //			product qna board url
    public boolean	isSeller;//	is seller reply?
    public String reportUrl;

    /**
     * Copies every field except id, so this object keeps its own identifier; o must not be null.
     */
    public void copy(QNAItemData o) {
        content = o.content;
        prdNo = o.prdNo;
        isPrivate = o.isPrivate;
        memNm = o.memNm;
        createDt = o.createDt;
        url = o.url;
        isSeller = o.isSeller;
        reportUrl = o.reportUrl;
    }
}
