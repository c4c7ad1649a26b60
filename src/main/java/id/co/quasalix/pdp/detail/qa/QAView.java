/*
 * Shows a compact preview of up to five questions inside a plain ViewGroup, without a
 * RecyclerView, plus buttons to ask a question and to open the full list. Callers set total and
 * prdNo and then call setList, which reads total to decide whether the link to the full list
 * appears and inflates one row per item. Each row binds its header through processHolder and its
 * expandable follow-ups through processHolderEx. Tapping a row toggles expand and rebuilds only
 * that row. The view starts GONE, so its owner must show it.
 */
package id.co.quasalix.pdp.detail.qa;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.glide.GlideImageView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.detail.qa.activity.QAActivity;
import id.co.quasalix.pdp.detail.review.ReviewData;
import id.co.quasalix.pdp.detail.review.ReviewReportDialog;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;

import java.util.List;

public class QAView extends FrameLayout {
    /**
     * Caps the number of preview rows, and is also the total above which the link to the full list
     * is shown.
     */
    private final int MaxData = 5;
    private String total;
    private String prdNo;
    private List<ReviewData> list;

    private ViewGroup llList;

    private View tvQAEmpty;
    private View tvQAOther;

    //----------------------------------------------------------------
    public QAView(Context context) {
        super(context);
        init();
    }

    //----------------------------------------------------------------
    public QAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //----------------------------------------------------------------
    public QAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //----------------------------------------------------------------
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QAView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    //----------------------------------------------------------------
    private void init() {
        View view = inflate(getContext(), R.layout.view_product_detail_qa, this);
        // In the layout editor only the inflated layout is shown; listeners and view lookups are
        // skipped, so the view fields stay null there.
        if (!isInEditMode()) {
            setVisibility(View.GONE);

            View v;
            v = view.findViewById(R.id.tvQuestion);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
                    // Guests are sent to login; members get the question dialog for prdNo, which
                    // is read at tap time.
                    if (mi == null || !mi.isLogged()){
                        LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_QUESTION);
                    }
                    else {
                        final QuestionDialog dlg = new QuestionDialog(getContext(), R.style.Theme_FullDialog);
                        dlg.setProductNumber(prdNo);
                        dlg.setCanceledOnTouchOutside(true);
                        dlg.setCancelable(true);
                        dlg.show();
                    }
                }
            });
            tvQAEmpty = view.findViewById(R.id.tvQAEmpty);
            tvQAEmpty.setVisibility(View.GONE);

            llList = (ViewGroup) view.findViewById(R.id.llList);

            tvQAOther = view.findViewById(R.id.tvQAOther);
            tvQAOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the full list, not only the five previewed rows.
                    QAActivity.open(getContext(), total, list, prdNo);
                }
            });
        }
    }

    //----------------------------------------------------------------
    public void setTotal(String total) {
        // Must be called before setList, which reads total when deciding whether to show the link.
        this.total = total;
    }

    //----------------------------------------------------------------
    public void setPrdNo(String prdNo) {
        this.prdNo = prdNo;
    }

    //----------------------------------------------------------------
    public void setList(List<ReviewData> list) {
        // list must be non-null. It is kept whole for QAActivity even though at most MaxData rows
        // are drawn.
        this.list = list;
        // Clearing first lets setList be called again without doubling the rows.
        llList.removeAllViews();
        tvQAEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
        // Example: total "12" gives 12 > 5, so the link shows; "5" hides it. The link depends on
        // total, not on list.size().
        tvQAOther.setVisibility(ConvertUtil.toLong(total) <= MaxData ? View.GONE : View.VISIBLE);
        for (int i=0; i<list.size(); i++){
            // Max Data
            if (i >= MaxData){
                break;
            }
            final ReviewData qa = list.get(i);
            final View view = inflate(getContext(), R.layout.view_adapter_qa, null);
            llList.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same toggle as QAFragment: only items with follow-ups can expand.
                    // Only processHolderEx is rerun, because the header does not change.
                    qa.expand = qa.qas != null && qa.qas.size() > 0 && !qa.expand;
                    processHolderEx(view, qa);
                }
            });
            // Both binders run once when the row is created; the click path later reruns only the
            // second one.
            processHolder(view, qa);
            processHolderEx(view, qa);
        }
    }

    //--------------------------------------------------------------------------------------------------
    private void processHolderEx(View root, ReviewData item) {
        ViewGroup flRating = (ViewGroup) root.findViewById(R.id.flRating);
        flRating.setVisibility(item.expand ? View.VISIBLE : View.GONE);
        flRating.removeAllViews();

        View ivExpand = root.findViewById(R.id.ivExpand);
        // INVISIBLE keeps the arrow's space, so rows without follow-ups line up with the rest.
        ivExpand.setVisibility(item.qas == null || item.qas.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        ivExpand.setSelected(item.expand);

        if (item.qas != null && item.qas.size() > 0) {
            for (int i=0; i< item.qas.size(); i++){
                View view = View.inflate(getContext(), R.layout.view_review_q_a, null);

                QAData aj = item.qas.get(i);

                TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
                tvQuestion.setText(ViewUtil.fromHtml(aj.q));

                View llAnswer = view.findViewById(R.id.llAnswer);
                llAnswer.setVisibility(aj.a == null || aj.a.length() == 0 ? View.GONE : View.VISIBLE);
                TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
                tvAnswer.setText(ViewUtil.fromHtml(aj.a));

                flRating.addView(view);
            }
        }
    }

    //--------------------------------------------------------------------------------------------------
    private void processHolder(View view, final ReviewData item) {
        // Known grade codes get a fixed background colour and are compared ignoring case. Any
        // other value, including the empty grade from getQAData, leaves the layout's background.
        TextView tvGrade = (TextView) view.findViewById(R.id.tvGrade);
        tvGrade.setText(item.grade);
        if ("e".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#c55f5a"));
        }
        else if ("P".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#f48047"));
        }
        else if ("C".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#3b72cd"));
        }
        else if ("B".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#6c95d7"));
        }
        else if ("Ex".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        }
        else if ("V2".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#fa4446"));
        }
        else if ("V".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#f67723"));
        }
        else if ("T".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#92b95e"));
        }
        else if ("N".equalsIgnoreCase(item.grade)){
            tvGrade.setBackgroundColor(Color.parseColor("#90939c"));
        }

        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        // tvName, tvReview and tvGrade are assumed present. ivRating, tvReply, ivProduct and
        // llReport are null-checked because findViewById returns null when the layout lacks them.
        ImageView ivRating = (ImageView) view.findViewById(R.id.ivRating);

        tvName.setText(item.name);
        if (ivRating != null) {
            ivRating.setImageResource(getRatingResId(item.rating));
        }

        TextView tvReview = (TextView) view.findViewById(R.id.tvReview);
        TextView tvReply = (TextView) view.findViewById(R.id.tvReply);

        tvReview.setText(item.comment);
        if (tvReply != null){
            // The selected state and the label both follow reply: true gives the answered text and
            // false the unanswered one.
            tvReply.setSelected(item.reply);
            tvReply.setText(item.reply ? "Sudah dijawab" : "Belum dijawab");
        }

        GlideImageView ivProduct = (GlideImageView) view.findViewById(R.id.ivProduct);
        if (ivProduct != null && item.image != null) {
            // The image is loaded only when set, and the stored value goes through
            // GlideImageView.getImageUrl before use.
            final String image = GlideImageView.getImageUrl(getContext(), item.image);
            ivProduct.setImageUrl(image);
        }

        View llReport = view.findViewById(R.id.llReport);
        if (llReport != null){
            llReport.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    report(item);
                }
            });
        }
    }
    
    //----------------------------------------------------------------
    private void report(ReviewData item) {
        // Reporting also requires a logged-in member; guests go to login with the report referrer.
        MemberInfo mi = AppData.getInstance(getContext()).getMemberInfo();
        if (mi == null || !mi.isLogged()){
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_REPORT);
        }
        else {
            final ReviewReportDialog dlg = new ReviewReportDialog(getContext(), R.style.Theme_FullDialog);
            dlg.setReviewData(item);
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
        }
    }

    /**
     * Maps a rating from 1 to 5 to its star drawable. 0, negative values and anything above 5 fall
     * back to rating_0; for example, 6 gives rating_0.
     */
    private int getRatingResId(int grade) {
        switch (grade) {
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
            default:
                return R.drawable.rating_0;
        }
    }
}
