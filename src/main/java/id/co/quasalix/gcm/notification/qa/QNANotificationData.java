/*
 * Q&A inbox state: total drives paging, totalUnRead the counter, and list the loaded items.
 */
package id.co.quasalix.gcm.notification.qa;

import java.util.List;

public class QNANotificationData {
    public int total;
    public int totalUnRead;

    public List<QNANotificationItemData> list;
}
