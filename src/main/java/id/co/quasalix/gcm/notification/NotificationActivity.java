package id.co.quasalix.gcm.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.base.MyViewPager;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.gcm.notification.order.OrderFragment;
import id.co.quasalix.gcm.notification.order.OrderNotificationData;
import id.co.quasalix.gcm.notification.promo.InboxApi;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.gcm.notification.promo.InboxFragment;
import id.co.quasalix.gcm.notification.qa.QAFragment;
import id.co.quasalix.gcm.notification.qa.QNANotificationData;

/**
 * The notification centre: promo, order and Q&A tabs (pager positions 0, 1 and 2) under a tab bar
 * whose labels carry each tab's unread count. Opened from the GNB bell and the FAB.
 */
public class NotificationActivity extends TitleActionBarMainActivity {
    private MyViewPager viewPager;
    private TextView[] tabs;
    private final BaseNotificationFragment[] fragments = {new InboxFragment(), new OrderFragment(), new QAFragment()};
    private int shownTab = -1;
    private boolean firstResume = true;

    public static void open(Context context, int tab, String email) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("tab", tab);
        if (email != null) intent.putExtra("email", email);
        context.startActivity(intent);
    }

    /**
     * Loads the promo inbox of this device; reload skips the one-hour cache.
     */
    public static void getPromo(Context context, ApiListener listener, boolean reload) {
        new InboxApi(context, listener).execute(reload);
    }

    /**
     * The promo items' read marks changed: the promo counter and the GNB badge follow.
     */
    public static void updatePromo(Context context) {
        if (context instanceof NotificationActivity) ((NotificationActivity) context).setPromoCounter();
        if (context instanceof MainActivity) ((MainActivity) context).setInboxCount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_notification);
        setTitle(getString(R.string.notification_title));

        tabs = new TextView[]{findViewById(R.id.tvPromoCounter), findViewById(R.id.tvOrderCounter), findViewById(R.id.tvQNACounter)};
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // The pages' views exist once the transaction is done: the page on screen loads.
                super.finishUpdate(container);
                showTab(viewPager.getCurrentItem());
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                showTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int tab = i;
            tabs[i].setOnClickListener(v -> viewPager.setCurrentItem(tab, false));
        }
        processIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent);
    }

    private void processIntent(Intent intent) {
        int tab = intent == null ? 0 : intent.getIntExtra("tab", 0);
        if (tab < 0 || tab >= fragments.length) tab = 0;
        viewPager.setCurrentItem(tab, false);
        selectTab(tab);
        setCounters();
    }

    /**
     * Back from another screen (the login, a detail page): the tab on screen loads again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        reloadTab();
    }

    @Override
    protected void onPusReceive() {
        super.onPusReceive();
        setCounters();
        reloadTab();
    }

    /**
     * A Facebook login made from this screen finished; null when it failed or was cancelled.
     */
    public void onLoginFinished(String email) {
        if (email == null) return;
        setCounters();
        reloadTab();
    }

    private void reloadTab() {
        shownTab = -1;
        showTab(viewPager.getCurrentItem());
    }

    private void showTab(int position) {
        if (position == shownTab) return;
        if (fragments[position].show()) shownTab = position;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.binding_text));
        }
    }

    private void setCounters() {
        setPromoCounter();
        setOrderCounter();
        setQNACounter();
    }

    public void setPromoCounter() {
        InboxData data = AppData.getInstance(this).getInbox();
        setCounter(0, R.string.notification_promo, data == null ? 0 : data.getNotReadCount());
    }

    public void setOrderCounter() {
        OrderNotificationData data = AppData.getInstance(this).getOrderNotificationData();
        setCounter(1, R.string.notification_order, data == null ? 0 : data.totalUnRead);
    }

    public void setQNACounter() {
        QNANotificationData data = AppData.getInstance(this).getQNANotificationData();
        setCounter(2, R.string.notification_qna, data == null ? 0 : data.totalUnRead);
    }

    /**
     * "Promo (3)" while unread items remain, the bare label otherwise; the GNB badge follows.
     */
    private void setCounter(int tab, int label, int unread) {
        if (tabs == null) return;
        tabs[tab].setText(unread > 0 ? getString(label) + " (" + unread + ")" : getString(label));
        setInboxCount();
    }

    @Override
    protected String getName() {
        return "Notification";
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
