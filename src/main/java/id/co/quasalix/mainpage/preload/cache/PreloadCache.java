/*
 * Cache lifetimes from the init response; PreloadApi reads preload as minutes.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadCache {
    public int home;
    public int introBanner;
    public int preload;
}
