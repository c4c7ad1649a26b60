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

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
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
        Robolectric.buildActivity(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the main looper (its clock in step) until the condition holds, at most 15 s; fails otherwise. */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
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

    /** Waits until no API call runs any more and the looper has nothing due. */
    static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] quiet = {0};
        waitFor("the calls to end", () -> {
            quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0;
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
    static void tapRow(RecyclerView list, String text) {
        waitFor("a row \"" + text + "\"", () -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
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
