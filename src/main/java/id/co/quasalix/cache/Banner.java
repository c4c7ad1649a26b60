/*
 * Plain data holder for one banner: large and small images with their links, text, display name,
 * dispObjNo and idx.
 */
package id.co.quasalix.cache;

public class Banner {

    public String imageLarge;
    public String imageSmall;
    public String text;
    public String linkForLarge;
    public String linkForSmall;
    public String displayName;
    public long dispObjNo;
    public int idx;
    public String promotionalCreative;
}
