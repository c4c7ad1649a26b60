/*
 * Shows a product's reviews in a popup with two tabs, one for product reviews and one for purchase
 * reviews, each backed by a freshly built adapter. open() packs the product data, optional
 * preloaded review lists and the starting tab into JSON extras. onCreate and onNewIntent both hand
 * the intent to processIntent, which fills the tab labels and picks a tab. A tab switch replaces
 * the adapter and loads page one when the list is empty, and reaching the last row asks for the
 * next page of five until realTotal is reached. The tab setters and the paging callbacks share
 * realTotal and the adapter field.
 */
package id.co.quasalix.pdp.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductReviewApi;
import id.co.quasalix.pdp.api.ProductReviewData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

import java.util.List;

public class ReviewProductActivity extends PopupActivity {
    private ProductDetailData productDetailData;
    private List<ReviewData> productReviews;
    private List<ReviewData> boughtReviews;

    private TextView tvProductCount;
    private TextView tvBuyCount;

    private TextView nextPageProgressBar;
    private CharSequence nextPageLoadingText;
    private RecyclerView recyclerView;
    private ReviewAdapter adapter;

    /**
     * Row count at which paging stops. It is set from the shown tab's header count, and lowered to
     * the loaded count once a page comes back empty.
     */
    private long realTotal;

    /**
     * Serialises each argument with Gson so processIntent can rebuild it, and leaves null review
     * lists out. A type of "buy" in any case opens the purchase tab; anything else opens the
     * product tab. The flags bring a running instance forward, so that instance gets the new
     * extras through onNewIntent.
     */
    public static void open(Context context, ProductDetailData productDetailData, List<ReviewData> productReviews, List<ReviewData> boughtReviews, String type) {
        Intent intent = new Intent(context, ReviewProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));
        if (productReviews != null)
            intent.putExtra("productReviews", new Gson().toJson(productReviews));
        if (boughtReviews != null)
            intent.putExtra("boughtReviews", new Gson().toJson(boughtReviews));
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_product_review);

        tvProductCount = findViewById(R.id.tvProductCount);
        tvProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setProductTab();
            }
        });

        tvBuyCount = findViewById(R.id.tvBuyCount);
        tvBuyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBoughtTab();
            }
        });

        nextPageProgressBar = (TextView) findViewById(R.id.nextPageProgressBar);
        // Keeps the layout's loading text so each new request can put it back after a failure has
        // replaced it with the error message.
        nextPageLoadingText = nextPageProgressBar.getText();
        nextPageProgressBar.setVisibility(View.GONE);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        processIntent(getIntent());
    }

    /** An instance brought forward by open() shows the product of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    /**
     * Builds a new adapter and listener on every tab switch. The paging replies compare against
     * this instance to drop pages that were asked for by an earlier tab.
     */
    private void setAdapter() {
        adapter = new ReviewAdapter(this);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int position) {
                // No request once the position reaches realTotal. For example, with realTotal 12,
                // position 12 or more returns at once, while position 9 asks for a page.
                if (position >= realTotal)
                    return;

                switch (adapter.getTab()) {
                    case BOUGHT:
                        nextBoughtPage();
                        break;
                    default:
                        nextProductPage();
                        break;
                }
            }

            @Override
            public void onClick(Object object, int position, RecyclerView.ViewHolder holder) {
                switch (adapter.getTab()) {
                    case BOUGHT:
                        // Works as an accordion: the tapped row flips its expanded state and every
                        // other row is collapsed, so at most one row stays open.
                        for (int i=0; i<adapter.getItemListCount(); i++) {
                            ReviewData data = adapter.getItem(i);
                            data.expand = i == position ? !data.expand : false;
                        }

                        adapter.notifyDataSetChanged();
                        break;
                    default: {
                        // Product reviews open their url in the web view instead of expanding.
                        ReviewData data = (ReviewData) object;
                        ProductDetailWebViewActivity.open(ReviewProductActivity.this, data.url, "Ulasan Produk");
                        break;
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        // Without product data the toast is shown and the popup closes before any tab or adapter is
        // set up.
        productDetailData = new Gson().fromJson(intent.getStringExtra("productDetailData"), new TypeToken<ProductDetailData>() {}.getType());
        if (productDetailData == null) {
            Toast.makeText(this, "Terjadi kesalahan. Silahkan dicoba lagi", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Header counts are rebuilt from the product data on every intent, before the review lists
        // are read.
        setProductCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdSemiCnt)));
        setBuyCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdPostCnt)));

        // A missing extra leaves the list null, and a list from an earlier intent is dropped
        // rather than kept.
        productReviews = intent.hasExtra("productReviews") ? new Gson().fromJson(intent.getStringExtra("productReviews"), new TypeToken<List<ReviewData>>() {}.getType()) : null;
        boughtReviews = intent.hasExtra("boughtReviews") ? new Gson().fromJson(intent.getStringExtra("boughtReviews"), new TypeToken<List<ReviewData>>() {}.getType()) : null;

        if ("buy".equalsIgnoreCase(intent.getStringExtra("type")))
            setBoughtTab();
        else
            setProductTab();
    }

    private void setProductTab() {
        setAdapter();
        adapter.setProductTab(productReviews);
        adapter.notifyDataSetChanged();

        setTitle("Ulasan Produk");
        tvBuyCount.setSelected(false);
        tvProductCount.setSelected(true);

        // realTotal comes from the same field as the header count, and the double is truncated to
        // a long.
        realTotal = (long) ConvertUtil.moneytoDouble(productDetailData.prdSemiCnt);
        // Fetches page one only when the total says reviews exist and the adapter ended up empty.
        // For example, a total of 7 with nothing passed in requests page 1, while passed-in
        // reviews are shown without a request.
        if (realTotal > 0 && adapter.getItemListCount() == 0)
            nextProductPage();
    }

    private void setBoughtTab() {
        setAdapter();
        adapter.setBoughtTab(boughtReviews);
        adapter.notifyDataSetChanged();

        setTitle("Ulasan Pembelian");
        tvBuyCount.setSelected(true);
        tvProductCount.setSelected(false);

        // Same steps as the product tab, but reads the purchase count field.
        realTotal = (long) ConvertUtil.moneytoDouble(productDetailData.prdPostCnt);
        if (realTotal > 0 && adapter.getItemListCount() == 0)
            nextBoughtPage();
    }

    private void nextProductPage() {
        // The page number comes from rows already loaded, at five per page. 10 rows request page
        // 3, and so do 12 rows, so a partial last page is fetched again.
        int page = adapter.getItemListCount() / 5 + 1;
        nextPageProgressBar.setText(nextPageLoadingText);
        nextPageProgressBar.setVisibility(View.VISIBLE);
        // Remembers which adapter asked, since a tab switch replaces the field before the reply
        // arrives.
        final ReviewAdapter requested = adapter;

        ProductReviewApi api = new ProductReviewApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // The error text stays for 3000 ms before the bar hides. The next request restores
                // the loading label from nextPageLoadingText.
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);
                    }
                }, 3000);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductReviewData docs = (ProductReviewData) response.docs;
                // A page that answers after a tab switch belongs to the list it was asked for, not
                // to the one shown now.
                if (requested != adapter) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    return;
                }

                // The page is read back from the request parameters, so (page - 1) * 5 counts the
                // rows before that page. For page 3 that is 10, the value given to removeAll
                // before the new rows are added.
                int page = ConvertUtil.toInt(api.getParam("page"));
                adapter.removeAll((page - 1) * 5);
                if (docs != null && docs.userReviews != null && docs.userReviews.size() > 0) {
                    adapter.add(docs.userReviews);
                    adapter.notifyDataSetChanged();
                }
                else
                    realTotal = adapter.getItemListCount();

                nextPageProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        // The product tab asks for the "photo" review type. nextBoughtPage differs in asking for
        // "buy".
        api.addParam("reqType", "photo");
        api.addParam("page", Integer.toString(page));
        api.execute();
    }

    private void nextBoughtPage() {
        // Mirrors nextProductPage for the purchase list, with the same five-row page numbers,
        // stale-reply check and error display.
        int page = adapter.getItemListCount() / 5 + 1;
        nextPageProgressBar.setText(nextPageLoadingText);
        nextPageProgressBar.setVisibility(View.VISIBLE);
        final ReviewAdapter requested = adapter;

        ProductReviewApi api = new ProductReviewApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);
                    }
                }, 3000);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                ProductReviewData docs = (ProductReviewData) response.docs;
                // A page that answers after a tab switch belongs to the list it was asked for, not
                // to the one shown now.
                if (requested != adapter) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    return;
                }

                int page = ConvertUtil.toInt(api.getParam("page"));
                adapter.removeAll((page - 1) * 5);
                if (docs != null && docs.userReviews != null && docs.userReviews.size() > 0) {
                    adapter.add(docs.userReviews);
                    adapter.notifyDataSetChanged();
                }
                else
                    realTotal = adapter.getItemListCount();

                nextPageProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "buy");
        api.addParam("page", Integer.toString(page));
        api.execute();
    }

    private void setProductCount(String count) {
        // Converts the formatted count back to a number and formats it again for display inside
        // the tab label.
        String str = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(count));
        tvProductCount.setText(String.format("Ulasan Produk (%s)", str));
    }

    private void setBuyCount(String count) {
        String str = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(count));
        tvBuyCount.setText(String.format("Ulasan Pembelian (%s)", str));
    }

    /**
     * Neither an indexing title nor an indexing URL is supplied for this popup.
     */
    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String getName() {
        return "ReviewProductActivity";
    }
}
