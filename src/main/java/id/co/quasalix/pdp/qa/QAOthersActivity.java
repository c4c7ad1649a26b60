/*
 * Shows every question asked about one product and loads more of them page by page. open() passes
 * the product and the first page of questions as Gson JSON extras, and processIntent decodes them,
 * sets the title from the total count and fills the adapter. When the adapter binds its last row,
 * nextPage() asks QNAApi for the next page, and the loading flag stops onLast from sending a
 * second request while one is pending. Each response replaces qnaData, so the total checked by
 * onLast and the post flag passed to QAReplyActivity come from the latest page. A tapped question
 * opens QAReplyActivity, and a newly posted question empties the list and reloads it from page 1.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;

import java.lang.reflect.Type;

public class QAOthersActivity extends PopupActivity {
    private ProductDetailData productDetailData;
    private QAAdapter adapter;
    private QNAData qnaData;
    private TextView nextPageProgressBar;
    private CharSequence nextPageLoadingText;
    /** A page request is on its way; the last row bound again meanwhile asks for no second copy. */
    private boolean loading;
    /**
     * Both objects travel as JSON strings. The reorder flag brings a running instance to the
     * front, where onNewIntent receives the new extras instead of onCreate.
     */
    public static void open(Context context, QNAData qnaData, ProductDetailData productDetailData) {
        Intent intent = new Intent(context, QAOthersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("qnaData", new Gson().toJson(qnaData));
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        context.startActivity(intent);
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_qa_others;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_product_qa);
        nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        // Keeps the layout's own loading text, because a failed request overwrites the view's text
        // and nextPage() has to restore it.
        nextPageLoadingText = nextPageProgressBar.getText();
        nextPageProgressBar.setVisibility(View.GONE);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        final View llNewQuestion = findViewById(R.id.llNewQuestion);
        // Guests go to the login screen. Members get a question dialog; when a question is added,
        // the list is emptied and reloaded, and nextPage() derives page 0 / 5 + 1 = 1 from the
        // empty adapter.
        llNewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cek is login
                AppData appData = AppData.getInstance(QAOthersActivity.this);
                MemberInfo memberInfo = appData.getMemberInfo();
                if (memberInfo == null || !memberInfo.isLogged()) {
                    LoginActivity.open(QAOthersActivity.this, LoginReferrer.PRODUCT_DETAIL_QUESTION);
                    return;
                }

                QuestionDialog questionDialog = new QuestionDialog(QAOthersActivity.this, R.style.Theme_FullDialog);
                questionDialog.setListener(new QAAddListener() {
                    @Override
                    public void onAdded() {
                        adapter.clear();
                        nextPage();
                    }
                });
                questionDialog.setData(productDetailData);
                questionDialog.setCanceledOnTouchOutside(true);
                questionDialog.setCancelable(true);
                questionDialog.show();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // While a finger is down or moving, the new-question button is hidden, and on release or
        // cancel it reappears with a fade-in. Returning false leaves the event to the
        // RecyclerView, so scrolling still works.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        if (llNewQuestion.getVisibility() != View.GONE) {
                            llNewQuestion.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (llNewQuestion.getVisibility() != View.VISIBLE) {
                            llNewQuestion.setVisibility(View.VISIBLE);
                            llNewQuestion.startAnimation(animation);
                        }
                        break;
                }
                return false;
            }
        });

        adapter = new QAAdapter(this);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int listCount) {
                // Stops while a page is pending or once the list holds every item. For example,
                // with totalItems 12 and 10 rows bound, nextPage() requests page 10 / 5 + 1 = 3.
                if (loading || listCount >= qnaData.totalItems) {
                    return;
                }
                nextPage();
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {
                // The reply screen gets the question, the product and the post flag of the most
                // recently loaded page.
                QNAItemData qnaItemData = (QNAItemData) o;
                QAReplyActivity.open(QAOthersActivity.this, qnaItemData, productDetailData, qnaData.isEnablePost);
            }
        });
        recyclerView.setAdapter(adapter);

        // process intent
        Intent intent = getIntent();
        processIntent(intent);
    }

    /** An instance brought forward by open() shows the product of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // processIntent appends to the adapter, so the previous product's rows are removed first.
        adapter.clear();
        adapter.notifyDataSetChanged();
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        Gson gson = new Gson();
        Type type = new TypeToken<ProductDetailData>(){}.getType();
        this.productDetailData = gson.fromJson(intent.getStringExtra("productDetailData"), type);

        type = new TypeToken<QNAData>(){}.getType();
        qnaData = gson.fromJson(intent.getStringExtra("qnaData"), type);

        // Without question data, only an error toast is shown and the title and list are left as
        // they are.
        if (qnaData == null) {
            Toast.makeText(this, "Terjadi kesalahan sistem. Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
            return;
        }

        setTitle("Q&A (" + ConvertUtil.longFormat(qnaData.totalItems) + ")");
        adapter.add(qnaData.qnaInfoList);
        adapter.notifyDataSetChanged();
    }

    private void nextPage() {
        // Pages hold five items, so the next page follows from the rows held; by integer division,
        // 7 rows give 7 / 5 + 1 = 2.
        int page = (adapter.getItemListCount() / 5) + 1;

        // Restores the loading text in case an earlier failure replaced it.
        nextPageProgressBar.setText(nextPageLoadingText);
        nextPageProgressBar.setVisibility(View.VISIBLE);
        loading = true;

        QNAApi qnaApi = new QNAApi(this, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                loading = false;
                // qnaData now holds only this page's response, and later onLast checks use its
                // totalItems.
                qnaData = (QNAData) apiResponse.docs;
                if (qnaData != null && qnaData.qnaInfoList != null) {
                    adapter.add(qnaData.qnaInfoList);
                    adapter.notifyDataSetChanged();
                }
                nextPageProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // Clearing the flag lets the next bind of the last row try the page again. The
                // failure text stays for 3000 ms before the footer hides.
                loading = false;
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);

                    }
                }, 3000);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
            }
        });
        qnaApi.addParam("prdNo", productDetailData.prdNo);
        qnaApi.addParam("page", Long.toString(page));
        qnaApi.execute();
    }

    @Override
    protected String getName() {
        return "QAOthersActivity";
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
