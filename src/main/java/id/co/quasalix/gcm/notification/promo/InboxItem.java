/*
 * One promo inbox entry as received, plus local flags for its read state and an expanded detail
 * panel.
 */
package id.co.quasalix.gcm.notification.promo;

public class InboxItem {
    public String icon;
    public String message;
    public String dispatchDate;
    public String appPushTitle;
    public String image;
    public String link;
    public long pushMsgNm;
    public String receiveDate;
    public long time;

    public boolean read;
    public boolean detail;
    public boolean show;
    public boolean notified;

    /**
     * Copies detail and read from the first item in inboxData whose title and image match this
     * one, ignoring case, with null matching only null. With no match or no list, both flags stay
     * as they are.
     */
    public void copy(InboxData inboxData) {
        if (inboxData != null && inboxData.infoList != null) {
            for (InboxItem item: inboxData.infoList) {
                if ((this.appPushTitle == null ? item.appPushTitle == null : this.appPushTitle.equalsIgnoreCase(item.appPushTitle))
                        && (this.image == null ? item.image == null : this.image.equalsIgnoreCase(item.image))) {
                    this.detail = item.detail;
                    this.read = item.read;
                    break;
                }
            }
        }
    }
}
