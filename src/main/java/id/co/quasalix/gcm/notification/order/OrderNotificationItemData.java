/*
 * Fields of one order notification, filled by Gson from the inbox response. read is a string,
 * which the row holder compares against Y.
 */
package id.co.quasalix.gcm.notification.order;

public class OrderNotificationItemData {
    public String ordNo;
    public String dlvEtprsNm;
    public String prdNm;
    public String opt;
    public String orderStatus;
    public String id;
    public String title;
    public String message;
    public String sendTime;
    public String read;
}
