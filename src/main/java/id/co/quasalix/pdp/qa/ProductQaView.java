/*
 * Product question-and-answer section, hidden until setData runs. It shows an empty message or the
 * first question based on the product's question count, then confirms against QNAApi. A non-empty
 * result draws the first question through QAHolder and fetches its thread with QNADetailApi to
 * show a reply. Totals go to the optional ReviewQATotalListener, which gets "0" on an empty result
 * or an error. The ask button opens a question dialog for logged-in members, and a successful add
 * reruns setData; other users are sent to login.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;

import java.util.Locale;

public class ProductQaView extends FrameLayout{
    private TextView tvMore;
    private View tvAsk;
    private FrameLayout flQA;
    private View flNonEmptyQA;
    private View tvEmptyQA;
    private ReviewQATotalListener listener;
    /**
     * Reassigned in each drawQA to the reply box inside the freshly inflated item.
     */
    private FrameLayout flReply;

    public ProductQaView(Context context) {
        super(context);
        init();
    }

    public ProductQaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductQaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Inflates into this FrameLayout itself. In the layout editor the method stops here,
        // skipping lookups and visibility changes.
        View v = inflate(getContext(), R.layout.view_product_qa, this);

        if(isInEditMode()) {
            return;
        }

        // The whole section and both QA states start hidden until setData knows the count.
        setVisibility(GONE);

        tvMore = (TextView)v.findViewById(R.id.tvMore);
        tvAsk = v.findViewById(R.id.tvAsk);
        flQA = (FrameLayout)v.findViewById(R.id.flQA);
        flNonEmptyQA = v.findViewById(R.id.flNonEmptyQA);
        flNonEmptyQA.setVisibility(GONE);

        tvEmptyQA = v.findViewById(R.id.tvEmptyQA);
        tvEmptyQA.setVisibility(GONE);
    }

    public void setListener(ReviewQATotalListener listener){
        this.listener = listener;
    }

    public void setData(final ProductDetailData productDetailData, final boolean goTop) {
        // A count of 0 shows the empty message and skips the request. Example: "3" shows the list
        // box with label LIHAT SEMUA (3) until the API answers.
        int total = ConvertUtil.toInt(productDetailData.prdQnaCnt);
        setVisibility(VISIBLE);
        flNonEmptyQA.setVisibility(total == 0 ? GONE : VISIBLE);
        tvEmptyQA.setVisibility(total == 0 ? VISIBLE:GONE);

         // Bound before the zero check, so asking works even when there are no questions.
         tvAsk.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                ask(productDetailData);
             }
        });

        if(total == 0 ){
            return;
        }

        // Provisional label from the product data; a successful response overwrites it with
        // totalItems.
        tvMore.setText(String.format("LIHAT SEMUA (%s)", productDetailData.prdQnaCnt));

        QNAApi qna = new QNAApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                final QNAData qnaData = (QNAData)response.docs;

                // Null docs, a zero totalItems or a null list are all treated as empty.
                boolean isEmpty = qnaData==null || qnaData.totalItems==0 || qnaData.qnaInfoList== null;

                if(isEmpty) {
                    flNonEmptyQA.setVisibility(GONE);
                    tvEmptyQA.setVisibility(VISIBLE);

                    if(listener != null){
                        listener.onChangeTotal("0");
                    }
                }
                else {
                    // Formatted with the default locale (for example 12 becomes "12") and reported
                    // to the listener as a string.
                    String total = String.format(Locale.getDefault(), "%d", qnaData.totalItems);

                    tvMore.setText(String.format("LIHAT SEMUA (%s)", total));
                    if(listener != null){
                        listener.onChangeTotal(total);
                    }

                    // In this class, tvMore gets a click handler only here, after a successful
                    // non-empty response.
                    tvMore.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QAOthersActivity.open(getContext(), qnaData, productDetailData);
                        }
                    });

                    drawQA(productDetailData, qnaData);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnError(BaseApi api, String msg) {
                // An error is handled like an empty result, including reporting "0".
                flNonEmptyQA.setVisibility(GONE);
                tvEmptyQA.setVisibility(VISIBLE);

                if(listener != null){
                    listener.onChangeTotal("0");
                }
            }
        });

        qna.addParam("prdNo", productDetailData.prdNo);
        qna.execute(goTop);
    }

    private void drawQA(final ProductDetailData productDetailData, final QNAData qnaData) {
        // Clears the previous draw so repeated setData calls show a single item.
        flQA.removeAllViews();

        View view = inflate(getContext(), R.layout.view_adapter_qa_item, null);

        flQA.addView(view);

        flReply = (FrameLayout) view.findViewById(R.id.flReply);
        // The reply box stays hidden unless the detail call returns at least two entries.
        flReply.setVisibility(GONE);

        final QAHolder qaHolder = new QAHolder(view);
        // Only the first entry is drawn, so qnaInfoList must hold at least one item.
        qaHolder.setData(qnaData.qnaInfoList.get(0));

        QNADetailApi qna = new QNADetailApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                QNAData data = (QNAData)response.docs;

                // Only index 1 is shown as the reply. A list of size 2 shows its second element; a
                // list of size 1 shows nothing.
                if(data!=null && data.qnaInfoList!=null&&data.qnaInfoList.size() > 1) {
                    flReply.setVisibility(VISIBLE);
                    View view1 = View.inflate(getContext(), R.layout.adapter_qa_reply, null);
                    flReply.addView(view1);

                    QAReplyHolder qaReplyHolder = new QAReplyHolder(view1);
                    qaReplyHolder.setData(data.qnaInfoList.get(1), true);

                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }

            @Override
            public void apiListenerOnError(BaseApi api, String msg) {

            }
        });

        // Fetches page 1 of the thread, keyed by the first entry's id and the product number.
        qna.addParam("id", Long.toString(qnaData.qnaInfoList.get(0).id));
        qna.addParam("prdNo", productDetailData.prdNo);
        qna.addParam("page", "1");
        // A failed request leaves the reply box hidden.
        qna.execute();

        qaHolder.itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                qaHolder.getData();
                QAOthersActivity.open(getContext(), qnaData, productDetailData);
            }
        });
    }

    private void ask(final ProductDetailData productDetailData) {
        // Login state is checked on every tap.
        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();

        if(memberInfo!=null && memberInfo.isLogged()) {
            QuestionDialog questionDialog = new QuestionDialog(getContext(), R.style.Theme_FullDialog);
            questionDialog.setListener(new QAAddListener() {
                @Override
                public void onAdded() {
                    // After a question is added, the section reloads with goTop set to true.
                    setData(productDetailData, true);
                }
            });
            questionDialog.setData(productDetailData);
            questionDialog.setCanceledOnTouchOutside(true);
            questionDialog.setCancelable(true);
            questionDialog.show();
        }
        else {
            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_QUESTION);
        }
    }

}
