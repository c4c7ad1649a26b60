package id.co.quasalix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waiting for the app's loads under Robolectric's paused looper, and reading what a screen shows. */
public final class StartScreen {

    private StartScreen() {
    }

    /** Grants the manifest's normal permissions, as Android does when it installs the app, and counts the app's calls. */
    public static void install() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
        Calls.count();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition (Calls.until). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        return Calls.until(condition, timeoutMs);
    }

    /** Waits until the app's calls are answered and the main looper is idle (Calls.settle; at most 30 s whatever the time given). */
    public static void settle(View root, long timeoutMs) {
        Calls.settle();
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
