/*
 * Shows one question thread, made up of a product header, the question itself and its replies,
 * with a reply box for logged-in members. processIntent decodes the JSON extras and rebuilds every
 * view binding and a fresh adapter, so both onCreate and onNewIntent end in loadData(false), which
 * resolves to page 1. loadData derives the page from the rows held, getAPI asks QNADetailApi for
 * it, and the shared apiListener merges the result; page 1's first entry is the question, which is
 * copied into qnaItemData and dropped from the rows. submitQNA posts the typed reply through
 * QAPostApi and, on success, reloads from page 1. qnaItemData and productDetailData are the same
 * instances the adapter's headers read from.
 */
package id.co.quasalix.pdp.qa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.login.LoginActivity;
import id.co.quasalix.login.LoginReferrer;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.lang.reflect.Type;

public class QAReplyActivity extends PopupActivity {
    protected View llSubmit;
    /**
     * Page size. The page arithmetic in loadData, onLast and apiListener all assumes five entries
     * per server page.
     */
    private final int Limit = 5;
    protected QNAItemData qnaItemData;
    protected ProductDetailData productDetailData;
    private QAReplyAdapter adapter;
    protected EditText etReply;
    protected HCustomProgressbar hcpView;
    private MyRefreshView myRefreshView;
    private TextView nextPageProgressBar;
    private CharSequence nextPageLoadingText;
    private LoadDataErrorView loadDataErrorView;

    /**
     * The flag travels as a boolean extra, and processIntent treats a missing one as true.
     */
    public static void open(Context context, QNAItemData qnaItemData, ProductDetailData productDetailData, boolean isEnablePost) {
        Intent intent = new Intent(context, QAReplyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("qnaItemData", new Gson().toJson(qnaItemData));
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        intent.putExtra("isEnablePost", isEnablePost);
        context.startActivity(intent);
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_reply_qna;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An instance brought forward by open() shows the thread of the new intent.
        super.onNewIntent(intent);

        processIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_qa_reply);

        setTitle("Q&A");

        Intent intent = getIntent();
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        Gson gson = new Gson();
        Type type = new TypeToken<QNAItemData>(){}.getType();
        this.qnaItemData = gson.fromJson(intent.getStringExtra("qnaItemData"), type);

        type = new TypeToken<ProductDetailData>(){}.getType();
        this.productDetailData = gson.fromJson(intent.getStringExtra("productDetailData"), type);

        // The caller's flag decides whether the reply box shows until the first response replaces
        // it with the server's isEnablePost.
        boolean isEnablePost = intent.getBooleanExtra("isEnablePost", true);
        findViewById(R.id.llReply).setVisibility(isEnablePost ? View.VISIBLE : View.GONE);

        etReply = (EditText) findViewById(R.id.etReply);
        llSubmit = findViewById(R.id.llSubmit);
        // Guests get an alert whose button opens login, and an empty trimmed text gets an alert.
        // Otherwise the progress view shows and the button stays disabled until submitQNA's
        // listener re-enables it, so the post cannot be sent again while one is pending.
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cek is login
                AppData appData = AppData.getInstance(QAReplyActivity.this);
                MemberInfo memberInfo = appData.getMemberInfo();
                if (memberInfo == null || !memberInfo.isLogged()) {
                    SimpleAlertDialog.show(QAReplyActivity.this, "", "Anda tidak berhak memposting pertanyaan tanpa login terlebih dahulu", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.open(QAReplyActivity.this, LoginReferrer.QA_REPLY);
                        }
                    });
                    return;
                }

                // cek ada reply
                String cont = etReply.getText().toString().trim();
                if (cont.length() == 0) {
                    SimpleAlertDialog.show(QAReplyActivity.this, "", "Isi pertanyaan tidak boleh kosong");
                    return;
                }

                hcpView.showAnimation();
                llSubmit.setEnabled(false);

                // A member without a stored email posts with an empty mailId.
                String email = "";
                if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.email != null) {
                    email = memberInfo.memberInfo.email;
                }
                submitQNA(email, cont);
            }
        });

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        // Pulling down reloads the thread from page 1.
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        nextPageLoadingText = nextPageProgressBar.getText();
        nextPageProgressBar.setVisibility(View.GONE);

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setVisibility(View.GONE);
        // The error view's reload continues from the page the current rows call for, not from page
        // 1.
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(false);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QAReplyAdapter(this);
        // The adapter keeps these two instances, so in-place changes made later by apiListener
        // appear in its headers on the next notify.
        adapter.setQnaItemData(qnaItemData);
        adapter.setProductDetailData(productDetailData);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int listCount) {
                // A new page is requested only when the last page was full. For example, 9 rows
                // give (9 + 1) % 5 == 0 and load page 3, while 7 rows mean the thread has ended.
                if (!isPaging()) {
                    return;
                }

                if ((listCount + 1) % Limit != 0) {
                    return;
                }
                loadData(false);
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {

            }
        });
        recyclerView.setAdapter(adapter);
        loadData(false);
    }

    /**
     * A subclass returning false stops further pages from loading when the last row binds.
     */
    protected boolean isPaging() {
        return true;
    }

    protected void submitQNA(String email, String cont) {
        QAPostApi qapApi = new QAPostApi(this, new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                hcpView.hideAnimation();
                llSubmit.setEnabled(true);
                etReply.setText("");

                JSONResponse jsonResponse = (JSONResponse) apiResponse.json;
                // Only status "1" counts as success. Any other status shows the server's message,
                // and by then the input has already been cleared.
                if ("1".equalsIgnoreCase(jsonResponse.status)) {
                    SimpleAlertDialog.show(QAReplyActivity.this, "",
                            "Pertanyaan Anda berhasil dikirim! Tanggapan Anda akan diinformasikan ke alamat email terdaftar",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Dismissing the success alert reloads the thread from page 1,
                                    // clears focus from the input and hides the keyboard.
                                    loadData(true);

                                    etReply.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(etReply.getWindowToken(), 0);
                                }
                            });
                    return;
                }
                SimpleAlertDialog.show(QAReplyActivity.this, "", jsonResponse.message);
            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String s) {
                hcpView.hideAnimation();
                llSubmit.setEnabled(true);
                // The input is kept so the member can retry.
                SimpleAlertDialog.show(QAReplyActivity.this, "", s);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }
        });
        // hgrnkBrdInfoNo and brdInfoNoRoot both carry the thread's question id. The subject is the
        // product name, which apiListener may have filled in from an earlier response.
        qapApi.addParam("flag", "qnaInsert");
        qapApi.addParam("prdNo", productDetailData.prdNo);
        qapApi.addParam("hgrnkBrdInfoNo", Long.toString(qnaItemData.id));
        qapApi.addParam("brdInfoNoRoot", Long.toString(qnaItemData.id));
        qapApi.addParam("brdInfoSbjct", productDetailData.prdNm);
        qapApi.addParam("mailId", email, false);
        qapApi.addParam("brdInfoCont", cont, false);
        qapApi.addParam("confNotifYn", "Y");
        qapApi.addParam("brdInfoNo", "0");
        qapApi.addParam("brdInfoClfNo", "");
        qapApi.execute();
    }

    protected void loadData(boolean isRefresh) {
        // The +1 counts the question that page 1 removed from the rows: 4 rows give floor(5 / 5) +
        // 1 = 2, and 9 rows give 3. A refresh forces page 1.
        int page = (int) Math.floor(((adapter.getItemListCount() + 1) / (double) Limit)) + 1;
        if (isRefresh) {
            page = 1;
        }

        // Page 1 uses the central progress view unless the swipe spinner is already showing. Later
        // pages use the footer text instead.
        if (page == 1) {
            hcpView.showAnimation();
        }

        if (myRefreshView.isRefreshing()) {
            hcpView.hideAnimation();
        }

        nextPageProgressBar.setText(nextPageLoadingText);
        nextPageProgressBar.setVisibility(page == 1 ? View.GONE : View.VISIBLE);
        loadDataErrorView.setVisibility(View.GONE);

        getAPI(page);
    }

    protected ApiListener apiListener = new ApiListener() {
        @Override
        public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
            // All three indicators are cleared first, so a null response or one without a list
            // still ends the loading state.
            myRefreshView.setRefreshing(false);
            hcpView.hideAnimation();
            nextPageProgressBar.setVisibility(View.GONE);

            QNAData qnaData = (QNAData) apiResponse.docs;
            if (qnaData == null || qnaData.qnaInfoList == null) {
                return;
            }

            // product
            if (productDetailData != null) {
                if (productDetailData.prdNm == null || productDetailData.prdNm.length() == 0) {
                    productDetailData.prdNm = qnaData.productName;
                }

                if (productDetailData.prdNo == null || productDetailData.prdNo.length() == 0) {
                    productDetailData.prdNo = qnaData.productNo;
                }
            }

            // The page is read back from the request itself, so the merge matches the page that
            // was asked for.
            int page = ConvertUtil.toInt(baseApi.getParam("page"));

            // On page 1 the first entry is the question itself. It updates qnaItemData in place,
            // and the remaining entries become rows.
            if (page == 1) {
                qnaItemData.copy(qnaData.qnaInfoList.get(0));
                qnaData.qnaInfoList.remove(0);
            }
            // removeAll gets the index where this page's rows start: 0 for page 1, otherwise (page
            // - 1) * 5 - 1, such as 4 for page 2 and 9 for page 3. The index is one lower because
            // page 1 gave up its first entry.
            adapter.removeAll(page == 1 ? 0 : (page - 1) * Limit - 1);
            adapter.add(qnaData.qnaInfoList);
            adapter.notifyDataSetChanged();

            // From here on, the server's flag decides whether the reply box shows.
            findViewById(R.id.llReply).setVisibility(qnaData.isEnablePost ? View.VISIBLE : View.GONE);
        }

        @Override
        public void apiListenerOnError(BaseApi baseApi, String s) {
            myRefreshView.setRefreshing(false);
            hcpView.hideAnimation();
            // The error view offers a reload, and the footer shows the failure text for 3000 ms.
            loadDataErrorView.setVisibility(View.VISIBLE);
            nextPageProgressBar.setText(R.string.next_product_failed_1);
            nextPageProgressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextPageProgressBar.setVisibility(View.GONE);
                }
            }, 3000);
        }

        @Override
        public void apiListenerOnCached(BaseApi baseApi) {

        }
    };

    /**
     * Sends the thread id, the product number and the page. productDetailData must be set here,
     * because its prdNo is read.
     */
    protected void getAPI(int page) {
        QNADetailApi qnaDetailApi = new QNADetailApi(this, apiListener);
        qnaDetailApi.addParam("id", Long.toString(qnaItemData.id));
        qnaDetailApi.addParam("prdNo", productDetailData.prdNo);
        qnaDetailApi.addParam("page", Integer.toString(page));
        qnaDetailApi.execute();
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getName() {
        return "QAReplyActivity";
    }
}
