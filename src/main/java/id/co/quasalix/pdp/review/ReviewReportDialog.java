/*
 * Report form for one review, built on the product report dialog. It fills the heading with the
 * reviewer's name and seven reason options, then posts the chosen reason and text through
 * ReviewReportApi. setReviewData has to run before the form is shown, because the name and the
 * report target both come from the review. Success and failure both stop the progress animation
 * and end in a message box whose OK closes the whole report form.
 */
package id.co.quasalix.pdp.review;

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
    private ReviewData reviewData;

    public ReviewReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setReviewData(ReviewData reviewData) {
        this.reviewData = reviewData;
    }

    @Override
    protected void onInitShow() {
        tvProductName.setText(getName());

        // Indexes 0 to 6 each get a two-digit code and a label. The reason string that submit
        // receives is sent as contDclRsnCd.
        radioGroupView.setValue(0, "01", "Penyalahgunaan");
        radioGroupView.setValue(1, "02", "Iklan");
        radioGroupView.setValue(2, "03", "Tulisan Berulang");
        radioGroupView.setValue(3, "04", "Pornografi");
        radioGroupView.setValue(4, "05", "Pelanggaran Privasi");
        radioGroupView.setValue(5, "06", "SARA");
        radioGroupView.setValue(6, "07", "Alasan Lainnya");
    }

    protected String getName() {
        // Without a review, both getters return an empty string rather than null.
        return reviewData == null ? "" : reviewData.name;
    }

    protected String getReportUrl() {
        return reviewData == null ? "" : reviewData.reportUrl;
    }

    @Override
    protected void submit(String reason, String report) {
        // The report target is taken from the query string of the review's reportUrl. With an
        // empty URL, each of the three parameters comes back null.
        Uri uri = Uri.parse(getReportUrl());
        String contNo = uri.getQueryParameter("contNo");
        String contDclObjClfCd = uri.getQueryParameter("contDclObjClfCd");
        String contDclObjContCd = uri.getQueryParameter("contDclObjContCd");

        ReviewReportApi api = new ReviewReportApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                alert("Laporan sudah di terima.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();
                alert(message);
            }
        });
        api.addParam("contNo", contNo);
        api.addParam("contDclObjClfCd", contDclObjClfCd);
        api.addParam("contDclObjContCd", contDclObjContCd);
        api.addParam("dclSbjct", "Lapor");
        api.addParam("contSbjct", "null");
        api.addParam("refreshYn", "");
        api.addParam("contDclRsnCd", reason);
        api.addParam("dclCont", report);
        api.execute();
    }

    private void alert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("Laporkan Member");

        builder.setMessage(message);

        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dismiss() here resolves to the report dialog, not to the message box, so OK
                // closes the report form as well.
                dismiss();
            }
        });

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_review_member_report;
    }
}
