/*
 * Two integer limits from the settings section: top100 and recommend.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadLimit {
    public int top100;
    public int recommend;
}
