/*
 * Settings section of the init response. It groups registration ages, a string key map, limits,
 * terms, about, view types and native flags, along with several plain toggles.
 */
package id.co.quasalix.mainpage.preload.cache;

import java.util.Map;

public class PreloadSetting {
    /**
     * Preload's age getters read this section and fall back to defaults when it is null.
     */
    public PreloadSettingReg reg;
    public Map<String, String> keys;

    public PreloadLimit limit;
    public PreloadTnC tnc;
    public PreloadAbout about;

    public PreloadViewType viewType;
    public PreloadNative nativePage;
    public boolean hideLiveChat;

    public boolean showMemberGrade;

    public int checkout;
    public int aquaShow;
    public int airTicketEnabled;
    public int wiselogTrackEnabled;
}
