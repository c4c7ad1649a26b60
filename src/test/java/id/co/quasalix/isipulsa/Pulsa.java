package id.co.quasalix.isipulsa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Backend;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.webview.WebViewActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/** Steps of the digital-product tests: open the screen as the app does, type, pick from lists, read what it shows. */
final class Pulsa {

    private Pulsa() {
    }

    /** A fresh start against the seed data: backend reset, no cookies, nothing stored, normal permissions granted. */
    static void start() {
        Backend.url();
        AppState.fresh();
    }

    /** Opens the screen on a page as the home widget's "more" does (PulseActivity.open). */
    static PulseActivity open(int position) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PulseActivity.open(home, null, position);
        return shown(shadowOf(home).getNextStartedActivity(), position);
    }

    /**
     * Opens the link as Android delivers a VIEW intent to the app's link router, and the screens it
     * opens in turn (the main page first when the app was not running) until the pulsa screen.
     */
    static PulseActivity link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Robolectric.buildActivity(DeepLinkingActivity.class, intent).setup();
        for (int i = 0; i < 5; i++) {
            intent = started();
            if (PulseActivity.class.getName().equals(intent.getComponent().getClassName())) return shown(intent, 0);
            try {
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("the link did not open the pulsa screen");
    }

    private static PulseActivity shown(Intent intent, int position) {
        PulseActivity activity = Robolectric.buildActivity(PulseActivity.class, intent).setup().get();
        waitFor(() -> activity.fragment.viewPager.getCurrentItem() == position && page(activity).getView() != null, "page " + position);
        return activity;
    }

    /** The page shown now. */
    static PulseBaseFragment page(PulseActivity activity) {
        return (PulseBaseFragment) activity.fragment.getCurrentFragment();
    }

    static View view(PulseActivity activity, int id) {
        return page(activity).getView().findViewById(id);
    }

    /** Types into the number field of the page. */
    static void type(View root, String text) {
        ((MyEditTextView) root.findViewById(R.id.etPhoneNumber)).setText(text);
        idle();
    }

    /** Opens a drop-down as a finger lifted on it does and picks the row with that text. */
    static void pick(View dropDown, String row) {
        tap(dropDown);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView) != null, "the list of " + row);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.textView);
                if (text != null && row.equals(text.getText().toString())) {
                    list.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        }, "row " + row);
        idle();
    }

    /** A finger lifted on the drop-down's field, as a tap ends. */
    static void tap(View dropDown) {
        View field = ((id.co.quasalix.baseview.MyDropDownEditView) dropDown).getEditText();
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Waits until the drop-down has loaded its list (its arrow back in place of the progress). */
    static void loaded(View dropDown) {
        waitFor(() -> dropDown.findViewById(R.id.flArrow).getVisibility() == View.VISIBLE, "the list to load");
    }

    /** What the server answers the app's session (its cookies) on that path. */
    static String server(String path) {
        try {
            String url = Backend.url() + path;
            java.net.URLConnection c = new java.net.URL(url).openConnection();
            String cookies = CookieManager.getInstance().getCookie(url);
            if (cookies != null) c.setRequestProperty("Cookie", cookies);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen the app started, once it starts one. */
    static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, "a started screen");
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The checkout page the app opened: WebViewActivity posting to the order sheet; returns its form. */
    static String checkout() {
        Intent intent = started();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Backend.url() + "/order/orderSheetDlvStep.do", intent.getStringExtra("url"));
        return intent.getStringExtra("post");
    }

    /** The message of the alert shown last, once one shows. */
    static String alert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), "an alert");
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The dialog shown last, once one shows. */
    static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "a dialog");
        return ShadowDialog.getLatestDialog();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (Calls.waitFor, at most 30 s). */
    static void waitFor(BooleanSupplier condition, String what) {
        Calls.waitFor(condition, what);
    }
}
