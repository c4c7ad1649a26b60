/*
 * Popup screen that lists a product's Q&A items. open() serialises the Q&A data and the product to
 * JSON extras, and processIntent parses them back. processIntent then sets the title from the
 * total count and fills the adapter with the first batch. When the adapter reports that the last
 * row was bound, nextPage asks QNAApi for the following page and appends its items, while the
 * loading flag keeps one request at a time. Tapping an item opens QAReplyActivity for that thread,
 * passing the current isEnablePost.
 */
package id.co.quasalix.pdp.detail.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.util.ConvertUtil;

public class QAOthersActivity extends PopupActivity {

    public static void open(Context context, QNAData qnaData, ProductDetailData productDetailData) {
        Intent intent = new Intent(context, QAOthersActivity.class);
        // These flags bring an already running instance forward instead of stacking a new one,
        // which is why onNewIntent has to reload.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("qnaData", new Gson().toJson(qnaData));
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        context.startActivity(intent);
    }

    private QAAdapter adapter;

    private TextView nextPageProgressBar;

    /**
     * Replaced by every successful page response, so totalItems and isEnablePost always come from
     * the most recent page received.
     */
    private QNAData qnaData;

    private ProductDetailData productDetailData;

    /** A page request is on its way; the last row bound again meanwhile asks for no second copy. */
    private boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_product_qa);
        nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        nextPageProgressBar.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this, WrapperLinearLayoutManager.VERTICAL, false));

        adapter = new QAAdapter(this);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int position) {
                // A further page is fetched only while no request is running and the bound
                // position is still below the total count the server reported.
                if (!loading && position < qnaData.totalItems) {
                    nextPage();
                }
            }

            @Override
            public void onClick(Object o, int position, RecyclerView.ViewHolder holder) {
                QNAItemData data = (QNAItemData) o;
                QAReplyActivity.open(QAOthersActivity.this, data, productDetailData, qnaData.isEnablePost);
            }
        });
        recyclerView.setAdapter(adapter);
        processIntent(getIntent());
    }

    /** An instance brought forward by open() shows the product of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old list is cleared before the new intent's items are appended, so items of two
        // products never mix.
        adapter.clear();
        adapter.notifyDataSetChanged();
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        productDetailData = new Gson().fromJson(intent.getStringExtra("productDetailData"), new TypeToken<ProductDetailData>() {
        }.getType());
        qnaData = new Gson().fromJson(intent.getStringExtra("qnaData"), new TypeToken<QNAData>() {
        }.getType());
        // Gson returns null for a missing extra, so an absent or empty payload leaves the list
        // empty and only shows a toast.
        if (qnaData == null) {
            Toast.makeText(this, "Terjadi kesalahan sistem. Silahkan ulangi kembali", Toast.LENGTH_SHORT).show();
        } else {
            setTitle("Q&A (" + ConvertUtil.longFormat(qnaData.totalItems) + ")");
            adapter.add(qnaData.qnaInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    private void nextPage() {
        // Pages hold five items each: with 10 items loaded, 10 / 5 + 1 = 3, so page 3 is
        // requested.
        int page = (adapter.getItemListCount() / 5) + 1;
        nextPageProgressBar.setVisibility(View.VISIBLE);
        loading = true;
        QNAApi api = new QNAApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // Clearing the flag on error lets the next bind of the last row try again. The
                // failure text shows for three seconds and is then hidden.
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

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                loading = false;
                // The whole page object replaces qnaData, and its items are appended after the
                // ones already shown.
                qnaData = (QNAData) response.docs;
                if (qnaData != null && qnaData.qnaInfoList != null) {
                    adapter.add(qnaData.qnaInfoList);
                    adapter.notifyDataSetChanged();
                }
                nextPageProgressBar.setVisibility(View.GONE);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("page", Long.toString(page));
        api.execute();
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
