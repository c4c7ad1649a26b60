/*
 * Specializes the product report dialog to report a review's author: onInitShow fills in the name
 * and seven reason choices, and submit turns the chosen reason code and free text into a
 * ReviewReportApi call. setReviewData must be called before show, because both steps read
 * reviewData; onInitShow skips setup when it is null, while submit assumes it is set. The report
 * identifiers come from query parameters of the review's reportUrl. Each outcome, success or
 * error, appears in an alert whose OK button also closes this dialog.
 */
package id.co.quasalix.pdp.detail.review;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.pdp.report.ProductDetailReportDialog;

public class ReviewReportDialog extends ProductDetailReportDialog {
    /**
     * Review being reported; supplies the displayed name and the reportUrl whose query holds the
     * content identifiers.
     */
    private ReviewData reviewData;
    public ReviewReportDialog(Context context, int theme) {
        super(context, theme);
    }
    public void setReviewData(ReviewData reviewData) {
        this.reviewData = reviewData;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_review_member_report;
    }
    @Override
    protected String getDialogTitle() {
        return "Laporkan Member";
    }
    @Override
    protected void onInitShow() {
        if(reviewData != null) {
            tvProductName.setText(reviewData.name);
            // Seven choices, indexes 0 to 6, each paired with a two-digit reason code from "01" to
            // "07" and an Indonesian label.
            radioGroupView.setValue(0, "01", "Penyalahgunaan");
            radioGroupView.setValue(1, "02", "Iklan");
            radioGroupView.setValue(2, "03", "Tulisan Berulang");
            radioGroupView.setValue(3, "04", "Pornografi");
            radioGroupView.setValue(4, "05", "Pelanggaran Privasi");
            radioGroupView.setValue(5, "06", "SARA");
            radioGroupView.setValue(6, "07", "Alasan Lainnya");
        }
    }
    @Override
    protected void submit(String reason, String report) {
        // getQueryParameter returns null when a parameter is absent, and that null is added to the
        // request as is; a non-hierarchical URL makes it throw instead.
        Uri uri = Uri.parse(reviewData.reportUrl);
        String contNo = uri.getQueryParameter("contNo");
        String contDclObjClfCd = uri.getQueryParameter("contDclObjClfCd");
        String contDclObjContCd = uri.getQueryParameter("contDclObjContCd");
        // Both result callbacks stop the inherited progress animation and then show an alert; the
        // cached callback does nothing.
        ReviewReportApi api = new ReviewReportApi(getContext(), new ApiListener(){
            @Override
            public void apiListenerOnError(BaseApi api, String e) {
                hcpView.hideAnimation();
                alert(e);
            }
            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                alert("Laporan sudah di terima.");
            }
        });
        api.addParam("contNo", contNo);
        api.addParam("contDclObjClfCd", contDclObjClfCd);
        api.addParam("contDclObjContCd", contDclObjContCd);
        // Fixed fields sent with every report: a subject, the literal text "null" and an empty
        // refresh flag.
        api.addParam("dclSbjct", "Lapor");
        api.addParam("contSbjct", "null");
        api.addParam("refreshYn", "");
        // reason is the selected two-digit code and report is the user's free text.
        api.addParam("contDclRsnCd", reason);
        api.addParam("dclCont", report);
        api.execute();
    }
    /**
     * Pressing OK dismisses this report dialog as well as the alert, while tapping outside closes
     * only the alert.
     */
    private void alert(String msg) {
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(getContext());
        alertDlg.setTitle("Laporkan Member");
        alertDlg.setMessage(msg);
        alertDlg.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        Dialog dialog = alertDlg.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
