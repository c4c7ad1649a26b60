/*
 * Dialog for reporting a product: it shows the product name, offers reason choices and a text box,
 * and validates both. It then sends the report and shows the server's verdict in an alert.
 * setProduct must be called before the dialog shows, because onShow fills the name and choices
 * from that data. Each show resets the progress bar and the reason error and wires the submit
 * button. report validates the input, submit runs ProductDetailReportApi, and alert closes this
 * dialog when its OK is pressed.
 */
package id.co.quasalix.pdp.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.baseview.radiobutton.RadioGroupView;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class ProductDetailReportDialog extends BaseDialog implements DialogInterface.OnShowListener{

    protected HCustomProgressbar hcpView;
    protected View tvReasonError;
    protected TextView tvProductName;
    protected RadioGroupView radioGroupView;
    protected TextInputLayout textInputLayout;
    private EditText etReport;
    /**
     * Set through setProduct, read when the dialog shows and again when sending.
     */
    private ProductDetailData productDetailData;

    public ProductDetailReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void init() {
        hcpView = findViewById(R.id.hcpView);
        tvReasonError = findViewById(R.id.tvReasonError);
        tvProductName = findViewById(R.id.tvProductName);
        radioGroupView = findViewById(R.id.radioGroupView);
        etReport = findViewById(R.id.etReport);
        textInputLayout = findViewById(R.id.textInputLayout);

        setOnShowListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_product_detail_report;
    }

    public void setProduct(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        hcpView.hideAnimation();
        tvReasonError.setVisibility(View.GONE);
        // Binds a PresenterDialog wrapping this dialog into the layout's data binding under
        // variable id 6.
        viewDataBinding.setVariable(6, new PresenterDialog(this));
        findViewById(R.id.tvSubmit).setOnClickListener(view -> report());
        onInitShow();
    }

    protected void onInitShow() {
        // Without product data the name and the reason choices stay unset.
        if(productDetailData == null) return;
        tvProductName.setText(productDetailData.prdNm);
        // Each choice pairs an index, the code sent as rptRsnCd and the label shown; for example,
        // picking the first option sends "01".
        radioGroupView.setValue(0,"01", "Produk palsu");
        radioGroupView.setValue(1,"02", "Konten dewasa tanpa pembatasan");
        radioGroupView.setValue(2,"03", "Konten SARA");
        radioGroupView.setValue(3,"04", "Penjualan tanpa izin");
        radioGroupView.setValue(4,"05", "Kategori senjata");
    }

    private void report() {
        Object data = radioGroupView.getValue();
        // A null value means no reason was picked, so the reason error shows and the method stops
        // before the text check.
        tvReasonError.setVisibility(data == null ? View.VISIBLE : View.GONE);
        if(data == null) return;

        String report = etReport.getText().toString();
        // Length counts chars without trimming, so 1 to 300 are accepted: 301 characters sets the
        // limit error, while text of only spaces passes.
        if(report.length() == 0) {
            textInputLayout.setError("Silahkan tulis pesan laporan");
            return;
        } else if(report.length() > 300) {
            textInputLayout.setError("Hanya dapat menulis 300 karakter.");
            return;
        }

        // Clearing the error first keeps an old message from staying on a corrected entry while
        // the request runs.
        textInputLayout.setError(null);
        hcpView.showAnimation();
        submit(ConvertUtil.toString(data), report);
    }

    protected void submit(String reason, String report) {
        ProductDetailReportApi api = new ProductDetailReportApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi base) {

            }

            @Override
            public void apiListenerOnError(BaseApi base, String message) {
                // On error the spinner stops and the message goes to the same alert, which also
                // closes this dialog.
                hcpView.hideAnimation();
                alert(message);

            }

            @Override
            public void apiListenerOnResponse(BaseApi base, ApiResponse response) {
                JSONResponse jsonResponse = (JSONResponse) response.json;
                // Result maps to a message: "00" thanks the user, "212" says this product was
                // already reported, "1" says five reports were already made today, and any other
                // code is shown after "Unknown response: ".
                hcpView.hideAnimation();

                String message;
                if("00".equalsIgnoreCase(jsonResponse.Result)) {
                    message = "Terima kasih atas laporan Anda";
                } else if("212".equalsIgnoreCase(jsonResponse.Result)) {
                    message = "Anda telah melaporkan produk ini sebelumnya";
                } else if("1".equalsIgnoreCase(jsonResponse.Result)) {
                    message = "Hari ini Anda telah melaporkan produk sebanyak 5 kali.";
                } else {
                    message = "Unknown response: " + jsonResponse.Result;
                }

                alert(message);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("prdNm", productDetailData.prdNm);
        api.addParam("rptRsnCd", reason);
        api.addParam("rptRsnDtls", report);
        api.execute();
    }

    private void alert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Laporkan Produk");
        builder.setMessage(message);
        // Pressing OK dismisses the report dialog behind the alert, after success and failure
        // alike.
        builder.setNegativeButton(R.string.ok, (dialogInterface, i) ->
        {
            dismiss();
        });
        Dialog dialog = builder.create();
        // Touching outside closes only the alert, leaving the report dialog open.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
