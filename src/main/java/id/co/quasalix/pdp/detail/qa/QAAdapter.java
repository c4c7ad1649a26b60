/*
 * Renders question rows using the review adapter's binding, but with the question row layout and
 * an expandable area filled with each item's follow-up question and answer pairs. The parent
 * adapter decides when processHolderEx runs; each call rebuilds the nested rows from the item's
 * expand flag and qas list.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.pdp.detail.review.ReviewBuyAdapter;
import id.co.quasalix.pdp.detail.review.ReviewData;
import id.co.quasalix.util.ViewUtil;

public class QAAdapter extends ReviewBuyAdapter {
    public QAAdapter(Context context) {
        super(context);
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    protected int getLayout() {
        return R.layout.view_adapter_qa;
    }

    //--------------------------------------------------------------------------------------------------
    @Override
    protected void processHolderEx(RecyclerView.ViewHolder holder, final ReviewData item, int pos) {
        ReviewHolder h = (ReviewHolder) holder;
        // The follow-up area shows only while expand is set. The arrow is INVISIBLE rather than
        // GONE when there are no follow-ups, so the row keeps its spacing.
        h.flRating.setVisibility(item.expand ? View.VISIBLE : View.GONE);
        h.ivExpand.setSelected(item.expand);
        h.ivExpand.setVisibility(item.qas == null || item.qas.size() == 0 ? View.INVISIBLE : View.VISIBLE);

        // Holders are recycled, so the previous item's nested rows are cleared before this item's
        // rows are added.
        h.flRating.removeAllViews();
        if (item.qas != null && item.qas.size() > 0) {
            for (int i=0; i< item.qas.size(); i++){
                View view = View.inflate(context, R.layout.view_review_q_a, null);

                QAData aj = item.qas.get(i);

                TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
                tvQuestion.setText(ViewUtil.fromHtml(aj.q));

                View llAnswer = view.findViewById(R.id.llAnswer);
                llAnswer.setVisibility(aj.a == null || aj.a.length() == 0 ? View.GONE : View.VISIBLE);
                TextView tvAnswer = (TextView) view.findViewById(R.id.tvAnswer);
                tvAnswer.setText(ViewUtil.fromHtml(aj.a));

                h.flRating.addView(view);
            }
        }
    }
}
