/*
 * Opens NotificationActivity on a chosen tab through its static open method, then waits with
 * Calls.waitFor for each tab's list and counter label to load from the test backend. Rows exist
 * only after the RecyclerView is measured and laid out, so each test lays it out before reading or
 * clicking children. The order and question tabs are reached by finding their fragment by exact
 * class among the activity's fragments. Opening an item is checked by the activity it starts and
 * by the counter in the tab label.
 */
package id.co.quasalix.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import id.co.quasalix.R;
import id.co.quasalix.gcm.notification.NotificationActivity;
import id.co.quasalix.gcm.notification.order.OrderFragment;
import id.co.quasalix.gcm.notification.qa.QAFragment;
import id.co.quasalix.myelevenia.qna.MyQNADetailActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.testsupport.AppState;
import id.co.quasalix.testsupport.Calls;
import id.co.quasalix.testsupport.Login;

/**
 * The notification centre as the GNB bell and the FAB open it: the promo tab lists the promos sent
 * to this device, newest first, and its label counts the unread ones.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {

    @Before
    public void setUp() {
        AppState.fresh();
    }

    static NotificationActivity open(int tab) {
        // A plain host activity calls open, and the intent it starts is taken from the shadow to
        // build NotificationActivity. The tab index therefore arrives exactly as open packs it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationActivity.open(from, tab, null);
        return Robolectric.buildActivity(NotificationActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void promoTabListsThePromosSent() {
        NotificationActivity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three promos load, and the label counts two of them as unread: "Promo (2)".
        Calls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        TextView tab = activity.findViewById(R.id.tvPromoCounter);
        assertEquals("Promo (2)", tab.getText().toString());
        list.measure(0, 0);
        // Without a layout pass the RecyclerView has no child views. A layout of 480 by 2000
        // pixels leaves room for the rows read below.
        list.layout(0, 0, 480, 2000);
        TextView first = list.getChildAt(1).findViewById(R.id.tvTitle);
        assertEquals("Cicilan 0% Mokado", first.getText().toString());
    }

    @Test
    public void orderTabNeedsALogin() {
        NotificationActivity activity = open(1);
        // When logged out, the tab shows its login view and the label carries no count.
        Calls.waitFor(() -> activity.findViewById(R.id.flLogin).getVisibility() == View.VISIBLE);
        assertEquals("Pesanan", ((TextView) activity.findViewById(R.id.tvOrderCounter)).getText().toString());
    }

    @Test
    public void openingAnOrderNotificationMarksItRead() {
        Login.as("budi@example.com", "rahasia123");
        NotificationActivity activity = open(1);
        OrderFragment orders = null;
        // The check matches the exact class, so a subclass would not be found. orders would then
        // stay null and fail on the next line.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.getClass() == OrderFragment.class) orders = (OrderFragment) f;
        RecyclerView list = orders.getView().findViewById(R.id.recyclerView);
        TextView tab = activity.findViewById(R.id.tvOrderCounter);
        // There are three orders, two of them unread; opening one should drop the label to one.
        Calls.waitFor(() -> list.getAdapter().getItemCount() == 3 && "Pesanan (2)".contentEquals(tab.getText()));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        // Child 0 is the newest order and is unread. The click both lowers the count and starts a
        // page whose url extra ends with that order's detail path.
        list.getChildAt(0).performClick();
        assertEquals("Pesanan (1)", tab.getText().toString());
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("url").endsWith("/myelevenia/myOrderDetail.do?ordNo=20240602-0003"));
        // the server keeps the read mark: a fresh load still counts one unread order
        AppData.getInstance(activity).setOrderNotificationData(null);
        // Clearing the cached data first makes the wait below see only the reloaded result.
        orders.reload();
        Calls.waitFor(() -> AppData.getInstance(activity).getOrderNotificationData() != null);
        assertEquals(1, AppData.getInstance(activity).getOrderNotificationData().totalUnRead);
    }

    @Test
    public void ordersLoadThePageAfterTheLastRowShown() {
        // Sari has 21 order notifications: a page of 20, then one
        assertEquals(21, rowsOfBothPages(1, OrderFragment.class));
    }

    @Test
    public void openingAnAnsweredQuestionShowsItAndMarksItRead() {
        Login.as("budi@example.com", "rahasia123");
        NotificationActivity activity = open(2);
        TextView tab = activity.findViewById(R.id.tvQNACounter);
        Calls.waitFor(() -> "Tanya Jawab (1)".contentEquals(tab.getText()));
        RecyclerView list = null;
        // As with the orders, a missing QAFragment leaves list null, and the test fails at
        // measure.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.getClass() == QAFragment.class) list = f.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);

        // newest first: the unread answer to question 503, then the one to 505 (read already)
        list.getChildAt(1).performClick();
        // The answer to 505 was already read, so opening it leaves the count at one.
        assertEquals("Tanya Jawab (1)", tab.getText().toString());
        // Consumes that click's started activity, so the next getNextStartedActivity returns the
        // one for question 503.
        shadowOf(activity).getNextStartedActivity();
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getChildAt(0).performClick();
        assertEquals("Tanya Jawab", tab.getText().toString());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyQNADetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the question as JSON in the qnaItemData extra.
        assertTrue(detail.getStringExtra("qnaItemData").contains("\"id\":503"));
    }

    @Test
    public void answersLoadThePageAfterTheLastRowShown() {
        // Sari has 21 answered questions: a page of 20, then one
        assertEquals(21, rowsOfBothPages(2, QAFragment.class));
    }

    /** Sari's rows on the tab once its first page is shown and the list is laid out to its end. */
    private static int rowsOfBothPages(int tab, Class<?> fragment) {
        Login.as("sari@example.com", "sari2024");
        NotificationActivity activity = open(tab);
        RecyclerView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f.getClass() == fragment) list = f.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> rows = list.getAdapter();
        Calls.waitFor(() -> rows.getItemCount() == 20);
        list.measure(0, 0);
        // A height of 20000 pixels lays out all 20 rows, so the last one is shown and the next
        // page is asked for.
        list.layout(0, 0, 480, 20000);
        Calls.waitFor(() -> rows.getItemCount() == 21, "both pages");
        // Returning only after Calls.settle means any extra page request would show as a count
        // above 21.
        Calls.settle();
        return rows.getItemCount();
    }
}
