/*
 * Image settings; Preload.getImageMinor falls back to a default when minor is null.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadImage {
    public String minor;


    public String androidQuasalixLogo;
}
