/*
 * Shows a star-rating prompt and routes the user by the score they pick. The static show method
 * uses cached UserData to decide whether to open it. init wires the views; touches on the rating
 * image pick one of five star images. One second after the last touch, the dialog switches to a
 * store-review panel for four or five stars, or to a feedback panel for one to three. The first
 * message and the store thank-you text come from RatingDialogApi and are read back from AppData,
 * and choosing the store review sets UserData.rating, which stops later prompts.
 */
package id.co.quasalix.appfeedback.rating;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.appfeedback.AppFeedbackActivity;
import id.co.quasalix.baseview.dialog.BaseDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.QuasalixUtil;

public class RatingDialog extends BaseDialog {
    /**
     * Divisor for skipRating; at 1 every count is a multiple of it, so each call to show while
     * rating is false opens the dialog.
     */
    private static final int RatingSkip = 1;
    private ImageView ivRating;
    private TextView tvSubTitle, tvMessage, tvThanksGoogle;
    private View tvFeedbackMessage, llFeedback, llReview;
    /**
     * Set once a score is committed by the delayed runnable; while true, touches are ignored and
     * back returns to the rating step.
     */
    private boolean choosen;
    /**
     * The pending commit for the latest touch, kept so a newer touch can cancel it.
     */
    private Runnable runnable;
    private View tvThanks;
    /**
     * Only read in init; when set by then, the dialog opens straight on this thank-you text and
     * skips the rating step.
     */
    private String thxMessage;

    /**
     * Reads or creates UserData and, unless the user has already reviewed, counts this prompt and
     * saves the count before deciding to show, so the counter advances even when the dialog stays
     * hidden.
     */
    public static void show(Context context) {
        UserData userData = AppData.getInstance(context).getUserData();
        if(userData == null)
            userData = new UserData();

        if(!userData.rating) {
            boolean show = userData.skipRating % RatingSkip == 0;
            userData.skipRating++;
            AppData.getInstance(context).setUserData(userData);
            if(show) {
                // Kept in the static field.
                dialog = new RatingDialog(context, R.style.Theme_ConfirmDialog);
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    private static RatingDialog dialog;

    public RatingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_rating;
    }

    @Override
    protected void init() {
        tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
        tvThanks = findViewById(R.id.tvThanks);
        tvThanks.setVisibility(View.GONE);
        llReview = findViewById(R.id.llReview);
        llReview.setVisibility(View.GONE);
        tvThanksGoogle = (TextView) findViewById(R.id.tvThanksGoogle);
        tvThanksGoogle.setVisibility(View.GONE);
        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvGoogleReview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without connectivity only an alert is shown; the dialog stays as it is and no
                // review is recorded.
                if(QuasalixUtil.isConnectivity(getContext())) {
                    openApp(getContext().getPackageName(), "market://details?id="+getContext().getPackageName(),
                            "http://play.google.com/store/apps/details?id="+getContext().getPackageName());

                    ivRating.setVisibility(View.GONE);
                    llReview.setVisibility(View.GONE);
                    tvThanksGoogle.setVisibility(View.VISIBLE);
                    // Cleared so that back now closes the dialog instead of resetting to the
                    // rating view.
                    choosen = false;
                    UserData userData = AppData.getInstance(getContext()).getUserData();
                    if(userData == null)
                        userData = new UserData();

                    // Persisted so later calls to show skip the prompt.
                    userData.rating = true;
                    AppData.getInstance(getContext()).setUserData(userData);
                    RatingDialog.this.setCanceledOnTouchOutside(true);
                } else {
                    SimpleAlertDialog.show(getContext(), getContext().getResources().getString(R.string.google_play_review), getContext().getResources().getString(R.string.google_play_review_error));
                }
            }
        });

        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppFeedbackActivity.open(getContext());
                dismiss();
            }
        });

        tvFeedbackMessage = findViewById(R.id.tvFeedbackMessage);
        tvFeedbackMessage.setVisibility(View.GONE);
        llFeedback = findViewById(R.id.llFeedback);
        llFeedback.setVisibility(View.GONE);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvMessage.setText("Nilai dan review Anda sangat berarti untuk kami");

        ivRating = (ImageView) findViewById(R.id.ivRating);
        ivRating.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                // DOWN and MOVE both update the score, so dragging across the image previews each
                // star count; other actions such as UP return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        click(x);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float move = event.getX();
                        click(move);
                        return true;
                }
                return false;
            }
        });

        // With a thank-you message the review panel is reused but the rating image and review
        // buttons are hidden, and no config is loaded.
        if(thxMessage != null) {
            choose4Stars();
            ivRating.setVisibility(View.GONE);
            llReview.setVisibility(View.GONE);
            tvThanksGoogle.setText(thxMessage);
            tvThanksGoogle.setVisibility(View.VISIBLE);
        } else {
            loadData();
        }
    }

    public void showThanks(String message) {
        thxMessage = message;
    }

    /**
     * Maps a touch x to one of five equal slots of the image width. With a width of 500, each slot
     * is 100, so x = 320 gives position 3, shows rating_4 and later takes the four-star path. An x
     * past the right edge gives 5 or more and falls to rating_5, and a negative x is clamped to 0.
     */
    private void click(float x) {
        if (!choosen) {
            float w = ivRating.getWidth() / 5.0f;
            final int positon = Math.max(0, (int)(x / w));
            switch (positon) {
                case 0:
                    setIvRating(R.drawable.rating_1);
                    break;
                case 1:
                    setIvRating(R.drawable.rating_2);
                    break;
                case 2:
                    setIvRating(R.drawable.rating_3);
                    break;
                case 3:
                    setIvRating(R.drawable.rating_4);
                    break;
                default:
                    setIvRating(R.drawable.rating_5);
                    break;
            }

            // Each new touch cancels the previous pending commit, so the score settles one second
            // after the last DOWN or MOVE.
            if (runnable != null)
                ivRating.removeCallbacks(runnable);
            runnable = new Runnable() {
                @Override
                public void run() {
                    choosen = true;
                    // Positions 3 and 4 are four and five stars.
                    if(positon >= 3)
                        choose4Stars();
                    else
                        choose3Starts();
                }
            };
            ivRating.postDelayed(runnable, 1 * 1000);
        }
    }

    private void choose4Stars() {
        tvSubTitle.setVisibility(View.GONE);
        tvMessage.setVisibility(View.GONE);
        tvThanks.setVisibility(View.VISIBLE);
        llReview.setVisibility(View.VISIBLE);
    }

    private void choose3Starts() {
        ivRating.setVisibility(View.GONE);
        tvSubTitle.setText("Anda Menemui Masalah Dengan Aplikasi Kami?");
        tvFeedbackMessage.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        llFeedback.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the first rating screen, undoing what either score path changed, and re-enables
     * touch scoring.
     */
    private void initView() {
        tvThanks.setVisibility(View.GONE);
        llReview.setVisibility(View.GONE);
        tvFeedbackMessage.setVisibility(View.GONE);
        llFeedback.setVisibility(View.GONE);
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText("Apakah Anda Menyukai Aplikasi Kami?");
        tvMessage.setVisibility(View.VISIBLE);
        ivRating.setVisibility(View.VISIBLE);
        choosen = false;
    }

    @Override
    public void onBackPressed() {
        // After a score is committed, back returns to the rating step instead of closing the
        // dialog.
        if(choosen)
            initView();
        else
            super.onBackPressed();
    }

    private void setIvRating(int r) {
        ivRating.setImageResource(r);
        ivRating.refreshDrawableState();
    }

    /**
     * Errors are ignored, which leaves the default message from init. On a response the listener
     * reuses the cached path and reads the RatingMessage that RatingDialogApi stored in AppData,
     * not the response itself.
     */
    private void loadData() {
        RatingDialogApi api = new RatingDialogApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorCode) {

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                RatingMessage ratingMessage = AppData.getInstance(getContext()).getRatingMessage();
                tvMessage.setText(ratingMessage.firstdlg);
                tvThanksGoogle.setText(ratingMessage.thanksreview);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse rs) {
                apiListenerOnCached(api);
            }
        });
        api.execute();
    }



    /**
     * Opens the store app through schemeUri and falls back to the web urlStr. getPackageInfo
     * throws for a package that is not installed, and startActivity throws when nothing handles
     * the scheme; both cases land in the catch and open urlStr. Only the scheme intent carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void openApp(String pkgId, String schemeUri, String urlStr) {
        try {
            if (pkgId.length() > 0) {
                PackageManager packageManager = getContext().getPackageManager();
                PackageInfo info = packageManager.getPackageInfo(pkgId, 0);
                if (info == null){
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                    getContext().startActivity(i);
                    return;
                }
            }

            Uri uri = Uri.parse(schemeUri);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(i);
        } catch (Exception e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
            getContext().startActivity(i);
        }
    }
}
