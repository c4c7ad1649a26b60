package id.co.quasalix.pdp.detail.review;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;

/**
 * Binds one review row: grade badge, member name, star rating, text, optional photo and a report
 * action. The rating image, photo and report view are each null-checked, so a layout without them
 * still binds. Tapping report opens a report dialog for a logged-in member and the login screen
 * otherwise.
 */
public class ReviewProductHolder extends RecyclerView.ViewHolder {
    private GlideImageView ivProduct;           //상품이미지
    private TextView tvGrade;                   //등급
    private TextView tvName;                    //이름
    private ImageView ivRating;                 //별점이미지
    private TextView tvReview;                  //내용
    private View llReport;                     //신고하기

    public ReviewProductHolder(View v) {
        super(v);

        tvGrade = (TextView)v.findViewById(R.id.tvGrade);
        tvName = (TextView)v.findViewById(R.id.tvName);
        ivRating = (ImageView)v.findViewById(R.id.ivRating);
        tvReview = (TextView)v.findViewById(R.id.tvReview);
        ivProduct = (GlideImageView)v.findViewById(R.id.ivProduct);
        llReport = v.findViewById(R.id.llReport);
    }

    public void setData(final ReviewData data) {
        // Grades are matched ignoring case against a fixed set of codes, and each match sets its
        // own badge color; an unmatched or null grade leaves the background as it was.
        tvGrade.setText(data.grade);
        if ("e".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#c55f5a"));
        }
        else if ("P".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#f48047"));
        }
        else if ("C".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#3b72cd"));
        }
        else if ("B".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#6c95d7"));
        }
        else if ("Ex".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        }
        else if ("V2".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#fa4446"));
        }
        else if ("V".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#f67723"));
        }
        else if ("T".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#92b95e"));
        }
        else if ("N".equalsIgnoreCase(data.grade)) {
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        }
        tvName.setText(data.name);

        if (ivRating != null) {
            ivRating.setImageResource(getRatingResId(data.rating));
        }

        tvReview.setText(data.comment);

        // A non-null image shows the photo from the URL that GlideImageView builds; otherwise the
        // view is hidden, which matters because RecyclerView reuses holders across rows.
        if (ivProduct != null && data.image != null) {
            ivProduct.setVisibility(View.VISIBLE);
            String url = GlideImageView.getImageUrl(itemView.getContext(), data.image);
            ivProduct.setImageUrl(url);
        } else if (ivProduct != null) {
            ivProduct.setVisibility(View.GONE);
        }

        if (llReport != null) {
            // The listener is replaced on every bind, so it always reports the review currently
            // shown rather than one from an earlier row.
            llReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    report(data);
                }
            });
        }
    }

    /**
     * Same mapping as in ReviewBoughtHolder: 1 to 5 pick their drawables, and any other value
     * gives rating_0.
     */
    private int getRatingResId(int rating) {
        int res = R.drawable.rating_0;
        switch(rating) {
            case 1:
                res = R.drawable.rating_1;
                break;
            case 2:
                res = R.drawable.rating_2;
                break;
            case 3:
                res = R.drawable.rating_3;
                break;
            case 4:
                res = R.drawable.rating_4;
                break;
            case 5:
                res = R.drawable.rating_5;
                break;
        }
        return res;
    }

    private void report(ReviewData reviewData) {
        // Membership is read from the app cache at tap time, so a login completed after binding
        // counts.
        MemberInfo memberInfo = AppData.getInstance(itemView.getContext()).getMemberInfo();
        if (memberInfo != null && memberInfo.isLogged()) {
            // The dialog receives the whole review and can be dismissed by back or by a tap
            // outside it.
            ReviewReportDialog reviewReportDialog = new ReviewReportDialog(itemView.getContext(), R.style.Theme_FullDialog);
            reviewReportDialog.setReviewData(reviewData);
            reviewReportDialog.setCanceledOnTouchOutside(true);
            reviewReportDialog.setCancelable(true);
            reviewReportDialog.show();
        }
        else {
            // A guest is sent to login with the product-report referrer and does not see the
            // dialog.
            LoginActivity.open(itemView.getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
        }
    }
}
