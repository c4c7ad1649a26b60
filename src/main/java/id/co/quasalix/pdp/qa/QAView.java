/*
 * Product-page section that loads a product's questions and answers once and shows up to MAX_DATA
 * of them inline. It also shows an empty message, a "see more" link with the total, and an
 * ask-question button that checks posting rights and login before opening QuestionDialog. show()
 * drives everything: it records the product, sets visibility and starts a QNAApi request only when
 * shown, not yet loaded and given a product. The response callback then fills the list. The loaded
 * flag is cleared on error, on the error view's reload, on reload() and after a question is
 * posted, so the next show() fetches again. Subclasses can swap the layout through getLayout, add
 * setup through initEx and replace the fetch through showEx.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class QAView extends FrameLayout {
    /**
     * This caps both the rows rendered inline and the count above which the "see more" link
     * appears. For example, 7 items show 5 rows plus the link.
     */
    public static final int MAX_DATA = 5;

    private View tvQuestion;

    protected View tvQAEmpty;
    protected TextView tvQAOther;
    protected ViewGroup llList;
    protected View progressBar;
    protected LoadDataErrorView loadDataErrorView;

    protected ProductDetailData productDetailData;
    /**
     * Set when a request starts rather than when it finishes, so repeated show() calls during a
     * pending request do not start a second one.
     */
    private boolean loaded;

    private QNAData qnaData;

    public QAView(Context context) {
        super(context);
        init();
    }

    public QAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QAView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QAView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflation happens before the edit-mode check, so the layout preview still renders the
        // layout, but without lookups or listeners.
        View view = inflate(getContext(), getLayout(), this);
        this.loaded = false;

        if (this.isInEditMode()) {
            return;
        }

        // The section stays hidden until show(true, ...) is called.
        this.setVisibility(View.GONE);

        loadDataErrorView = (LoadDataErrorView) view.findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setVisibility(View.GONE);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                // Clearing the flag lets show() pass its guard again and retry with the last
                // product passed in.
                loaded = false;
                show(true, productDetailData);
            }
        });

        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);

        tvQuestion = view.findViewById(R.id.tvQuestion);
        if (tvQuestion != null) {
            tvQuestion.setVisibility(View.GONE);
            tvQuestion.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvQuestion only becomes visible in the response callback, but qnaData may
                    // still be null when that response carried no data; asking then goes on as
                    // usual. The alert tells the user they cannot ask about their own product.
                    if (qnaData != null && qnaData.isEnablePost == false) {
                        SimpleAlertDialog.show(getContext(), "", "Anda tidak dapat memberikan pertanyaan terhadap produk Anda sendiri");
                    } else {
                        MemberInfo memberInfo = AppData.getInstance(getContext()).getMemberInfo();
                        if (memberInfo == null || memberInfo.isLogged() == false) {
                            LoginActivity.open(getContext(), LoginReferrer.PRODUCT_DETAIL_QUESTION);
                        } else {
                            QuestionDialog questionDialog = new QuestionDialog(getContext(), R.style.Theme_FullDialog);
                            questionDialog.setListener(new QAAddListener() {
                                @Override
                                public void onAdded() {
                                    // After a question is posted, the list is fetched again so it
                                    // can include the new entry.
                                    loaded = false;
                                    show(true, productDetailData);
                                }
                            });
                            questionDialog.setData(productDetailData);
                            questionDialog.setCanceledOnTouchOutside(true);
                            questionDialog.setCancelable(true);
                            questionDialog.show();
                        }
                    }
                }
            });
        }

        tvQAEmpty = view.findViewById(R.id.tvQAEmpty);
        tvQAEmpty.setVisibility(View.GONE);

        llList = (ViewGroup) view.findViewById(R.id.llList);

        tvQAOther = (TextView) view.findViewById(R.id.tvQAOther);
        tvQAOther.setVisibility(View.GONE);
        tvQAOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                QAOthersActivity.open(getContext(), qnaData, productDetailData);
            }
        });

        initEx(view);
    }

    /**
     * This empties the rows and clears the flag but sends no request; the fetch happens on the
     * next show(true, ...) call.
     */
    public void reload() {
        this.loaded = false;
        setList(null);
    }

    protected boolean hasLoaded() {
        return this.loaded;
    }

    public void show(boolean show, ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;

        this.setVisibility(show ? View.VISIBLE : View.GONE);
        // Visibility is applied before this guard, so hiding always works. A second show(true,
        // data) call after a successful load only re-shows the existing content.
        if (show == false || hasLoaded() == true || productDetailData == null) {
            return;
        }

        // Every indicator except the progress bar is hidden here; the response callback decides
        // which of them reappear.
        this.loaded = true;
        progressBar.setVisibility(View.VISIBLE);
        loadDataErrorView.setVisibility(View.GONE);
        if (tvQuestion != null) {
            tvQuestion.setVisibility(View.GONE);
        }
        tvQAEmpty.setVisibility(View.GONE);
        tvQAOther.setVisibility(View.GONE);

        showEx();
    }

    protected void showEx() {
        QNAApi qnaApi = new QNAApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                progressBar.setVisibility(View.GONE);

                // qnaData is replaced on each response, and the question button, the "see more"
                // link and the row clicks all read this latest value.
                qnaData = (QNAData) apiResponse.docs;

                // Any of three conditions counts as empty: no data, a zero total, or no list. For
                // example, a total of 3 with a null list still shows the empty message.
                boolean isEmpty = qnaData == null || qnaData.totalItems == 0 || qnaData.qnaInfoList == null;
                if (isEmpty == false) {
                    setList(qnaData.qnaInfoList);
                }

                // The ask button appears after every response, even an empty one, so users can
                // post the first question.
                tvQAEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                if (tvQuestion != null) {
                    tvQuestion.setVisibility(View.VISIBLE);
                }

                tvQAOther.setVisibility(qnaData != null && qnaData.totalItems > MAX_DATA ? View.VISIBLE : View.GONE);

                if (qnaData != null) {
                    // The label joins the "see more" string resource with the total formatted by
                    // ConvertUtil.longFormat inside parentheses. It is set even when the link
                    // stays hidden.
                    String name = getContext().getString(R.string.see_qa_more) + " (" + ConvertUtil.longFormat(qnaData.totalItems) + ")";
                    tvQAOther.setText(name);
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // Clearing the flag on failure lets the error view's reload button pass show()'s
                // guard.
                loaded = false;

                progressBar.setVisibility(View.GONE);

                loadDataErrorView.setMessage(errorMessage);
                loadDataErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        qnaApi.addParam("prdNo", productDetailData.prdNo);

        qnaApi.execute();
    }

    private void setList(List<QNAItemData> list) {
        llList.removeAllViews();

        if (list == null) {
            return;
        }

        // The loop stops at the list size or at MAX_DATA, whichever comes first, so a short list
        // is never over-read.
        for (int i = 0; i < list.size() && i < MAX_DATA; i++) {
            View view = inflate(getContext(), R.layout.view_adapter_qa, null);
            llList.addView(view);

            final QAHolder qaHolder = new QAHolder(view);
            qaHolder.setData(list.get(i));
            qaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is read back from the holder at click time, and the product and
                    // posting rights are passed along to the reply screen.
                    QNAItemData qnaItemData = qaHolder.getData();
                    QAReplyActivity.open(getContext(), qnaItemData, productDetailData, qnaData.isEnablePost);
                }
            });
        }
    }

    /**
     * Subclasses override this to inflate a different layout; it must still contain the ids that
     * init looks up without null checks.
     */
    protected int getLayout() {
        return R.layout.view_product_detail_qa;
    }

    protected void initEx(View view) {

    }
}
