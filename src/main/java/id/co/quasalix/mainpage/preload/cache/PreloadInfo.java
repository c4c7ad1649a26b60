/*
 * Version, latest date and store fields for each platform, plus a call center value, all kept as
 * strings in the form the server sends.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadInfo {
    public String androidVersion;
    public String androidLatestDate;
    public String androidPlayStore;
    public String androidSamsungStore;

    public String iosVersion;
    public String iosLatestDate;
    public String iosBackgroundTime;
    public String iosAppStore;

    public String callCenter;

}
