/*
 * Dialog for composing a question about a product. init builds a spinner with two choices, Publik
 * and Private, and wires the cancel and submit buttons once the dialog is shown. Submit trims the
 * text, rejects empty input and then posts QAPostApi with the product number and name, the text, a
 * secrecy flag and the member's email. A status of "1" shows a success alert whose OK button calls
 * the listener and closes the dialog; any other status or an error shows an alert whose OK button
 * only closes it. setData and setListener must be called before the user submits, because submit
 * reads the product and success calls the listener.
 */
package id.co.quasalix.pdp.qa;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.baseview.dialog.PresenterDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class QuestionDialog extends BaseDialog {
    private HCustomProgressbar hcpView;
    private View llCancel;

    private EditText editText;
    private View llSubmit;
    private Spinner spinnerDisplay;

    private ProductDetailData productDetailData;

    private QAAddListener listener;

    public QuestionDialog(Context context) {
        super(context);
    }

    public QuestionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected QuestionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
    }

    public void setListener(QAAddListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init() {
        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        llCancel = findViewById(R.id.llCancel);

        editText = (EditText) findViewById(R.id.editText);
        llSubmit = findViewById(R.id.llSubmit);

        // The order matters: position 0 maps to secretYn "N" and any other position maps to "Y"
        // when the question is submitted.
        final String[] items = new String[]{"Publik", "Private"};
        // The adapter overrides getView to reuse recycled rows through a ViewHolder stored in the
        // view tag. Each row shows the label with an icon.
        ArrayAdapter adapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_qna_display, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    convertView = inflater.inflate(R.layout.adapter_qna_display, null);

                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.textView = (TextView) convertView.findViewById(R.id.textView);
                    viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);

                    convertView.setTag(viewHolder);
                }

                String item = getItem(position);
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.textView.setText(item);
                // The comparison ignores case, so only the "Publik" entry gets the public icon and
                // every other entry gets the private one.
                viewHolder.imageView.setImageResource("publik".equalsIgnoreCase(item) ? R.drawable.ic_qna_public : R.drawable.ic_qna_private);
                return convertView;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown entries reuse the same row view, so the open list looks the same as the
                // closed spinner.
                return getView(position, convertView, parent);
            }
        };

        spinnerDisplay = (Spinner) findViewById(R.id.spinnerDisplay);
        spinnerDisplay.setAdapter(adapter);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The progress indicator is hidden each time the dialog is shown; it is only
                // turned on while a submit is in flight.
                hcpView.hideAnimation();

                viewDataBinding.setVariable(6, new PresenterDialog(QuestionDialog.this));

                llCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });

                llSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes whitespace-only input count as empty, so it hits the
                        // alert below instead of being posted.
                        final String content = editText.getText().toString().trim();

                        if (content.length() == 0) {
                            SimpleAlertDialog.show(getContext(), "", "Isi pertanyaan tidak boleh kosong");
                            return;
                        }

                        hcpView.showAnimation();
                        // Disabling submit blocks duplicate posts while the request is pending;
                        // both callbacks enable it again.
                        llSubmit.setEnabled(false);

                        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                        // Each link in the chain is null-checked, so a missing member record or
                        // email sends an empty string instead of failing.
                        String mailId = (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.email != null) ? memberInfo.memberInfo.email : "";
                        QAPostApi qnaPostApi = new QAPostApi(getContext(), new ApiListener() {
                            @Override
                            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                                hcpView.hideAnimation();
                                llSubmit.setEnabled(true);

                                // The text is cleared after both success and failure, so a failed
                                // question must be typed again.
                                editText.setText("");

                                JSONResponse jsonResponse = (JSONResponse) apiResponse.json;
                                // Comparing "1".equalsIgnoreCase(...) also returns false for a
                                // null status, so a missing status takes the error path with the
                                // server's message.
                                boolean isSuccess = "1".equalsIgnoreCase(jsonResponse.status);
                                if (isSuccess) {
                                    success("Pertanyaan Anda berhasil dikirim! Tanggapan Anda akan diinformasikan ke alamat email terdaftar");
                                } else {
                                    error(jsonResponse.message);
                                }
                            }

                            @Override
                            public void apiListenerOnError(BaseApi api, String errorMessage) {
                                hcpView.hideAnimation();
                                llSubmit.setEnabled(true);

                                editText.setText("");

                                error(errorMessage);
                            }

                            @Override
                            public void apiListenerOnCached(BaseApi api) {

                            }
                        });
                        qnaPostApi.addParam("flag", "qnaInsert");
                        qnaPostApi.addParam("prdNo", productDetailData.prdNo);
                        qnaPostApi.addParam("brdInfoSbjct", productDetailData.prdNm);
                        qnaPostApi.addParam("brdInfoCont", content, false);
                        // The selected position becomes the secrecy flag, for example Private at
                        // position 1 sends "Y".
                        qnaPostApi.addParam("secretYn", spinnerDisplay.getSelectedItemPosition() == 0 ? "N" : "Y");
                        qnaPostApi.addParam("mailId", mailId, false);
                        qnaPostApi.addParam("brdInfoNo", "0");
                        qnaPostApi.addParam("brdInfoClfNo", "");

                        qnaPostApi.execute();
                    }
                });
            }
        });
    }

    /**
     * OK on the error alert also closes the question dialog, so a failed submit ends the form
     * instead of returning to it.
     */
    private void error(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage(message);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                QuestionDialog.this.dismiss();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void success(String message) {
        // When SimpleAlertDialog.isValidContext rejects the context, no alert is shown, the
        // listener is not called and the question dialog stays open.
        if (SimpleAlertDialog.isValidContext(getContext()) == false) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage(message);
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is called before dismissing, which lets QAView reset its loaded
                // flag and fetch the list again.
                listener.onAdded();
                QuestionDialog.this.dismiss();
            }
        });
        Dialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_review_qa;
    }

    /**
     * Caches a row's label and icon views in the view tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView textView;
        ImageView imageView;
    }
}
