/*
 * Holds one inbox entry: message content, server counters and date strings, plus the local read,
 * show, detail and notified flags that Inbox matches by appPushTitle and image.
 */
package id.co.quasalix.inbox.cache;

public class InboxItem {
    public String appPushTitle;
    public String deviceType;
    public String icon;
    public String image;
    public String message;
    public String link;
    public String dispatchDate;
    public String registeredDate;
    public long pushMsgNm;
    public long totalTarget;
    public long validTarget;
    public long successDevice;
    public String receiveDate;
    /**
     * Epoch milliseconds parsed from dispatchDate by Inbox.getLastStatus, or 0 when parsing fails.
     */
    public long time;
    public boolean read;
    public boolean show;
    public boolean detail;
    public boolean notified;
}
