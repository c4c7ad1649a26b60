/*
 * Shows one of the member's questions with its details, built on the reply screen it extends, and
 * posts a follow-up question from it. getAPI fetches the details from the member-specific
 * endpoint. submitQNA first obtains the member number, either from cached biodata or from a fresh
 * BiodataApi call, before doSubmitQNA posts the text. Each failure path and the post's success
 * stop the progress view and re-enable the submit button, and a successful post reloads the
 * details.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.qa.QAReplyActivity;
import id.co.quasalix.pdp.qa.QNAItemData;

public class MyQNADetailActivity extends QAReplyActivity {

    /**
     * Does nothing when qnaItemData is null. Both objects travel as JSON strings in the intent
     * extras, under their own names.
     */
    public static void open( Context context, QNAItemData qnaItemData, ProductDetailData productDetailData){
        if ( qnaItemData == null){
            return;
        }

        Intent intent = new Intent(context, MyQNADetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("qnaItemData", new Gson().toJson(qnaItemData));
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        context.startActivity(intent);
    }

    @Override
    protected void getAPI( int page) {
        MyQNADetailApi myQNADetailApi = new MyQNADetailApi(this, apiListener);

        // The question id and product number come from the inherited qnaItemData and
        // productDetailData fields, and the page is the one passed in.
        myQNADetailApi.addParam("brdInfoNo", Long.toString(this.qnaItemData.id));
        myQNADetailApi.addParam("prdNo", productDetailData.prdNo);
        myQNADetailApi.addParam("page", Integer.toString(page));

        myQNADetailApi.execute();
    }

    @Override
    protected void submitQNA( String content, final String contentOrig) {
        BiodataDetail biodataDetail = AppData.getInstance(this).getBiodataDetail();
        if ( biodataDetail != null && biodataDetail.details != null){
            doSubmitQNA(contentOrig, biodataDetail.details.memNO);
        } else {
            BiodataApi biodataApi = new BiodataApi(this, new ApiListener() {
                @Override
                public void apiListenerOnError(BaseApi api, String message) {
                    // On failure, stops progress and re-enables submit; the input is kept so the
                    // member can retry.
                    hcpView.hideAnimation();
                    llSubmit.setEnabled(true);
                    SimpleAlertDialog.show(MyQNADetailActivity.this, "", message);
                }

                @Override
                public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                    BiodataDetail biodataDetail = (BiodataDetail) apiResponse.docs;
                    doSubmitQNA(contentOrig, biodataDetail.details.memNO);
                }

                @Override
                public void apiListenerOnCached(BaseApi api) {

                }
            });
            biodataApi.execute();
        }

    }

    /**
     * Posts the follow-up as a non-secret entry tied to the original question. brdInfoNo is left
     * empty, while both the root and parent ids are set to the question's id.
     */
    private void doSubmitQNA( final String contentOrig, String memNO) {

        MyQNAPost myQNAPost = new MyQNAPost( this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();
                llSubmit.setEnabled(true);
                SimpleAlertDialog.show(MyQNADetailActivity.this, "", message);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                hcpView.hideAnimation();
                llSubmit.setEnabled(true);
                etReply.setText("");
                // The details reload, the focus clearing and the keyboard hiding run only from the
                // success alert's click callback.
                SimpleAlertDialog.show(MyQNADetailActivity.this, "", "Pertanyaan Anda berhasil dikirim! Tanggapan Anda akan diinformasikan ke alamat email terdaftar", (dialog, which) -> {
                    loadData(true);

                    etReply.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null, so the keyboard is hidden only when a
                    // manager is available.
                    if ( imm != null){
                        imm.hideSoftInputFromWindow(etReply.getWindowToken(), 0);
                    }
                });

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });

        myQNAPost.addParam("memNo", memNO);
        myQNAPost.addParam("brdInfoNo", "");
        myQNAPost.addParam("qnaDtlsCd", "01");
        myQNAPost.addParam("flag", "myPrdQna");
        myQNAPost.addParam("brdInfoNoRoot", Long.toString(this.qnaItemData.id));
        myQNAPost.addParam("hgrnkBrdInfoNo", Long.toString(this.qnaItemData.id));
        // The product number is used both as the board classification and as prdNo, and the
        // product name as the subject.
        myQNAPost.addParam("brdInfoClfNo", productDetailData.prdNo);
        myQNAPost.addParam("prdNo", productDetailData.prdNo);
        myQNAPost.addParam("brdInfoSbjct", productDetailData.prdNm);
        myQNAPost.addParam("secretYn", "N");
        myQNAPost.addParam("brdInfoCont", contentOrig, false);

        myQNAPost.execute();
    }

    @Override
    protected boolean isPaging() {
        return false;
    }
}
