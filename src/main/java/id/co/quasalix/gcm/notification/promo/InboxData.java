package id.co.quasalix.gcm.notification.promo;

import android.content.Context;

import id.co.quasalix.cache.AppData;
import id.co.quasalix.gcm.GCMData;

import java.util.List;

public class InboxData {
    public String lastPullDate;
    public String firstInstallDate;
    public List<InboxItem> infoList;

    /**
     * Carries firstInstallDate and per-item state over from the stored copy. A null copy, or one
     * without a list, stops early.
     */
    public void copy(Context context, InboxData data) {
        if(data == null) {
            return;
        }
        firstInstallDate = data.firstInstallDate;

        if(data.infoList == null) {
            return;
        }

        GCMData gcmData = AppData.getInstance(context).getGCMData();
        if(gcmData == null) {
            gcmData = new GCMData();
        }

        for(InboxItem newItem : infoList) {
            newItem.copy(data);

            // While push is off in GCMData, every item counts as read.
            newItem.read = newItem.read || gcmData.gcmOff;
        }
    }

    public void read(Context context, String appPushTitle, String image) {
        if(infoList == null || infoList.size() == 0) {
            return;
        }

        for(InboxItem item : infoList) {
            // Matches by title first, then by image; only the first full match is marked read. The
            // list is saved even when nothing matched.
            if(!(item.appPushTitle == null ? appPushTitle == null : item.appPushTitle.equalsIgnoreCase(appPushTitle))) {
                continue;
            }
            if(item.image == null ? image == null : item.image.equalsIgnoreCase(image)) {
                item.read = true;
                break;
            }
        }
        AppData.getInstance(context).setInbox(infoList);
    }

    public int getNotReadCount() {
        if(infoList == null || infoList.size() == 0) {
            return 0;
        }

        int count = 0;
        for(int i=0; i<infoList.size(); i++) {
            if(!infoList.get(i).read) {
                count++;
            }
        }
        return count;
    }
}
