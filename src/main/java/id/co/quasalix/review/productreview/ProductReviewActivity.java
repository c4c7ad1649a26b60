/*
 * Runs the product review screen on top of the order review screen. initLayout ticks the
 * product-review checkbox, hides the confirmation point area and sets up a notes panel that slides
 * open and shut. In edit mode it also loads the stored review through ProductReviewEditApi and
 * fills the form from it. send requires a photo and a 50–200 character comment, then save posts a
 * multipart form through ProductReviewApi, to update when editing and insert otherwise. Subclasses
 * change labels and visibility through the get* hooks.
 */
package id.co.quasalix.review.productreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.review.orderreview.OrderReviewActivity;

import okhttp3.MultipartBody;

public class ProductReviewActivity extends OrderReviewActivity {

    /**
     * Read from the "isedit" extra. It decides whether the stored review is loaded and which
     * endpoint save posts to.
     */
    private boolean isEdit;
    /**
     * Filled only by fillInput from the loaded review, so it is null for a new review when save
     * sends it.
     */
    private String contNo;
    private View tvNotes;
    private View llNotes;
    /**
     * Both animations are built once in initLayout and reused on every toggle of the notes.
     */
    private Animation slideIn;
    private Animation slideOut;


    public static void show(Activity context, String param, boolean isedit) {
        Intent i = new Intent(context, ProductReviewActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("isedit", isedit);
        i.putExtra("param", param);
        context.startActivityForResult(i, 3520);
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        cbOrderReviewProduct.setChecked(true);
        findViewById(R.id.rlProductConfirmationPoint).setVisibility(View.GONE);
        findViewById(R.id.llProductReviewTopSection).setVisibility(View.VISIBLE);
        View llProductReviewNote = findViewById(R.id.llProductReviewNote);
        // The visibility comes from a hook, so ProductConfirmationActivity can hide this note by
        // returning GONE.
        llProductReviewNote.setVisibility(getReviewNotVisibility());
        tvNotes = findViewById(R.id.tvNotes);
        tvNotes.setOnClickListener(this);
        llNotes = findViewById(R.id.llNotes);
        // The panel's starting visibility follows tvNotes' selected state.
        llNotes.setVisibility(tvNotes.isSelected() ? View.VISIBLE : View.GONE);
        llNotes.setOnClickListener(this);

        slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        slideIn.setDuration(500);
        slideIn.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                // The panel is made visible when the slide begins so the sliding content can be
                // seen.
                llNotes.setVisibility(View.VISIBLE);
            }

            @Override public void onAnimationEnd(Animation animation) {
                // to ensure scroll to bottom work correctly. call it via 100ms delay.
                llNotes.postDelayed(() -> svConfirmationProduct.fullScroll(View.FOCUS_DOWN), 100);
            }

            @Override public void onAnimationRepeat(Animation animation) { }
        });


        slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        slideOut.setDuration(500);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                // The panel is hidden only when the slide-out ends; hiding it earlier would cut
                // the animation off.
                llNotes.setVisibility(View.GONE);
            }
            @Override public void onAnimationRepeat(Animation animation) { }
        });

        Intent intent = getIntent();
        // Without the extra, the method returns here, so the token line is not hidden by this
        // method. ProductConfirmationActivity hides it itself.
        if (intent.hasExtra("isedit") == false) return;
        this.isEdit = intent.getBooleanExtra("isedit", false);

        //token always hide
        findViewById(R.id.tvTokenGiven).setVisibility(View.GONE);

        if (isEdit == false) {
            return;
        }

        // Edit mode relabels the submit button and loads the stored review to pre-fill the form.
        tvOrderReviewConfirmation.setText(R.string.change);
        ProductReviewEditApi api = new ProductReviewEditApi(ProductReviewActivity.this,
                new ApiListener() {

                    @Override
                    public void apiListenerOnResponse(BaseApi apiBase, ApiResponse apiResponse) {
                        // docs is cast to ProductReview to match ProductReviewEditApi's Gson type.
                        ProductReview pr = (ProductReview) apiResponse.docs;

                        fillInput(pr);
                    }

                    @Override
                    public void apiListenerOnError(BaseApi apiBase, String errorMessage) {
                        hcpLoader.hideAnimation();
                        SimpleAlertDialog.show(ProductReviewActivity.this, getResources().getString(getHeaderTitle()), errorMessage);
                    }

                    @Override
                    public void apiListenerOnCached(BaseApi apiBase) {
                    }
                });
        // The order number, sequence and product number identify which review to load.
        api.setOrderNo(ordNo);
        api.setOrderSeq(ordSeq);
        api.setProductNo(prdNo);
        api.execute();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only tvNotes is handled here. Every other click, including llNotes, goes to the parent.
        if (id == R.id.tvNotes) {
            showNotes();
            return;
        }
        super.onClick(v);
    }

    private void showNotes() {
        // Each tap flips the selected state. The first tap selects it, shows the panel and slides
        // it in; the next tap slides it out, and slideOut hides it at the end.
        tvNotes.setSelected(!tvNotes.isSelected());
        if (tvNotes.isSelected()) {
            // The panel is made visible before the animation starts, so a panel that was GONE can
            // be drawn while it slides in.
            llNotes.setVisibility(View.VISIBLE);
            llNotes.startAnimation(slideIn);
        } else {
            llNotes.startAnimation(slideOut);
        }
    }

    @Override
    protected void send() {
        // The photo rule is checked first. After that the trimmed comment must be 50–200
        // characters, so 49 characters gets the minimum dialog and 201 gets the maximum dialog.
        if (ivOrderReview1.getTag() == null && ivOrderReview2.getTag() == null
                && ivOrderReview3.getTag() == null && ivOrderReview4.getTag() == null) {
            SimpleAlertDialog.show(ProductReviewActivity.this, R.string.order_review_title,
                    R.string.product_confirmation_empty_photo);
            return;
        }
        String comment = etProductReviewComment.getText().toString().trim();
        if (comment.length() == 0) {
            SimpleAlertDialog.show(ProductReviewActivity.this, R.string.order_review_title,
                    R.string.product_review_empty_comment);
            return;
        } else if (comment.length() < 50) {
            SimpleAlertDialog.show(ProductReviewActivity.this, R.string.order_review_title,
                    R.string.product_review_min_comment);
            return;
        } else if (comment.length() > 200) {
            SimpleAlertDialog.show(ProductReviewActivity.this, R.string.order_review_title,
                    R.string.product_review_max_comment);
            return;
        }

        save();
    }

    private void save() {
        hcpLoader.showAnimation();
        String comment = etProductReviewComment.getText().toString().trim();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("arrPrdNo", prdNo)
                .addFormDataPart("ordNo", ordNo)
                .addFormDataPart("ordPrdSeq", ordSeq)
                .addFormDataPart("prdNo", prdNo)
                .addFormDataPart("addPrdYn", (addPrdYn.length() == 0) ? "N" : addPrdYn)
                .addFormDataPart("contNo", CUtil.convertToString(contNo))
                .addFormDataPart("incPrdReviewYN", cbOrderReviewProduct.isChecked() ? "Y" : "N");
        // Images and the comment are always sent here, unlike the confirmation screen, where they
        // depend on the checkbox.
        buildUploadImage(builder);
        builder.addFormDataPart("cont_cont_clob", comment);
        MultipartBody body = builder.build();

        ProductReviewApi api = new ProductReviewApi(ProductReviewActivity.this, reviewListener);
        api.setRequestBody(body);
        // The update flag picks the update endpoint when editing and the insert endpoint
        // otherwise.
        api.setUpdate(isEdit);
        api.execute();
    }

    /**
     * The text and contNo are filled in every case. The photos are taken only when the loaded
     * review has an image list.
     */
    private void fillInput(ProductReview pr) {
        etProductReviewComment.setText(pr.content);
        this.contNo = pr.contNo;

        if (pr.img == null) return;

        // At most four images are loaded, and any extra URLs are ignored. Blank URLs are skipped
        // without using a slot, so ["", "a", "b"] puts a in the first view and b in the second.
        ImageView[] ivs  = new ImageView[] {ivOrderReview1, ivOrderReview2, ivOrderReview3, ivOrderReview4};
        int count = 0;

       for (String aUrl: pr.img) {
           String imgUrl = CUtil.convertToString(aUrl);
           if (imgUrl.length() == 0) continue;

           // The bound is checked before downloading, so a fifth non-blank URL stops the loop.
           if (count >= ivs.length) break;
            download(imgUrl, ivs[count]);

           count++;
        }
    }

    /**
     * Loads the image asynchronously. When it is ready, the bitmap becomes the view's tag, which
     * send treats as an attached photo, and the view's remove button is shown.
     */
    private void download(String url, ImageView v) {
        GlideImageView.loadImageUrl(ProductReviewActivity.this, url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // file name is the part of the url after the last slash
                int lastSlash = url.lastIndexOf("/");
                // For "a/b/c.jpg" the description is "c.jpg"; a URL with no slash is used whole.
                String contentDescription = lastSlash < 0 ? url : url.substring(lastSlash + 1);

                // The checkbox is ticked before the null checks, so it is ticked even when no
                // bitmap arrives.
                cbOrderReviewProduct.setChecked(true);
                // The inherited ivOrderViewLast is set to this callback's view first, because
                // getRemoveButton and the lines after it act on that field.
                ivOrderViewLast = v;
                if (ivOrderViewLast == null) return;
                if (resource == null) return;

                ivOrderViewLast.setContentDescription(contentDescription);
                ivOrderViewLast.setTag(resource);
                ivOrderViewLast.setImageBitmap(resource);
                ivOrderViewLast.setScaleType(ImageView.ScaleType.CENTER_CROP);

                ImageView ivRemove = getRemoveButton(ivOrderViewLast);
                if (ivRemove == null) return;
                ivRemove.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getHeaderTitle() {
        return R.string.product_review_title;
    }

    @Override
    protected int getReviewInputHint() {
        return R.string.product_review_input_hint;
    }

    @Override
    protected int getOrderReviewTopSectionVisibility() {
        return View.GONE;
    }

    protected int getReviewNotVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected int getUploadImageTitle() {
        return R.string.product_review_upload_image_title;
    }

    @Override
    protected boolean getPoint() {
        // Returns false here, while ProductConfirmationActivity returns true.
        return false;
    }
}
