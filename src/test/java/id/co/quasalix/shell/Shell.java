package id.co.quasalix.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/** What the shell's tests do: start from the seed data, follow links as Android delivers them, wait for answers, read screens. */
final class Shell {

    private Shell() {
    }

    /** A freshly installed app against the seed data, with the launcher page as the task's root (links are routed at once). */
    static void start() {
        AppState.fresh();
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainPageActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The launcher page as Android starts it, once the server's menu has made its tabs. */
    static MainPageActivity launch() {
        // a finger works the screen: only views focusable in touch mode take the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        await(() -> activity.tabView.findViewById(R.id.root) instanceof ViewGroup && ((ViewGroup) activity.tabView.findViewById(R.id.root)).getChildCount() > 1);
        return activity;
    }

    /** Taps the text under root where it shows (the nearest view that takes the click). */
    static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        while (!view.performClick()) view = (View) view.getParent();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Runs the main looper until the condition holds (the shared wait, at most 30 s). */
    static void await(BooleanSupplier done) {
        Calls.waitFor(done);
    }

    /** The screen a link opens, as the router starts it when Android delivers the VIEW intent. */
    static Intent route(String link) {
        Activity router = Robolectric.buildActivity(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || shadowOf(router).peekNextStartedActivity() != null);
        Intent started = shadowOf(router).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows a link to the screen of that type, created and shown. */
    static <T extends Activity> T follow(String link, Class<T> type) {
        Intent started = route(link);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The next screen the given one started. */
    static Intent next(Activity activity) {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a text view under root shows exactly this text (after laying the screen out). */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) return true;
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Lays the screen out on a 480 x 4000 px display, so lists bind their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }
}
