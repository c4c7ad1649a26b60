package id.co.quasalix.pdp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.webkit.CookieManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.Product;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Calls;

/** Test steps of the product page: open it as a product tile does, wait for the server, tap rows of lists and dialogs. */
final class Pdp {

    private Pdp() {
    }

    /**
     * Each test starts fresh against the seed data and leaves nothing behind: the backend reset, no
     * cookies, nothing the app stored (its preferences outlive a test in the same JVM), and the
     * manifest's normal permissions granted as Android grants them at install.
     */
    static TestRule fresh() {
        return new ExternalResource() {
            @Override
            protected void before() {
                AppState.fresh();
            }

            @Override
            protected void after() {
                forget();
            }
        };
    }

    private static void forget() {
        CookieManager.getInstance().removeAllCookies(null);
        Context app = RuntimeEnvironment.getApplication();
        AppData.getInstance(app).setSession(null);
        AppData.getInstance(app).setPreload(null);
        Preference.getInstance(app).clear();
        AppData.getInstance(app).clear();
    }

    /** Opens the product page as a product tile does (ProductDetailPageActivity.open) and waits for the detail. */
    static ProductDetailPageActivity open(String prdNo, String name) {
        Backend.url();
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        Product product = new Product();
        product.productNumber = prdNo;
        product.productName = name;
        ProductDetailPageActivity.open(tile, product, null, null);
        shown = Robolectric.buildActivity(ProductDetailPageActivity.class, started(tile)).setup();
        ProductDetailPageActivity page = shown.get();
        waitFor(() -> page.findViewById(R.id.tvBuyNow).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.phoneOrderView).findViewById(R.id.tvReport).hasOnClickListeners(), "product detail");
        return page;
    }

    /** The product page opened last. */
    private static ActivityController<ProductDetailPageActivity> shown;

    /** The buyer comes back to the product page opened last (from the screen it started). */
    static void backToProductPage() {
        shown.pause().stop().restart().start().resume();
        idle();
    }

    /** The next intent the activity started, once it starts one. */
    static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, "an activity started from " + from.getClass().getSimpleName());
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, its clock 100 ms on (the page fills its sections on delayed posts). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (Calls.waitFor, at most 30 s). */
    static void waitFor(BooleanSupplier condition, String what) {
        Calls.waitFor(condition, what);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The message of the alert shown last, once one is shown. */
    static String alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), "an alert");
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Presses the alert's button (the app's alerts carry theirs as the negative one). */
    static void closeAlert() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row at the position of a list, once the list shows it. */
    static void tapRow(RecyclerView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, "row " + position);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** What the server answers the app's session (its cookies) on that path, to read the member's state. */
    static String server(String path) {
        try {
            String url = Backend.url() + path;
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) c.setRequestProperty("Cookie", cookies);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
