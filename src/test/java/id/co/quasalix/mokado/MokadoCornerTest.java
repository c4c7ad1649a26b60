package id.co.quasalix.mokado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import id.co.quasalix.R;
import id.co.quasalix.efair.EfairActivity;
import id.co.quasalix.efair.EfairCategoryActivity;
import id.co.quasalix.efair.EfairDealsActivity;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mokado.category.MokadoCategoryActivity;
import id.co.quasalix.mokado.deals.MokadoDealsActivity;
import id.co.quasalix.mokado.faq.MokadoFaqActivity;
import id.co.quasalix.mokado.search.MokadoProductListActivity;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.webview.deeplink.DeepLinkingActivity;

/**
 * The Mokado and Efair corners as links open them while the app runs: the router starts the
 * corner, which shows the server's products for the selected menu entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MokadoCornerTest {

    @Before
    public void setUp() {
        AppState.fresh();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The launcher page is the task's root, so links are routed at once.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app, MainPageActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The activity the link starts, created and shown. */
    static <T extends Activity> T follow(String link, Class<T> type) {
        Activity router = Robolectric.buildActivity(DeepLinkingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    /** A finger's tap on the middle of the view once the screen has settled (whatever shows over the view gets it). */
    static void tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mokadoLinkShowsTheCorner() {
        MokadoActivity activity = follow("https://m.quasalix.co.id/mokado", MokadoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // two headers (corner header, category strip) and the Gadget entry's three products
        Calls.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        layout(activity);
        assertTrue(shows(grid, "Smartphone Sinyal S9 6/128 GB"));

        // the top bar's search button opens the search bar
        activity.findViewById(R.id.action_search).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchToolbar).getVisibility());
    }

    @Test
    public void faqTabsSwitchPagesAndAnswersOpen() {
        // the FAQ has no caller: it is started as is
        MokadoFaqActivity activity = Robolectric.buildActivity(MokadoFaqActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.root);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        View answer = activity.findViewById(R.id.llBottomContainer);
        assertEquals(View.GONE, answer.getVisibility());
        activity.findViewById(R.id.llTopContainer).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
    }

    @Test
    public void efairDealsLinkShowsTheDeals() {
        EfairDealsActivity activity = follow("https://m.quasalix.co.id/mokado-deals", EfairDealsActivity.class);
        RecyclerView list = activity.findViewById(R.id.dailyDealsRecyclerView);
        Calls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        layout(activity);
        assertTrue(shows(list, "Tablet Sinyal Tab 10 inci"));
    }

    @Test
    public void efairLinkShowsTheCornerAndItsCategory() {
        EfairActivity activity = follow("https://m.quasalix.co.id/efair", EfairActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // two headers and the Fashion entry's four products
        Calls.waitFor(() -> grid.getAdapter().getItemCount() == 2 + 4);
        layout(activity);
        assertTrue(shows(grid, "Blus Batik Wanita Motif Kawung"));

        // the menu's "Kecantikan" entry, tapped where it shows, opens that category
        ViewGroup menu = activity.findViewById(R.id.llMeta);
        tap(activity, menu.getChildAt(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        EfairCategoryActivity category = Robolectric.buildActivity(EfairCategoryActivity.class, started).setup().get();
        RecyclerView list = category.findViewById(R.id.recyclerView);
        Calls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        layout(category);
        assertTrue(shows(list, "Serum Vitamin C 20 ml"));
    }

    @Test
    public void mokadoMenuOpensACategoryAndDealsMoreOpensTheDeals() {
        MokadoActivity activity = follow("https://m.quasalix.co.id/mokado", MokadoActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        Calls.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        layout(activity);

        // menu entry 2 (after "All") is Elektronik, category 6000
        tap(activity, ((ViewGroup) activity.findViewById(R.id.llMeta)).getChildAt(2));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("6000", started.getStringExtra("category"));
        MokadoCategoryActivity category = Robolectric.buildActivity(MokadoCategoryActivity.class, started).setup().get();
        RecyclerView list = category.findViewById(R.id.recyclerView);
        Calls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layout(category);
        assertTrue(shows(list, "Televisi LED 32 inci"));

        activity.findViewById(R.id.tvMore).performClick();
        MokadoDealsActivity deals = Robolectric.buildActivity(MokadoDealsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView dealList = deals.findViewById(R.id.dailyDealsRecyclerView);
        Calls.waitFor(() -> dealList.getAdapter() != null && dealList.getAdapter().getItemCount() == 4);
    }

    @Test
    public void mokadoSearchLinkFindsWithinMokado() {
        MokadoProductListActivity activity = follow("https://m.quasalix.co.id/mokado/search?q=smartphone", MokadoProductListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Calls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        layout(activity);
        assertTrue(shows(list, "Smartphone Sinyal A5 4/64 GB"));
    }

    @Test
    public void mokadoSearchWithoutResultShowsTheEmptyView() {
        MokadoProductListActivity activity = follow("https://m.quasalix.co.id/mokado/search?q=sepatu", MokadoProductListActivity.class);
        View empty = activity.findViewById(R.id.productListFilterEmptyView);
        Calls.waitFor(() -> empty.getVisibility() == View.VISIBLE);
    }
}
