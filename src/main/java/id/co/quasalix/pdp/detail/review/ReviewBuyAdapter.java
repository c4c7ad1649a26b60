/*
 * Binds one review row per ReviewData into a RecyclerView: grade badge, name, rating stars,
 * comment, reply status, product image and a report button. processHolder fills the shared fields
 * and skips views the layout lacks, which lets subclasses with other layouts reuse ReviewHolder.
 * It then calls the overridable processHolderEx hook for the expandable detail part. The report
 * button routes logged-out users to login and opens ReviewReportDialog for logged-in ones.
 */
package id.co.quasalix.pdp.detail.review;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;

public class ReviewBuyAdapter extends MyRecyclerViewAdapter<ReviewData> {
    protected Context context;

    public ReviewBuyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_buy_review;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new ReviewHolder(v);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder vh, final ReviewData data, int position) {
        ReviewHolder holder = (ReviewHolder) vh;

        holder.tvGrade.setText(data.grade);
        // Grades match case-insensitively and exactly, so "V" and "V2" do not collide. An
        // unmatched or empty grade gets the layout's badge colour back on this holder.
        if ("e".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#c55f5a"));
        else if ("P".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#f48047"));
        else if ("C".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#3b72cd"));
        else if ("B".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#6c95d7"));
        else if ("Ex".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        else if ("V2".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#fa4446"));
        else if ("V".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#f67723"));
        else if ("T".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#92b95e"));
        else if ("N".equalsIgnoreCase(data.grade))
            holder.tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        else
            holder.tvGrade.setBackgroundResource(R.color.pdp_badge);

        holder.tvName.setText(data.name);

        // findViewById gives null for ids absent from the inflated layout, so each optional view
        // is checked before use.
        if (holder.ivRating != null)
            holder.ivRating.setImageResource(getRatingResId(data.rating));

        holder.tvReview.setText(data.comment);

        if (holder.tvReply != null) {
            // Selected state lets a state-list drawable style answered and unanswered rows
            // differently. The label follows the same boolean.
            holder.tvReply.setSelected(data.reply);
            holder.tvReply.setText(data.reply ? "Sudah dijawab" : "Belum dijawab");
        }

        // The image is set only when data.image is non-null. A recycled holder whose new item has
        // no image keeps the previous item's picture.
        if (holder.ivProduct != null && data.image != null) {
            String url = GlideImageView.getImageUrl(context, data.image);
            holder.ivProduct.setImageUrl(url);
        }

        // The hook runs before the report listener is attached and receives the same holder, data
        // and position.
        processHolderEx(vh, data, position);

        // The listener is replaced on every bind, so a recycled row reports the item currently
        // bound to it, not the one it showed earlier.
        if (holder.llReport != null)
            holder.llReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    report(data);
                }
            });
    }

    /**
     * Collapsed rows show one line of comment and hide the sub-ratings; expanded rows show the
     * full text. This method reads flRating, ivExpand, ivRatingBuy and ivRatingProduct without
     * null checks, so any layout that reaches it must contain all four.
     */
    protected void processHolderEx(RecyclerView.ViewHolder vh, final ReviewData data, int position) {
        ReviewHolder holder = (ReviewHolder) vh;
        holder.tvReview.setMaxLines(data.expand ? Integer.MAX_VALUE : 1);
        holder.flRating.setVisibility(data.expand ? View.VISIBLE : View.GONE);
        holder.ivExpand.setSelected(data.expand);

        holder.ivRatingBuy.setImageResource(getRatingResId(data.ratingBuy));
        holder.ivRatingProduct.setImageResource(getRatingResId(data.ratingProduct));
    }

    /**
     * Reporting needs a logged-in member. A missing MemberInfo counts the same as logged out and
     * opens login with the report referrer.
     */
    private void report(ReviewData data) {
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) {
            LoginActivity.open(context, LoginReferrer.PRODUCT_DETAIL_REPORT);
        } else {
            ReviewReportDialog reviewReportDialog = new ReviewReportDialog(context, R.style.Theme_FullDialog);
            reviewReportDialog.setReviewData(data);
            reviewReportDialog.setCanceledOnTouchOutside(true);
            reviewReportDialog.setCancelable(true);
            reviewReportDialog.show();
        }
    }

    /**
     * Maps 1 to 5 to the matching star drawable. Every other value, including 0, negatives and
     * anything above 5, falls to rating_0.
     */
    private int getRatingResId(int rating) {
        switch (rating) {
            case 5:
                return R.drawable.rating_5;
            case 4:
                return R.drawable.rating_4;
            case 3:
                return R.drawable.rating_3;
            case 2:
                return R.drawable.rating_2;
            case 1:
                return R.drawable.rating_1;
            default:
                return R.drawable.rating_0;
        }
    }

    /**
     * Looks up every row view once per holder. Ids missing from the layout leave the field null.
     */
    public class ReviewHolder extends RecyclerView.ViewHolder {
        public View llReport;
        public ImageView ivRating;
        public TextView tvReview;
        public TextView tvGrade;
        public TextView tvName;
        public GlideImageView ivProduct;
        public TextView tvReply;

        public ViewGroup flRating;
        public ImageView ivRatingProduct;
        public ImageView ivRatingBuy;
        public ImageView ivExpand;

        public ReviewHolder(View v) {
            super(v);
            llReport = v.findViewById(R.id.llReport);
            ivRating = (ImageView) v.findViewById(R.id.ivRating);
            tvReview = (TextView) v.findViewById(R.id.tvReview);
            tvGrade = (TextView) v.findViewById(R.id.tvGrade);
            tvName = (TextView) v.findViewById(R.id.tvName);
            ivProduct = (GlideImageView) v.findViewById(R.id.ivProduct);
            tvReply = (TextView) v.findViewById(R.id.tvReply);

            flRating = (ViewGroup) v.findViewById(R.id.flRating);
            ivRatingBuy = (ImageView) v.findViewById(R.id.ivRatingBuy);
            ivRatingProduct = (ImageView) v.findViewById(R.id.ivRatingProduct);
            ivExpand = (ImageView) v.findViewById(R.id.ivExpand);
        }
    }
}
