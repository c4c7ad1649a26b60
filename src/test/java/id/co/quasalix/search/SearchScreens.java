package id.co.quasalix.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/** Opening the product lists and the store as the app does, and reading what they show. */
final class SearchScreens {

    private SearchScreens() {
    }

    /**
     * Delivers a link as Android does while the app runs (its launcher page at the task's root) and
     * returns the screen intent the app's router started.
     */
    static Intent route(String url) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainPageActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Robolectric.buildActivity(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).create();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The app's API calls (AsyncTasks) of this test that have not yet posted their result to the main looper. */
    private static AtomicInteger calls = new AtomicInteger();

    /**
     * Counts the API calls the app starts from now on (call it before the screen opens): each counts
     * from its execute until its result is posted, so settle() can't miss one that a busy machine
     * has not started yet, nor wait for one a previous test left running. Robolectric drops the
     * override after each test.
     */
    static void countCalls() {
        AtomicInteger running = calls = new AtomicInteger();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            AsyncTask.SERIAL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
    }

    /** Runs the main looper (its clock in step) until the condition holds, at most 30 s; fails otherwise. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until every counted call has handed its result to the screen and the screen's delayed
     * work of the next half second (scrolls, a follow-up call) has run.
     */
    static void settle() {
        int[] quiet = {0};
        waitFor("the calls to end", () -> {
            quiet[0] = calls.get() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] > 10;
        });
    }

    /** The product names the list shows, top to bottom. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView t : shown(list.getChildAt(i))) {
                if (t.getId() == R.id.tvTitle) out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The shown texts under view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView t : shown(view)) out.add(t.getText().toString());
        return out;
    }

    /** Taps the row of a list that shows the text. */
    static void tapRow(ViewGroup list, String text) {
        row(list, text).performClick();
    }

    /** The row of a list that shows the text, once the list shows it. */
    static View row(ViewGroup list, String text) {
        View[] found = new View[1];
        waitFor("a row \"" + text + "\"", () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<TextView> shown(View view) {
        List<TextView> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
