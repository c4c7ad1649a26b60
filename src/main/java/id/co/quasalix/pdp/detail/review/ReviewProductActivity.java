/*
 * Shows a product's reviews in two tabs, product reviews and purchase reviews, and loads further
 * pages of five from ProductReviewApi as the list reaches its end. open() serializes the product
 * and any preloaded review lists to JSON extras, and processIntent decodes them on creation or
 * when an existing instance is brought forward. Each tab switch builds a new adapter, fills it
 * with the preloaded list and fetches the first page if that list is empty but the product's count
 * is positive. realTotal is reset on every switch and bounds paging.
 */
package id.co.quasalix.pdp.detail.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.api.ProductReviewApi;
import id.co.quasalix.pdp.api.ProductReviewData;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;

import java.util.List;

public class ReviewProductActivity extends PopupActivity {

    private TextView tvProductCount;//Ulasan Produk
    private TextView tvBuyCount;//Ulasan Pembelian

    private RecyclerView recyclerView;
    private TextView nextPageProgressBar;

    /**
     * Each page request captures this instance, so its identity tells whether the tab changed
     * before the response arrived.
     */
    private ReviewAdapter adapter;

    private ProductDetailData productDetailData;

    /**
     * Preloaded lists decoded from the intent; null when open() was given null for them.
     */
    private List<ReviewData> productReviews;
    private List<ReviewData> boughtReviews;

    /**
     * Expected item count for the current tab, taken from the product's count field; paging
     * continues only below it.
     */
    private long realTotal;

    public static void open(Context context, ProductDetailData productDetailData, List<ReviewData> productReviews, List<ReviewData> boughtReviews, String type) {
        Intent intent = new Intent(context, ReviewProductActivity.class);
        // REORDER_TO_FRONT brings a running instance forward rather than creating another, so the
        // new extras arrive through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("productDetailData", new Gson().toJson(productDetailData));

        // Absent lists are left out so processIntent can detect them with hasExtra and store null.
        if (productReviews != null) {
            intent.putExtra("productReviews", new Gson().toJson(productReviews));
        }
        if (boughtReviews != null) {
            intent.putExtra("boughtReviews", new Gson().toJson(boughtReviews));
        }

        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    protected String getName() {
        return "ReviewProductActivity";
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_product_review);

        tvProductCount = (TextView)findViewById(R.id.tvProductCount);
        tvProductCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setProductTab();
            }
        });

        tvBuyCount = (TextView)findViewById(R.id.tvBuyCount);
        tvBuyCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBoughtTab();
            }
        });

        nextPageProgressBar = (TextView)findViewById(R.id.nextPageProgressBar);
        // Hidden until a page request starts.
        nextPageProgressBar.setVisibility(View.GONE);

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapperLinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));

        // Runs after the views exist, because processIntent writes counts into them and builds the
        // adapter.
        processIntent(getIntent());
    }

    /** An instance brought forward by open() shows the product of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    private void setAdapter() {
        adapter = new ReviewAdapter(this);
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(final Object data, final int position, final RecyclerView.ViewHolder viewHolder) {

                // On the purchase tab a tap toggles the tapped row and collapses every other row:
                // tapping row 2 while row 4 is open closes 4 and opens 2, and tapping 2 again
                // closes it. On the product tab the tap opens the review's url in a web view.
                switch(adapter.getTab()) {
                    case Bought:
                        for (int i = 0; i < adapter.getItemListCount(); i++) {
                            ReviewData rd = adapter.getItem(i);
                            rd.expand = i == position ? !rd.expand : false;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case Product:
                    default:
                        ReviewData reviewData = (ReviewData)data;
                        ProductDetailWebViewActivity.open(ReviewProductActivity.this, reviewData.url, "Ulasan Produk");
                        break;
                }
            }

            @Override
            public void onLast(final int totalIndex) {
                //하단 데이터 있는 경우에만
                if (totalIndex < realTotal) {
                    // Reached only while totalIndex is below realTotal; an empty page sets
                    // realTotal to the loaded count, so further requests stop.
                    switch(adapter.getTab()) {
                        case Bought:
                            nextBoughtPage();
                            break;
                        case Product:
                        default:
                            nextProductPage();
                            break;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void processIntent(Intent intent) {
        // The product is decoded first because both count labels and every later page request read
        // its fields.
        productDetailData = new Gson().fromJson(intent.getStringExtra("productDetailData"), new TypeToken<ProductDetailData>() {}.getType());

        //Ulasan Produk
        setProductCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdSemiCnt)));
        setBuyCount(ConvertUtil.longFormat(ConvertUtil.toLong(productDetailData.prdPostCnt)));

        // Each list is null when open() got none, which leaves the tab to fetch page 1 if its
        // count is positive.
        productReviews = intent.hasExtra("productReviews") ? new Gson().fromJson(intent.getStringExtra("productReviews"), new TypeToken<List<ReviewData>>(){}.getType()) : null;
        boughtReviews = intent.hasExtra("boughtReviews") ? new Gson().fromJson(intent.getStringExtra("boughtReviews"), new TypeToken<List<ReviewData>>(){}.getType()) : null;

        String type = intent.getStringExtra("type");
        // Only a type of buy, in any letter case, opens the purchase tab; null or any other value
        // opens the product tab.
        if ("buy".equalsIgnoreCase(type)) {
            setBoughtTab();
        }
        else {
            setProductTab();
        }
    }

    private void setProductTab() {
        // Rebuilt on each switch, so responses still pending for the previous tab no longer match
        // adapter and are discarded.
        setAdapter();
        adapter.setProductTab(productReviews);
        adapter.notifyDataSetChanged();

        setTitle("Ulasan Produk");

        tvBuyCount.setSelected(false);
        tvProductCount.setSelected(true);

        // The count string goes through moneytoDouble and is truncated to long, so a parsed 37.0
        // gives 37; zero or less skips the initial fetch.
        realTotal = (long)ConvertUtil.moneytoDouble(productDetailData.prdSemiCnt);
        // Fetches only when nothing was preloaded; a preloaded list is shown as it is, and further
        // pages come through onLast.
        if (realTotal > 0 && adapter.getItemListCount() == 0) {
            nextProductPage();
        }
    }

    private void setBoughtTab() {
        setAdapter();
        adapter.setBoughtTab(boughtReviews);
        adapter.notifyDataSetChanged();

        setTitle("Ulasan Pembelian");

        tvBuyCount.setSelected(true);
        tvProductCount.setSelected(false);

        realTotal = (long)ConvertUtil.moneytoDouble(productDetailData.prdPostCnt);
        if (realTotal > 0 && adapter.getItemListCount() == 0) {
            nextBoughtPage();
        }
    }

    //상품평
    private void nextProductPage() {
        // Pages hold five items, so the next page follows from the loaded count: 0 items asks for
        // page 1, and 12 items asks for page 3 (12 / 5 = 2, plus 1).
        int nextPage = adapter.getItemListCount() / 5 + 1;

        nextPageProgressBar.setVisibility(View.VISIBLE);
        // Captured so the response can tell whether this adapter is still the one shown.
        final ReviewAdapter requested = adapter;

        ProductReviewApi api = new ProductReviewApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                //Not Used
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                final ProductReviewData baseData = (ProductReviewData)apiResponse.docs;
                // A page that answers after a tab switch belongs to the list it was asked for, not
                // to the one shown now.
                if (requested != adapter) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    return;
                }

                // The page number is read back from the request rather than recomputed, so the
                // offset matches what was asked for.
                int page = ConvertUtil.toInt(api.getParam("page"));
                // (page - 1) * 5 is where the requested page starts, 10 for page 3; that offset
                // goes to removeAll before the new items are appended.
                adapter.removeAll((page-1) * 5);
                if (baseData != null && baseData.userReviews != null && baseData.userReviews.size() > 0) {
                    adapter.add(baseData.userReviews);
                    adapter.notifyDataSetChanged();
                }
                else {
                    realTotal = adapter.getItemListCount();//맨 아래에서 더이상 page가 없는경우
                }
                nextPageProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                // The indicator shows the failure text and hides after 3000 ms; nothing is retried
                // here.
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "photo"); //photo 상품평 buy 구매평
        api.addParam("page", Integer.toString(nextPage));
        api.execute();
    }

    //구매평
    private void nextBoughtPage() {
        // Same paging arithmetic and stale-response handling as nextProductPage; only reqType
        // differs, set to buy.
        int nextPage = adapter.getItemListCount() / 5 + 1;
        nextPageProgressBar.setVisibility(View.VISIBLE);
        final ReviewAdapter requested = adapter;

        ProductReviewApi api = new ProductReviewApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi api) {
                //Not Used
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                final ProductReviewData baseData = (ProductReviewData)apiResponse.docs;
                // A page that answers after a tab switch belongs to the list it was asked for, not
                // to the one shown now.
                if (requested != adapter) {
                    nextPageProgressBar.setVisibility(View.GONE);
                    return;
                }

                int page = ConvertUtil.toInt(api.getParam("page"));
                adapter.removeAll((page-1) * 5);
                if (baseData != null && baseData.userReviews != null && baseData.userReviews.size() > 0) {
                    adapter.add(baseData.userReviews);
                    adapter.notifyDataSetChanged();
                }
                else {
                    realTotal = adapter.getItemListCount();//맨 아래에서 더이상 page가 없는경우
                }

                nextPageProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMsg) {
                nextPageProgressBar.setText(R.string.next_product_failed);
                nextPageProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nextPageProgressBar.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("reqType", "buy"); //photo 상품평 buy 구매평
        api.addParam("page", Integer.toString(nextPage));
        api.execute();
    }

    private void setProductCount(String productCount) {
        // The label string is parsed back to a number and reformatted by numberAdv before it goes
        // into the tab text.
        String formattedProductCnt = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(productCount));
        tvProductCount.setText(String.format("Ulasan Produk (%s)", formattedProductCnt));
    }

    private void setBuyCount(String buyCount) {
        String formattedBuyCnt = ConvertUtil.numberAdv(ConvertUtil.moneytoDouble(buyCount));
        tvBuyCount.setText(String.format("Ulasan Pembelian (%s)", formattedBuyCnt));
    }
}
