/*
 * Plain data holder: two store strings and an Android version string.
 */
package id.co.quasalix.mainpage.cache;

public class Version {
    public String androidPlayStore;
    public String androidSamsungStore;
    public String androidVersion;
}
