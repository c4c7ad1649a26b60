/*
 * One Q&A notification; read is "Y" once read, and brdInfoNo becomes the question id.
 */
package id.co.quasalix.gcm.notification.qa;

public class QNANotificationItemData {
    public String id;
    public String message;
    public String title;
    public String read;
    public String sellerName;
    public String prdNo;
    public String prdName;
    public String sendTime;
    public String brdInfoNo;
}
