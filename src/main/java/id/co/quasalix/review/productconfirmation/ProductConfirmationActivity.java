/*
 * Runs the order-confirmation review screen on top of the product review screen. It reuses the
 * parent layout, but starts with the product-review checkbox unchecked, shows the point area and
 * hides the token and header views. send checks the order comment and, only when the checkbox is
 * ticked, the photos and product comment. save then posts one multipart form through
 * ProductConfirmationApi, whose result goes to the inherited reviewListener. On success the screen
 * closes, opens the success popup and starts a MyQuasalixApi refresh.
 */
package id.co.quasalix.review.productconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import id.co.quasalix.R;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.MyQuasalixApi;
import id.co.quasalix.review.productreview.ProductReviewActivity;

import okhttp3.MultipartBody;

public class ProductConfirmationActivity extends ProductReviewActivity {

    /**
     * Opens this screen with request code 3520 and passes the caller's string under "param". No
     * "isedit" extra is added, so the parent initLayout stops before its edit-mode loading.
     */
    public static void show(Activity context, String param) {
        Intent i = new Intent(context, ProductConfirmationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("param", param);
        context.startActivityForResult(i, 3520);
    }

    @Override
    protected void initLayout() {
        // The parent runs first and ticks the checkbox and hides rlProductConfirmationPoint, so
        // the next lines must come after it to reverse both.
        super.initLayout();

        cbOrderReviewProduct.setChecked(false);
        findViewById(R.id.rlProductConfirmationPoint).setVisibility(View.VISIBLE);

        findViewById(R.id.tvTokenGiven).setVisibility(View.GONE);
        findViewById(R.id.tvOrderReviewHeader).setVisibility(View.GONE);
        findViewById(R.id.llOrderReviewSubHeader).setVisibility(View.GONE);
        findViewById(R.id.llOrderReviewSubHeader1).setVisibility(View.GONE);

        // The scroll is posted so it runs after the view is laid out. An immediate fullScroll
        // could act before the content has a size.
        svConfirmationProduct.post(() -> svConfirmationProduct.fullScroll(ScrollView.FOCUS_UP));
    }

    @Override
    protected void send() {
        // Lengths are measured after trimming, so "  good  " counts as 4 characters and gets the
        // minimum-length dialog.
        String comment = etOrderReviewComment.getText().toString().trim();

        if (comment.length() == 0) {
            SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_empty_comment);
            return;
        } else if (comment.length() < 5) {
            SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_min_comment);
            return;
        } else if (comment.length() > 200) {
            SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_max_comment);
            return;
        } else if (cbOrderReviewProduct.isChecked()) {
            // A photo counts as attached when its ImageView tag is non-null. The parent's download
            // sets the tag to the loaded bitmap.
            if (ivOrderReview1.getTag() == null && ivOrderReview2.getTag() == null && ivOrderReview3.getTag() == null && ivOrderReview4.getTag() == null) {
                SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_empty_photo);
                return;
            }
            // The same variable now holds the product comment. Only the empty and
            // under-50-character checks apply to it here.
            comment = etProductReviewComment.getText().toString().trim();

            if (comment.length() == 0) {
                SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_empty_photo_comment);
                return;
            } else if (comment.length() < 50) {
                SimpleAlertDialog.show(ProductConfirmationActivity.this, R.string.order_review_title, R.string.product_confirmation_min_photo_comment);
                return;
            }
        }

        save();
    }

    private void save() {
        // The loader is shown before the request is built. It is hidden through the listener path,
        // not in this method.
        hcpLoader.showAnimation();
        String comment = etOrderReviewComment.getText().toString().trim();
        String commentProduct = etProductReviewComment.getText().toString().trim();

        // prdNo fills both arrPrdNo and prdNo. An empty addPrdYn is sent as "N". The old and new
        // face values for product and delivery go as separate fields.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("arrPrdNo", prdNo)
                .addFormDataPart("ordNo", ordNo)
                .addFormDataPart("ordPrdSeq", ordSeq)
                .addFormDataPart("prdNo", prdNo)
                .addFormDataPart("addPrdYn", (addPrdYn.length() == 0) ? "N" : addPrdYn)
                .addFormDataPart("prdEvlPnt", oldProductFaceValue)
                .addFormDataPart("newPrdEvlPnt", newProductFaceValue)
                .addFormDataPart("dealEvlPnt", oldDeliveryFaceValue)
                .addFormDataPart("newDealEvlPnt", newDeliveryFaceValue)
                .addFormDataPart("dtlCont", comment)
                .addFormDataPart("incPrdReviewYN", cbOrderReviewProduct.isChecked() ? "Y" : "N");
        // Images and the product comment are added only when the checkbox is ticked, which matches
        // the rules enforced in send.
        if (cbOrderReviewProduct.isChecked()) {
            buildUploadImage(builder);
            builder.addFormDataPart("cont_cont_clob", commentProduct);
        }
        MultipartBody body = builder.build();

        // The body must be set before execute, because getPostBody returns whatever setRequestBody
        // stored.
        ProductConfirmationApi api = new ProductConfirmationApi(ProductConfirmationActivity.this, reviewListener);
        api.setRequestBody(body);
        api.execute();
    }

    /**
     * The success popup is started from this activity after finish() is called. MyQuasalixApi is
     * then run to refresh its data.
     */
    @Override
    protected void showSuccessMessage(String message, String detailMessage) {
        finish();
        ProductConfirmationSuccessActivity.show(ProductConfirmationActivity.this, message, detailMessage);
        // A null listener is passed, so nothing here reacts to the result of this refresh.
        new MyQuasalixApi(ProductConfirmationActivity.this, null).execute(true);
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.order_review_title;
    }

    @Override
    protected int getReviewInputHint() {
        return R.string.product_confirmation_review_hint;
    }

    @Override
    protected int getOrderReviewTopSectionVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected int getReviewNotVisibility() {
        return View.GONE;
    }

    @Override
    protected int getUploadImageTitle() {
        return R.string.review_add_image_txt;
    }

    /**
     * Returns true where the parent returns false; this is the flag that separates the
     * confirmation flow.
     */
    @Override
    protected boolean getPoint() {
        return true;
    }

    @Override
    protected int getRejectedCommentDesc() {
        return R.string.product_confirmation_comment_rasis;
    }
}
