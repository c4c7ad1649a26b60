/*
 * Shows a product page in a WebViewActivity variant that allows pinch zoom and wide-viewport
 * layout, opened through open with the URL and an optional title as extras. After the base intent
 * handling, the window title uses the title or falls back to Detail Product, and the product name
 * view shows the title or nothing. The same title feeds the analytics name and the app indexing
 * title. Back finishes the screen, no options menu resource is used, and the screen reports itself
 * as a popup.
 */
package id.co.quasalix.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.util.ConvertUtil;

public class ProductDetailWebViewActivity extends WebViewActivity {

    public static void open(Context context, String url) {
        open(context, url, null);
    }

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, ProductDetailWebViewActivity.class);
        // These flags bring an existing instance forward rather than stacking a new one; the title
        // passes through ConvertUtil.toString before being stored.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("url", url);
        intent.putExtra("title", ConvertUtil.toString(title));
        context.startActivity(intent);
    }

    @Override
    protected void processIntent(Intent intent) {
        WebSettings settings = webView.getSettings();
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden, and pages are laid
        // out at their full width and then fitted to the screen.
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        super.processIntent(intent);
        if (title != null && title.length() > 0) {
            setTitle(title);
        } else {
            setTitle("Detail Product");
        }
        TextView tvProductName = findViewById(R.id.tvProductName);
        tvProductName.setText(title != null && title.length() != 0 ? title : "");
    }

    @Override
    protected String getName() {
        // For example, the title Shoes gives Detail Product-Shoes here and Shoes - Detail Product
        // for app indexing.
        if (title == null || title.length() == 0)
            return "Detail Product";
        return "Detail Product" + "-" + title;
    }

    @Override
    protected String getAppIndexingTitle() {
        if (title == null || title.length() == 0)
            return "Detail Product";
        return title + " - Detail Product";
    }

    @Override
    protected String getAppIndexingUrl() {
        return ConvertUtil.toString(getUrlLoaded());
    }

    @Override
    protected void setNavigationBack() {
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_detail_webview;
    }

    @Override
    protected int getMenu() {
        return 0;
    }

    @Override
    protected boolean isPopup() {
        return true;
    }
}
