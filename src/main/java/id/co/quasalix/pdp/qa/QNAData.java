/*
 * Gson-mapped Q&A list response; isEnablePost gates asking questions in QAView.
 */
package id.co.quasalix.pdp.qa;

import java.util.List;

public class QNAData {
    public List<QNAItemData> qnaInfoList;
    public long totalItems;
    public int page;
    public long totalPage;
    public String productNo;
    public String productName;

    public boolean isEnablePost;
}
