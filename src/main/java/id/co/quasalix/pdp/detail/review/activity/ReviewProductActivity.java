/*
 * Shows a ReviewFragment and hands it review totals, two preloaded review lists and a product
 * number through intent extras. open() serializes both lists to JSON with Gson, and processIntent
 * decodes them with a TypeToken for List<ReviewData> before passing everything to the fragment. On
 * first creation the fragment's start runs after a short delay. When open() brings an existing
 * instance forward, onNewIntent clears the fragment, loads the new extras and starts it at once.
 */
package id.co.quasalix.pdp.detail.review.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.pdp.detail.review.ReviewData;
import id.co.quasalix.pdp.detail.review.ReviewFragment;

import java.util.List;

public class ReviewProductActivity extends PopupActivity {

    public static void open(Context context, String totalProduct, String totalBuy, List<ReviewData> products, List<ReviewData> buys, String prdNo) {
        Intent i = new Intent(context, ReviewProductActivity.class);
        // With REORDER_TO_FRONT, an instance that is already running is brought forward instead of
        // being created again. Its onCreate then does not run for this intent; onNewIntent does.
        i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT |
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("totalProduct", totalProduct);
        i.putExtra("totalBuy", totalBuy);
        // The lists travel as JSON strings, so ReviewData must survive a round trip through Gson
        // with no extra adapters.
        i.putExtra("products", new Gson().toJson(products));
        i.putExtra("buys", new Gson().toJson(buys));
        i.putExtra("prdNo", prdNo);
        context.startActivity(i);
    }

    private ReviewFragment reviewFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_review_product);

        // The fragment is declared in the layout, so it can be found only after addContentView has
        // inflated that layout.
        reviewFragment = (ReviewFragment) getSupportFragmentManager().findFragmentById(R.id.reviewFragment);
        processIntent(getIntent());

        setTitle("Ulasan");

        // start is posted to the toolbar and runs 100 ms later, after processIntent has already
        // given the fragment its counts, lists and product number.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                reviewFragment.start();
            }
        }, 100);
    }

    /** An instance brought forward by open() shows the product of the new intent. */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The previous product's items are removed first. processIntent must run before start so
        // that start works on the new extras.
        reviewFragment.removeAll();
        processIntent(intent);
        reviewFragment.start();
    }

    private void processIntent(Intent i) {
        String totalProduct = i.getStringExtra("totalProduct");
        String totalBuy = i.getStringExtra("totalBuy");
        String prdNo = i.getStringExtra("prdNo");

        List<ReviewData> products = new Gson().fromJson(i.getStringExtra("products"), new TypeToken<List<ReviewData>>() {
        }.getType());
        List<ReviewData> buys = new Gson().fromJson(i.getStringExtra("buys"), new TypeToken<List<ReviewData>>() {
        }.getType());

        // Products go to setList1 and buyer reviews to setList, matching the "products" and "buys"
        // extras written by open().
        reviewFragment.setProductCount(totalProduct);
        reviewFragment.setBuyCount(totalBuy);
        reviewFragment.setList1(products);
        reviewFragment.setList(buys);
        reviewFragment.setPrd(prdNo);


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
}
