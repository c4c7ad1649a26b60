/*
 * Plain data holder: a display name, a link and text.
 */
package id.co.quasalix.mainpage.cache;

public class Header {
    public String displayName;
    public String link;
    public String text;
}
