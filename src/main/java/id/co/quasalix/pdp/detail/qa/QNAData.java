/*
 * Holds one page of Q&A entries with paging totals and a posting flag.
 */
package id.co.quasalix.pdp.detail.qa;

import java.util.List;

public class QNAData {
    public boolean isEnablePost;
    public List<QNAItemData> qnaInfoList;
    public int page;
    public long totalItems;
    public long totalPage;
}
