/*
 * Shows the stored push-message inbox as an expandable list and refreshes it from the server.
 * loadData calls getInbox, which builds the request from the first-install date kept in the stored
 * inbox. Whatever the API outcome (cached data, a fresh response or an error with a cache), the
 * list is rebuilt by refresh from the copy in AppData. AppData is therefore the state shared with
 * InboxApi and InboxAdapter. After a fresh response, updateInbox posts a delayed message to the
 * MainActivity handler.
 */
package id.co.quasalix.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.HandlerType;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.baseview.MyListView;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.baseview.error.LoadDataErrorView;
import id.co.quasalix.baseview.scrollview.MyScrollListener;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.inbox.cache.Inbox;
import id.co.quasalix.inbox.cache.InboxItem;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.ViewUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class InboxActivity extends TitleActionBarMainActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Holds the rows in display order, which is the reverse of the stored list order.
     */
    private InboxAdapter adapter;

    private TextView tvPushNotificationEmpty;
    private HCustomProgressbar hcpView;
    private MyListView lvList;
    private LoadDataErrorView loadDataErrorView;

    /**
     * Does nothing unless the context is a MainActivity; otherwise it posts an UPDATE_INBOX
     * message to that activity's handler after 700 ms.
     */
    public static void updateInbox(Context context) {
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            Message message = new Message();
            message.what = HandlerType.UPDATE_INBOX.ordinal();
            mainActivity.handler.sendMessageDelayed(message, 700);
        }
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, InboxActivity.class);
        // The flags bring an existing inbox to the front instead of stacking a new copy on top of
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected String getName() {
        return "Inbox";
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout();
    }

    /**
     * When a new push arrives, the count is updated first and then the list is reloaded from the
     * server.
     */
    @Override
    protected void onPusReceive() {
        setInboxCount();
        loadData(true);
    }

    /**
     * Builds the views, shows whatever is already cached via refresh, then starts a server load.
     */
    private void initLayout() {
        addContentView(R.layout.activity_inbox);
        setTitle("Inbox");

        tvPushNotificationEmpty = (TextView) findViewById(R.id.tvPushNotificationEmpty);
        tvPushNotificationEmpty.setText(ViewUtil.fromHtml(getString(R.string.push_notification_empty)));

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);

        loadDataErrorView = (LoadDataErrorView) findViewById(R.id.loadDataErrorView);
        loadDataErrorView.setListener(new LoadDataErrorListener() {
            @Override
            public void LoadDataError_onReload() {
                loadData(true);
            }
        });

        adapter = new InboxAdapter(this, R.layout.adapter_push_message, getLayoutInflater());
        lvList = (MyListView) findViewById(R.id.lvList);
        lvList.setListener(new MyScrollListener() {

            @Override
            public void move(float dy) {
                // Scrolling with a negative dy hides the floating action button; any other
                // movement shows it again.
                if (dy < 0) floatingButtonActionView.hide();
                else floatingButtonActionView.show();
            }

            @Override
            public void scroll(int dx) {
            }

            @Override
            public void idle() {
                animateToolbar();
            }

            @Override
            public void flingTop(int scrollDirection) {
            }

        });
        lvList.setAdapter(adapter);
        lvList.setOnItemClickListener(this);
        // Shows cached rows right away, so the list is not empty while the request is running.
        refresh();

        loadData(true);
    }

    /**
     * Static, so it can also be called from outside this screen with any listener; the install
     * date falls back to the current time when there is no stored inbox or its date is not
     * positive.
     */
    public static void getInbox(Context context, ApiListener apiListener, boolean isReload) {
        Calendar calendar = Calendar.getInstance();
        Inbox oldInbox = Inbox.of(AppData.getInstance(context).getInbox());
        if (oldInbox != null) {
            long firstInstallDate = ConvertUtil.toLong(oldInbox.firstInstallDate);
            if (firstInstallDate > 0) {
                calendar.setTimeInMillis(firstInstallDate);
            }

        }

        // Formats the date as zero-padded day, one-based month, then year; for example, day 7 with
        // Calendar.MONTH 2 gives "0703" followed by the four-digit year.
        String installdate = String.format(Locale.ENGLISH, "%02d%02d%d",
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR));
        InboxApi api = new InboxApi(context, apiListener);
        api.addParam("osType", "02");
        api.addParam("installdate", installdate);
        api.addParam("installtime", "0000");
        api.execute(isReload);
    }

    /**
     * Rows are added from the last stored item back to the first, so the newest stored entry ends
     * up at position 0. Each row is flagged show, and the inbox is written back to AppData with
     * those flags.
     */
    public void refresh() {
        Inbox inbox = Inbox.of(AppData.getInstance(getApplicationContext()).getInbox());
        if (inbox != null && inbox.infoList != null && inbox.infoList.size() > 0) {
            List<InboxItem> list = inbox.infoList;
            adapter.clear();
            for (int i = list.size() - 1; i >= 0; i--) {
                list.get(i).show = true;
                adapter.add(list.get(i));
            }
            AppData.getInstance(this).setInbox(inbox.toData());
        }
        // The empty text is decided from the adapter, so when no cache exists, the rows already in
        // the adapter stay visible.
        if (adapter.getCount() == 0) {
            lvList.setVisibility(View.GONE);
            tvPushNotificationEmpty.setVisibility(View.VISIBLE);
        } else {
            lvList.setVisibility(View.VISIBLE);
            tvPushNotificationEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress view and hides both the error and the empty views; the listener below
     * then decides which of them to show again.
     */
    public void loadData(boolean isReload) {
        hcpView.showAnimation();
        loadDataErrorView.setVisibility(View.GONE);
        tvPushNotificationEmpty.setVisibility(View.GONE);

        InboxActivity.getInbox(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                hcpView.hideAnimation();

                Inbox cache = Inbox.of(AppData.getInstance(getApplicationContext()).getInbox());
                // The full error view replaces the list only when nothing is cached; otherwise the
                // cached list is shown along with a lighter error message.
                if (cache == null || cache.infoList == null || cache.infoList.size() == 0) {
                    loadDataErrorView.setMessage(message);
                    loadDataErrorView.setVisibility(View.VISIBLE);
                } else {
                    apiListenerOnCached(api);
                    showMessageErrorView(message);
                }
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                hcpView.hideAnimation();
                refresh();
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                hcpView.hideAnimation();
                // Rebuilding through the cached path reads the inbox that InboxApi stored, and the
                // delayed update then lets MainActivity refresh its own state.
                apiListenerOnCached(api);
                updateInbox(InboxActivity.this);
            }

        }, true);
    }

    @Override
    public void onClick(View v) {
        // Only reloadButton reloads; a click on a view with any other id closes the screen.
        switch (v.getId()) {
            case R.id.reloadButton:
                loadData(true);
                break;

            default:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.expand(position);
    }
}
