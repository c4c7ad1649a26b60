/*
 * Shows a popup after a confirmation is saved, using the "message" and "detailMessage" extras set
 * by show. The message appears as plain text and the detail is rendered from HTML. The voucher
 * button closes the popup and opens the token reward screen. The skip button only closes it.
 */
package id.co.quasalix.review.productconfirmation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.PopupActivity;
import id.co.quasalix.myelevenia.token.reward.TokenRewardActivity;
import id.co.quasalix.util.ConvertUtil;

public class ProductConfirmationSuccessActivity extends PopupActivity {

    public static void show(Activity context, String message, String detailMessage) {
        Intent i = new Intent(context, ProductConfirmationSuccessActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.putExtra("message", message);
        i.putExtra("detailMessage", detailMessage);
        // Starts with the same request code 3520 that the review screens use.
        context.startActivityForResult(i, 3520);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_product_confirmation_success);

        setTitle("");

        String detailMessage = ConvertUtil.toString(getIntent().getStringExtra("detailMessage"));
        ((TextView) findViewById(R.id.tvMessage)).setText(ConvertUtil.toString(getIntent().getStringExtra("message")));
        ((TextView) findViewById(R.id.tvNote)).setText(Html.fromHtml(detailMessage));
        TextView tvVoucher = (TextView) findViewById(R.id.tvVoucher);
        tvVoucher.setSelected(true);
        tvVoucher.setOnClickListener(v -> {
            // The popup finishes before the reward screen opens, so going back from that screen
            // does not return to this popup.
            finish();
            TokenRewardActivity.open(ProductConfirmationSuccessActivity.this, true);
        });
        ((TextView) findViewById(R.id.tvSkip)).setOnClickListener(v -> finish());
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_product_confirmation_success_collapsing;
    }

    @Override
    protected String getName() {
        return "Product Confirmation Success";
    }

    @Override
    protected String getAppIndexingTitle() {
        // Both app-indexing values are null, so this popup gives no title or URL for indexing.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
