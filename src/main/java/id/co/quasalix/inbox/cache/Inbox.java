/*
 * Keeps the app's push-message inbox as a list of InboxItem entries plus string timestamps, and
 * most changes write the whole inbox back through AppData. Items are matched by appPushTitle and
 * image, compared ignoring case, and add, both read methods and getLastStatus all use this key.
 * getLastStatus copies the local flags from the stored inbox onto this inbox's items and fills
 * each item's time from dispatchDate. push then raises notifications for items that are unread,
 * not yet notified and dated today. Conversion to and from InboxData is a Gson JSON round trip.
 */
package id.co.quasalix.inbox.cache;

import android.content.Context;

import com.google.gson.Gson;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.gcm.GCMData;
import id.co.quasalix.gcm.MyGcmListenerService;
import id.co.quasalix.gcm.notification.promo.InboxData;
import id.co.quasalix.util.ConvertUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Inbox {
    /**
     * Epoch milliseconds as a decimal string; push reads it with ConvertUtil.toLong and treats 0
     * as not yet set.
     */
    public String lastPullDate;
    public String firstInstallDate;
    /**
     * Newest first, because add inserts at index 0; may be null, and every method checks for that
     * before use.
     */
    public List<InboxItem> infoList;

    public Inbox() {}

    /**
     * AppData keeps the inbox as InboxData under the same fields; this reads it as an Inbox (null
     * stays null). Fields InboxData lacks, such as deviceType, start unset.
     */
    public static Inbox of(InboxData data) {
        return new Gson().fromJson(new Gson().toJson(data), Inbox.class);
    }

    /** This inbox as the InboxData that AppData stores. */
    public InboxData toData() {
        return new Gson().fromJson(new Gson().toJson(this), InboxData.class);
    }

    /**
     * Returns the matched item's previous notified flag and marks it notified, read and shown
     * without inserting. For example, a first repeat returns false and a second returns true. A
     * new item is inserted and false is returned. Stored items need non-null appPushTitle and
     * image, since equalsIgnoreCase is called on them.
     */
    public boolean add(Context context, InboxItem inboxItem) {
        boolean notified = false;
        if (this.infoList == null) {
            this.infoList = new LinkedList<InboxItem>();
        }
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (inboxItem1.appPushTitle.equalsIgnoreCase(inboxItem.appPushTitle) && inboxItem1.image.equalsIgnoreCase(inboxItem.image)) {
                notified = inboxItem1.notified;
                inboxItem1.notified = true;
                inboxItem1.read = true;
                inboxItem1.show = true;
                AppData.getInstance(context).setInbox(toData());
                return notified;
            }
        }
        this.infoList.add(0, inboxItem);
        AppData.getInstance(context).setInbox(toData());
        return notified;
    }

    /**
     * Copies read, detail, show and notified from the given item onto the first stored match; it
     * persists even when nothing matched, but not when the list is empty.
     */
    public void read(Context context, InboxItem inboxItem) {
        if (this.infoList == null || this.infoList.size() == 0) {
            return;
        }
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (inboxItem1.appPushTitle.equalsIgnoreCase(inboxItem.appPushTitle) && inboxItem1.image.equalsIgnoreCase(inboxItem.image)) {
                inboxItem1.read = inboxItem.read;
                inboxItem1.detail = inboxItem.detail;
                inboxItem1.show = inboxItem.show;
                inboxItem1.notified = inboxItem.notified;
                break;
            }
        }
        AppData.getInstance(context).setInbox(toData());
    }

    public void readAll(Context context) {
        if (this.infoList == null || this.infoList.size() == 0) {
            return;
        }
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            inboxItem1.read = true;
        }
        AppData.getInstance(context).setInbox(toData());
    }

    /**
     * An empty or null list counts as all read.
     */
    public boolean isReadAll() {
        boolean isReadAll = true;
        if (this.infoList == null || this.infoList.size() == 0) {
            return isReadAll;
        }
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (!inboxItem1.read) {
                isReadAll = false;
                break;
            }
        }
        return isReadAll;
    }

    /**
     * Marks only the first match read and shown, then persists.
     */
    public void read(Context context, String appPushTitle, String image) {
        if (this.infoList == null || this.infoList.size() == 0) {
            return;
        }
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (inboxItem1.appPushTitle.equalsIgnoreCase(appPushTitle) && inboxItem1.image.equalsIgnoreCase(image)) {
                inboxItem1.read = true;
                inboxItem1.show = true;
                break;
            }
        }
        AppData.getInstance(context).setInbox(toData());
    }

    /**
     * Notifies each unread, un-notified item whose time falls on today's calendar date and is not
     * before lastPullDate, then moves lastPullDate to now so the next call only sees newer items.
     */
    public void push(Context context) {
        if (this.infoList == null || this.infoList.size() == 0) {
            return;
        }
        long pullDate = ConvertUtil.toLong(this.lastPullDate);
        // On the first call this only records the current time and returns without notifying or
        // persisting.
        if (pullDate == 0) {
            this.lastPullDate = Long.toString(Calendar.getInstance().getTimeInMillis());
            return;
        }

        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (!inboxItem1.notified && !inboxItem1.read) {
                if (inboxItem1.time != 0) {
                    Calendar calendar = Calendar.getInstance();
                    // Packs the date as year*10000 + month*100 + day, with month + 1 because
                    // Calendar.MONTH is zero-based, so equal ints mean the same local calendar
                    // day.
                    int currDate = (calendar.get(Calendar.YEAR) * 10000) + ((calendar.get(Calendar.MONTH) + 1) * 100) + calendar.get(Calendar.DAY_OF_MONTH);
                    calendar.setTimeInMillis(inboxItem1.time);
                    int infoDate = (calendar.get(Calendar.YEAR) * 10000) + ((calendar.get(Calendar.MONTH) + 1) * 100) + calendar.get(Calendar.DAY_OF_MONTH);
                    if (currDate == infoDate && inboxItem1.time >= pullDate) {
                        MyGcmListenerService.createNotification(context, inboxItem1.appPushTitle, inboxItem1.message, inboxItem1.link, inboxItem1.icon, inboxItem1.image, Long.toString(inboxItem1.pushMsgNm), null, null);
                        // Setting notified makes later push calls skip this item.
                        inboxItem1.notified = true;
                    }
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        this.lastPullDate = Long.toString(calendar.getTimeInMillis());
        AppData.getInstance(context).setInbox(toData());
    }

    /**
     * Returns early when either list is empty, and then no item's time is computed. This method
     * changes items in memory only and does not persist.
     */
    public void getLastStatus(Context context) {
        Inbox mInbox = of(AppData.getInstance(context).getInbox());
        if (this.infoList == null || this.infoList.size() == 0 || mInbox == null || mInbox.infoList == null || mInbox.infoList.size() == 0) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            try {
                // Parsed with pattern dd-MM-yyyy HH:mm in the default time zone; a missing or
                // unparsable date gives time 0, and push skips such items.
                Date date = simpleDateFormat.parse(inboxItem1.dispatchDate);
                inboxItem1.time = date.getTime();
            } catch (Exception e) {
                inboxItem1.time = 0;
            }
            boolean sameIndicator = false;
            for (int k = 0; k < mInbox.infoList.size(); k++) {
                InboxItem inboxItem2 = mInbox.infoList.get(k);
                if (inboxItem1.appPushTitle.equalsIgnoreCase(inboxItem2.appPushTitle) && inboxItem1.image.equalsIgnoreCase(inboxItem2.image)) {
                    inboxItem1.show = inboxItem2.show;
                    inboxItem1.detail = inboxItem2.detail;
                    inboxItem1.read = inboxItem2.read;
                    inboxItem1.notified = inboxItem2.notified;
                    sameIndicator = true;
                    break;
                }
            }
            // An item not found in the stored inbox takes read from gcmOff, so with notifications
            // off new items count as read and push will not notify them.
            if (!sameIndicator) {
                GCMData userData = AppData.getInstance(context).getGCMData();
                if (userData == null) {
                    userData = new GCMData();
                }
                inboxItem1.read = userData.gcmOff;
            }
        }
    }

    /**
     * Counts items with read false; a null or empty list gives 0.
     */
    public int getNotReadCount() {
        int count = 0;
        if (this.infoList == null || this.infoList.size() == 0) {
            return count;
        }
        count = 0;
        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (!inboxItem1.read) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Counts items with show false, for example 2 of 5 items not yet shown gives 2.
     */
    public int getNotShowCount() {
        int count = 0;
        if (this.infoList == null || this.infoList.size() == 0) {
            return count;
        }

        for (int i = 0; i < this.infoList.size(); i++) {
            InboxItem inboxItem1 = this.infoList.get(i);
            if (!inboxItem1.show) {
                ++count;
            }
        }
        return count;
    }

}
