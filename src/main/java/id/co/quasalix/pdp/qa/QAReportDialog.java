/*
 * Adapts the review report dialog to a Q&A entry by supplying the entry's author name and report
 * URL. Until setData is called, both getters return an empty string.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;

import id.co.quasalix.pdp.review.ReviewReportDialog;

public class QAReportDialog extends ReviewReportDialog {
    private QNAItemData qnaItemData;

    public QAReportDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setData(QNAItemData qnaItemData) {
        this.qnaItemData = qnaItemData;
    }

    @Override
    protected String getName() {
        return this.qnaItemData == null ? "" : this.qnaItemData.memNm;
    }

    @Override
    protected String getReportUrl() {
        return this.qnaItemData == null ? "" : this.qnaItemData.reportUrl;
    }
}
