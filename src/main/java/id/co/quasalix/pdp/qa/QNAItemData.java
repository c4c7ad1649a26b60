/*
 * Holds one parsed Q&A entry. copy overwrites every field except id from another entry, so the
 * target keeps its own id.
 */
package id.co.quasalix.pdp.qa;

public class QNAItemData {
    public String url;
    public String content;

    public long prdNo;

    public boolean isPrivate;

    public long id;

    public String memNm;

    public String createDt;

    public boolean isSeller;

    public String reportUrl;

    public void copy(QNAItemData qnaItemData) {
        this.content = qnaItemData.content;
        this.prdNo = qnaItemData.prdNo;

        this.isPrivate = qnaItemData.isPrivate;

        this.memNm = qnaItemData.memNm;
        this.createDt = qnaItemData.createDt;

        this.url = qnaItemData.url;

        this.isSeller = qnaItemData.isSeller;
        this.reportUrl = qnaItemData.reportUrl;
    }
}
