/*
 * Shows a product's Q&A list in a popup screen, fed entirely from Intent extras. open() packs the
 * total, the question list serialized as Gson JSON, and the product number into an Intent.
 * onCreate finds the QAFragment declared in the layout, hands it the unpacked extras, then starts
 * it. processIntent needs the fragment to be looked up first, and start() is called only after the
 * extras are set.
 */
package id.co.quasalix.pdp.detail.qa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.pdp.detail.qa.QAFragment;
import id.co.quasalix.pdp.detail.review.ReviewData;

import java.util.List;

public class QAActivity extends PopupActivity {
    private QAFragment qaFragment;

    /**
     * The flags move an existing QAActivity in the task to the front instead of stacking a new
     * one. The list travels as a JSON string because a List<ReviewData> cannot be put in an extra
     * directly.
     */
    public static void open(Context context, String total, List<ReviewData> list, String prdNo) {
        Intent intent = new Intent(context, QAActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("total", total);
        intent.putExtra("list", new Gson().toJson(list));
        intent.putExtra("prdNo", prdNo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_product_qa);

        qaFragment = (QAFragment) getSupportFragmentManager().findFragmentById(R.id.qaFragment);

        processIntent(getIntent());

        setTitle("Q&A");

        // start() is posted 100 ms later on the toolbar rather than called inline, so it runs
        // after onCreate has returned.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                qaFragment.start();
            }
        }, 100);
    }

    private void processIntent(Intent intent) {
        String total = intent.getStringExtra("total");
        String prdNo = intent.getStringExtra("prdNo");
        Gson gson = new Gson();
        // The TypeToken subclass carries the full List<ReviewData> type, which Gson needs to build
        // ReviewData elements despite erasure.
        List<ReviewData> list = gson.fromJson(intent.getStringExtra("list")
                , new TypeToken<List<ReviewData>>() {
                }.getType());
        qaFragment.setTotal(total);
        qaFragment.setList(list);
        qaFragment.setPrd(prdNo);
    }

    @Override
    protected String getName() {
        return "QAActivity";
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
