package id.co.quasalix.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import id.co.quasalix.R;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.testsupport.Calls;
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

    /** Counts the app's calls from now on (Calls.count; call it before the screen opens). */
    static void countCalls() {
        Calls.count();
    }

    /** Runs the main looper until the condition holds (Calls.waitFor, at most 30 s). */
    static void waitFor(String what, BooleanSupplier condition) {
        Calls.waitFor(condition, what);
    }

    /** Waits until every counted call has handed its result to the screen (Calls.settle). */
    static void settle() {
        Calls.settle();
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
