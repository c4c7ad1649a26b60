/*
 * Feeds a Q&A entry's member name and report URL into the inherited report dialog; until setData
 * is called, both lookups return an empty string.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;

import id.co.quasalix.pdp.review.ReviewReportDialog;

public class QAReportDialog extends ReviewReportDialog{
    private QNAItemData qnaItemData;

    public QAReportDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setData(QNAItemData qnaItemData) {
        this.qnaItemData = qnaItemData;
    }

    @Override
    protected String getName() {
        return qnaItemData == null ? "" : qnaItemData.memNm;
    }


    @Override
    protected String getReportUrl() {
        return qnaItemData == null ? "" : qnaItemData.reportUrl;
    }
}
