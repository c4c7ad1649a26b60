/*
 * Gson-bound about part of the settings, holding a single token string.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadAbout {
    public String token;
}
