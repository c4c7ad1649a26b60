package id.co.quasalix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Waiting for the app's loads under Robolectric's paused looper, and reading what a screen shows. */
public final class StartScreen {

    private StartScreen() {
    }

    /** Grants the manifest's normal permissions, as Android does when it installs the app. */
    public static void install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The app's clock moves on with the real one, so its delayed work runs too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits until no API call runs and what root shows has not changed for a second. */
    public static void settle(View root, long timeoutMs) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        List<String> seen = new ArrayList<>();
        long[] since = {System.currentTimeMillis()};
        waitFor(() -> {
            List<String> now = texts(root);
            if (!now.equals(seen) || pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                seen.clear();
                seen.addAll(now);
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1000;
        }, timeoutMs);
    }

    /**
     * The non-empty texts of the shown text views under view, in drawing order: what the screen
     * shows when scrolled down, so without the pages of a pager beside the current one.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0) return out;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }
}
