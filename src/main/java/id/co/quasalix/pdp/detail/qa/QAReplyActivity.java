/*
 * Popup screen for one Q&A thread: a product header, the question, its replies and a reply box.
 * processIntent parses the question and the product from JSON extras, then wires the submit
 * button, pull-to-refresh, the error view and the adapter, and starts loading. loadData fetches
 * pages of five from QNADetailApi. Page 1 carries the question first; it is copied into the shared
 * qnaItemData and dropped from the list. Submitting posts the reply through QAPostApi after a
 * login check and an empty-text check, and on success reloads from page 1.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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

public class QAReplyActivity extends PopupActivity {

    /**
     * Page size, used both to compute the next page number and to decide when a bound last row
     * should trigger a load.
     */
    private final int Limit = 5;

    public static void open(Context context, QNAItemData item, ProductDetailData productDetailData, boolean isEnablePost) {
        Intent intent = new Intent(context, QAReplyActivity.class);
        // Same reuse flags as the Q&A list screen, so opening another thread reuses a running
        // instance rather than stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("qnaItemData", new Gson().toJson(item));
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        intent.putExtra("isEnablePost", isEnablePost);
        context.startActivity(intent);
    }

    private QNAItemData qnaItemData;

    private ProductDetailData productDetailData;

    private EditText etReply;

    private View llSubmit;

    private MyRefreshView myRefreshView;

    private LoadDataErrorView loadDataErrorView;

    private TextView nextPageProgressBar;

    /**
     * Original text of the next-page indicator, saved so it can be restored after the failure text
     * has replaced it.
     */
    private CharSequence nextPageLoadingText;

    private HCustomProgressbar hcpView;

    private QAReplyAdapter adapter;

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_reply_qna;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_qa_reply);
        setTitle("Q&A");
        processIntent(getIntent());
    }

    /** An instance brought forward by open() shows the thread of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Runs on create and again on every new intent. Each run finds the views anew, replaces every
     * listener and builds a fresh adapter before the first load.
     */
    private void processIntent(Intent intent) {
        qnaItemData = new Gson().fromJson(intent.getStringExtra("qnaItemData"), new TypeToken<QNAItemData>() {
        }.getType());
        productDetailData = new Gson().fromJson(intent.getStringExtra("productDetailData"), new TypeToken<ProductDetailData>() {
        }.getType());

        // The reply box is hidden only when the extra is explicitly false; a missing extra shows
        // it.
        findViewById(R.id.llReply).setVisibility(intent.getBooleanExtra("isEnablePost", true) ? View.VISIBLE : View.GONE);
        etReply = (EditText) findViewById(R.id.etReply);

        llSubmit = findViewById(R.id.llSubmit);
        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberInfo memberInfo = AppData.getInstance(QAReplyActivity.this).getMemberInfo();
                // A guest gets an alert whose button opens login with the QA_REPLY referrer, and
                // nothing is sent.
                if (memberInfo == null || !memberInfo.isLogged()) {
                    SimpleAlertDialog.show(QAReplyActivity.this, "", "Anda tidak berhak memposting pertanyaan tanpa login terlebih dahulu", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LoginActivity.open(QAReplyActivity.this, LoginReferrer.QA_REPLY);
                        }
                    });
                } else {
                    String message = etReply.getText().toString().trim();
                    // The text is trimmed first, so a reply made only of spaces counts as empty.
                    if (message.length() == 0) {
                        SimpleAlertDialog.show(QAReplyActivity.this, "", "Isi pertanyaan tidak boleh kosong");
                    } else {
                        // The spinner and the disabled button block a second submit until the
                        // request answers, whether with an error or a response.
                        hcpView.showAnimation();
                        llSubmit.setEnabled(false);
                        // The email falls back to an empty string when any link of the member info
                        // chain is null.
                        String email = "";
                        if (memberInfo != null && memberInfo.memberInfo != null && memberInfo.memberInfo.email != null) {
                            email = memberInfo.memberInfo.email;
                        }
                        QAPostApi api = new QAPostApi(QAReplyActivity.this, new ApiListener() {
                            @Override
                            public void apiListenerOnError(BaseApi api, String message) {
                                hcpView.hideAnimation();
                                llSubmit.setEnabled(true);
                                // The input is kept so the member can retry.
                                SimpleAlertDialog.show(QAReplyActivity.this, "", message);
                            }

                            @Override
                            public void apiListenerOnCached(BaseApi api) {
                            }

                            @Override
                            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                                hcpView.hideAnimation();
                                llSubmit.setEnabled(true);
                                // The box is cleared on every server response, even when the
                                // status is not "1" and only the server's message is shown.
                                etReply.setText("");

                                JSONResponse data = (JSONResponse) response.json;
                                // Only a status of "1" counts as success; any other status shows
                                // the server's message instead.
                                if ("1".equalsIgnoreCase(data.status)) {
                                    SimpleAlertDialog.show(QAReplyActivity.this, "",
                                            "Pertanyaan Anda berhasil dikirim! Tanggapan Anda akan diinformasikan ke alamat email terdaftar",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Pressing the dialog button reloads from page 1 so
                                                    // the new reply appears in the list. Focus and the
                                                    // soft keyboard are then dropped.
                                                    loadData(true);
                                                    etReply.clearFocus();
                                                    InputMethodManager imm = (InputMethodManager)
                                                            getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    imm.hideSoftInputFromWindow(etReply.getWindowToken(), 0);
                                                }
                                            });
                                } else {
                                    SimpleAlertDialog.show(QAReplyActivity.this, "", data.message);
                                }
                            }
                        });
                        api.addParam("flag", "qnaInsert");
                        api.addParam("prdNo", productDetailData.prdNo);
                        // The question id fills both the parent field and the root field, and
                        // brdInfoNo is sent as 0.
                        api.addParam("hgrnkBrdInfoNo", Long.toString(qnaItemData.id));
                        api.addParam("brdInfoNoRoot", Long.toString(qnaItemData.id));
                        api.addParam("brdInfoSbjct", productDetailData.prdNm);
                        api.addParam("mailId", email, false);
                        api.addParam("brdInfoCont", message, false);
                        api.addParam("confNotifYn", "Y");
                        api.addParam("brdInfoNo", "0");
                        api.addParam("brdInfoClfNo", "");
                        api.execute();
                    }
                }
            }
        });

        myRefreshView = (MyRefreshView) findViewById(R.id.myRefreshView);
        myRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at page 1.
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
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                // Retry from the error view recomputes the page from the current item count
                // instead of restarting at page 1.
                loadData(false);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this, WrapperLinearLayoutManager.VERTICAL, false));

        adapter = new QAReplyAdapter(this);
        // The adapter gets the same qnaItemData object that loadData later calls copy() on with
        // the page-1 question, and the question header reads from that object.
        adapter.setQnaItemData(qnaItemData);
        adapter.setProductDetailData(productDetailData);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int position) {
                // A load starts only when position + 1 is a multiple of Limit, for example
                // positions 4, 9 and 14. Any other last-row bind, such as after a short final
                // page, fetches nothing.
                if ((position + 1) % Limit == 0) {
                    loadData(false);
                }
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {
            }
        });
        recyclerView.setAdapter(adapter);

        // First load: the adapter is empty, so (0 + 1) / 5 + 1 gives page 1.
        loadData(false);
    }

    private void loadData(boolean isRefresh) {
        // Page 1 holds the question plus four replies, and later pages hold five replies. So item
        // counts 0 to 3 give page 1, 4 to 8 give page 2 and 9 to 13 give page 3. For example, with
        // 4 replies: (4 + 1) / 5 + 1 = 2. The division is already integer, so floor changes
        // nothing.
        int page = (int) Math.floor((adapter.getItemListCount() + 1) / Limit) + 1;
        if (isRefresh)
            page = 1;

        if (page == 1)
            hcpView.showAnimation();
        // During a swipe refresh the refresh spinner is already showing, so the centre progress
        // view is hidden again.
        if (myRefreshView.isRefreshing())
            hcpView.hideAnimation();
        nextPageProgressBar.setText(nextPageLoadingText);
        // The bottom indicator appears only for later pages; page 1 uses the centre spinner
        // instead.
        nextPageProgressBar.setVisibility(page == 1 ? View.GONE : View.VISIBLE);
        loadDataErrorView.setVisibility(View.GONE);

        QNADetailApi api = new QNADetailApi(QAReplyActivity.this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                myRefreshView.setRefreshing(false);
                hcpView.hideAnimation();
                // Any failure, even on a later page, shows the full error view. The bottom
                // indicator switches to the failure text and hides after three seconds.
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
            public void apiListenerOnCached(BaseApi api) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                myRefreshView.setRefreshing(false);
                hcpView.hideAnimation();
                nextPageProgressBar.setVisibility(View.GONE);

                QNAData data = (QNAData) response.docs;
                if (data != null && data.qnaInfoList != null) {
                    // The page is read back from the request, so each response is placed by the
                    // page it asked for, not by whatever the item count is when it arrives.
                    int page = ConvertUtil.toInt(api.getParam("page"));
                    // On the first page the leading item is the question itself
                    if (page == 1) {
                        // copy() is called on the object the question header shows. The question
                        // is then removed, so only replies enter the list.
                        qnaItemData.copy(data.qnaInfoList.get(0));
                        data.qnaInfoList.remove(0);
                    }
                    // removeAll gets the index at which this page's items start: 0 for page 1, (2
                    // - 1) * 5 - 1 = 4 for page 2 and 9 for page 3. Page 2 starts at 4 because
                    // page 1 adds only four replies once the question is removed.
                    adapter.removeAll(page == 1 ? 0 : ((page - 1) * Limit) - 1);
                    adapter.add(data.qnaInfoList);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        api.addParam("id", Long.toString(qnaItemData.id));
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("page", Integer.toString(page));
        api.execute();
    }

    @Override
    protected String getName() {
        return "QAReplyActivity";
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
