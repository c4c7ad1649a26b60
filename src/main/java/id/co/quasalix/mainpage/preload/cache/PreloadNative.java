/*
 * Integer flags for native pages on each platform; Android has disabled flags where iOS has
 * enabled flags for topup points and token.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadNative {
    public int iosPdpEnabled;
    public int androidPdpEnabled;

    public int androidTopupPoinDisabled;
    public int iosTopupPoinEnabled;

    public int iosTokenEnabled;
    public int androidTokenDisabled;
}
