/*
 * Plain data holder for a push message: title, image, message, link, icon, id, time fields and
 * read, show, detail, notify flags.
 */
package id.co.quasalix.inbox.cache;

public class PushMessage {
    public String title;
    public String image;
    public String message;
    public String link;
    public String icon;
    public String id;
    public String time;
    public long milis;
    public boolean read;
    public boolean show;
    public boolean detail;
    public boolean notify;
}
