/*
 * Registration age limits. MinAge and MaxAge are the fallbacks Preload returns when the matching
 * field is zero.
 */
package id.co.quasalix.mainpage.preload.cache;

public class PreloadSettingReg {

    public static final int MinAge = 13;
    public static final int AdultAge = 17;
    public static final int MaxAge = 70;

    public int minAge;
    public int maxAge;
    public int adultAge;

}
