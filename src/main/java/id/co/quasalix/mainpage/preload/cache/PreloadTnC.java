/*
 * Terms and conditions part of the settings, holding one token string.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadTnC {
    public String token;
}
