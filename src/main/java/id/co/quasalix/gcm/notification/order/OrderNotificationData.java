/*
 * Holds one decoded order notification response: two counts and the list of item rows.
 */
package id.co.quasalix.gcm.notification.order;

import java.util.List;

public class OrderNotificationData {
    public int total;
    public int totalUnRead;
    public List<OrderNotificationItemData> list;
}
