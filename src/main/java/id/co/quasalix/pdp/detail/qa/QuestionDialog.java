/*
 * Reuses the product report dialog to submit a product question: onInitShow fills the form and the
 * category choices, report validates the input, and submit sends it through QAApi. The category
 * group, error views, subject input layout and progress view come from the parent dialog. The
 * product number must be set through setProductNumber before the user submits, because it is sent
 * as prdNo. Every server reply or error is shown in an alert whose OK button also closes this
 * dialog.
 */
package id.co.quasalix.pdp.detail.qa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.CheckBoxView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.pdp.report.ProductDetailReportDialog;
import id.co.quasalix.util.ConvertUtil;

public class QuestionDialog extends ProductDetailReportDialog {
    private String prdNo;
    private TextInputLayout contentInputLayout;
    private EditText etSubject;
    private EditText etContent;
    private CheckBoxView checkBox;

    //----------------------------------------------------------------
    public QuestionDialog(Context context, int theme) {
        super(context, theme);
    }

    //----------------------------------------------------------------
    public void setProductNumber(String prdNo){
        this.prdNo = prdNo;
    }

    //----------------------------------------------------------------
    @Override
    protected int getLayout() {
        return R.layout.dialog_review_qa;
    }

    //----------------------------------------------------------------
    @Override
    protected String getDialogTitle() {
        return "Tulis Pertanyaan";
    }

    @Override
    protected void onInitShow() {
        etSubject = (EditText) findViewById(R.id.etSubject);
        checkBox = (CheckBoxView) findViewById(R.id.checkBox);
        EditText etEmail = (EditText) findViewById(R.id.etEmail);
        etContent = (EditText) findViewById(R.id.etContent);
        contentInputLayout = (TextInputLayout) findViewById(R.id.contentInputLayout);

        MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
        if (mi != null && mi.isLogged()){
            // Pre-fills the email only for a logged-in member; otherwise the field keeps its
            // layout default.
            etEmail.setText(mi.memberInfo.email);
        }

        // Each option's code, 01 to 05, is what submit sends as qnaDtlsCd.
        radioGroupView.setValue(0, "01", "Produk");
        radioGroupView.setValue(1, "02", "Pengiriman");
        radioGroupView.setValue(2, "03", "Pengembalian/penukaran/pembatalan");
        radioGroupView.setValue(3, "04", "Penukaran/perubahan");
        radioGroupView.setValue(4, "05", "Dan lain-lain");

        checkBox.setText("Tidak Publikasikan");
    }

    //----------------------------------------------------------------
    @Override
    protected void report() {
        // Checks run in order (category, subject, content) and stop at the first failure, so each
        // tap raises at most one new error.
        Object selected = radioGroupView.getValue();
        tvReasonError.setVisibility(selected == null ? View.VISIBLE : View.GONE);
        if (selected != null){
            String subject = etSubject.getText().toString();
            if (subject.length() == 0){
                textInputLayout.setError("Judul tidak boleh kosong");
            }
            else if (subject.length() > 180){
                textInputLayout.setError("Judul tidak boleh melebihi 180 karakter.");
            }
            else {
                String content = etContent.getText().toString();
                if (content.length() == 0){
                    contentInputLayout.setError("Isi pertanyaan tidak boleh kosong");
                }
                else {
                    // Progress starts only after every check has passed.
                    hcpView.showAnimation();
                    submit(ConvertUtil.toString(selected), subject, content);
                }
            }
        }
    }

    private void submit(String qnaDtlsCd, String subject, String content) {
        QAApi api = new QAApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                alert(errorMsg);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // The cast assumes the API delivers a JSONResponse; any other type throws here.
                JSONResponse jo = (JSONResponse) response.json;
                // Status "1" means success; any other status shows the server's message.
                if ("1".equalsIgnoreCase(jo.status)){
                    alert("Pertanyaan anda berhasil dikirim! Tanggapan anda akan diinformasikan ke alamat email terdaftar");
                }
                else {
                    alert(jo.message);
                }
            }
        });
        // flag, brdInfoNo and brdInfoClfNo are fixed values; the rest come from the form and
        // prdNo.
        api.addParam("flag", "qnaInsert");
        api.addParam("brdInfoNo", "0");
        api.addParam("brdInfoClfNo", "");
        api.addParam("prdNo", prdNo);
        api.addParam("qnaDtlsCd", qnaDtlsCd);
        api.addParam("brdInfoSbjct", subject);
        api.addParam("brdInfoCont", content);
        // A selected checkbox sends secretYn "Y", otherwise "N".
        api.addParam("secretYn", checkBox.isSelected() ? "Y" : "N");
        api.execute();
    }

    //----------------------------------------------------------------
    private void alert(String msg){
        AlertDialog.Builder alertDlg = new AlertDialog.Builder(getContext());
        alertDlg.setTitle(getDialogTitle());
        alertDlg.setMessage(msg);
        alertDlg.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dismiss() here is QuestionDialog's own, so OK closes the question form as well
                // as the alert, on success and on error alike.
                dismiss();
            }
        });
        Dialog dialog = alertDlg.create();
        // Touching outside closes only the alert and leaves the form open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
