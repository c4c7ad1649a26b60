/*
 * Binds one review row: a coloured grade badge, the reviewer's name, a star drawable for the
 * rating, the comment, an optional image and a report link. Tapping the report link opens a report
 * dialog for that review when a member is logged in, and the login screen otherwise. The rating,
 * image and report views are checked for null, so layouts without them still bind.
 */
package id.co.quasalix.pdp.review;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;

public class ReviewProductHolder extends RecyclerView.ViewHolder {
    private TextView tvGrade;
    private TextView tvName;
    private ImageView ivRating;
    private TextView tvReview;
    private GlideImageView ivProduct;
    private View llReport;

    public ReviewProductHolder(View v) {
        super(v);

        tvGrade = (TextView) v.findViewById(R.id.tvGrade);
        tvName = (TextView) v.findViewById(R.id.tvName);
        ivRating = (ImageView) v.findViewById(R.id.ivRating);
        tvReview = (TextView) v.findViewById(R.id.tvReview);
        ivProduct = (GlideImageView) v.findViewById(R.id.ivProduct);
        llReport = v.findViewById(R.id.llReport);
    }

    public void setData(final ReviewData reviewData) {
        tvGrade.setText(reviewData.grade);
        // Grade codes are matched exactly, ignoring case. A null or unlisted grade gets the
        // layout's badge colour back.
        if ("e".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#c55f5a"));
        else if ("P".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#f48047"));
        else if ("C".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#3b72cd"));
        else if ("B".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#6c95d7"));
        else if ("Ex".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        else if ("V2".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#fa4446"));
        else if ("V".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#f67723"));
        else if ("T".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#92b95e"));
        else if ("N".equalsIgnoreCase(reviewData.grade))
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        else
            tvGrade.setBackgroundResource(R.color.pdp_badge);

        tvName.setText(reviewData.name);

        if (ivRating != null)
            ivRating.setImageResource(getRatingResId(reviewData.rating));

        tvReview.setText(reviewData.comment);

        // Rows are recycled, so the image view is hidden again when a review has no image.
        // Otherwise an earlier review's picture would stay visible in this row.
        if (ivProduct != null && reviewData.image != null) {
            ivProduct.setVisibility(View.VISIBLE);
            String url = GlideImageView.getImageUrl(itemView.getContext(), reviewData.image);
            ivProduct.setImageUrl(url);
        } else if (ivProduct != null) {
            ivProduct.setVisibility(View.GONE);
        }

        if (llReport != null)
            llReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(reviewData);
                }
            });
    }

    private void report(ReviewData reviewData) {
        // Login state is checked at tap time, not at bind time, so a member who logs in afterwards
        // can report without the row being rebound.
        MemberInfo memberInfo = AppData.getInstance(itemView.getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            ReviewReportDialog dialog = new ReviewReportDialog(itemView.getContext(), R.style.Theme_FullDialog);
            // The review is set before show(), so getName and getReportUrl in the dialog do not
            // fall back to empty strings.
            dialog.setReviewData(reviewData);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            dialog.show();
        } else
            LoginActivity.open(itemView.getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
    }

    /**
     * Maps ratings 1 to 5 to their drawables. 0, negatives and anything above 5 all fall back to
     * rating_0; for example, a rating of 7 shows rating_0.
     */
    private int getRatingResId(int rating) {
        switch (rating) {
            case 1:
                return R.drawable.rating_1;
            case 2:
                return R.drawable.rating_2;
            case 3:
                return R.drawable.rating_3;
            case 4:
                return R.drawable.rating_4;
            case 5:
                return R.drawable.rating_5;
            case 0:
            default:
                return R.drawable.rating_0;
        }
    }
}
