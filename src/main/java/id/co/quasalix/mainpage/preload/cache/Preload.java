/*
 * Init configuration parsed from the server. Its getters fall back to built-in defaults when a
 * section or value is missing.
 */
package id.co.quasalix.mainpage.preload.cache;

import java.util.List;

public class Preload {
    public PreloadCache cache;
    public PreloadLink link;
    public PreloadImage image;
    public PreloadInfo info;
    public PreloadSetting setting;

    public List<String> smsSenders;
    public Object wiselog;

    public boolean isEmpty() {
        // Counts as empty when cache, link or image is missing; info, setting and the lists are
        // not checked.
        return cache == null || link == null || image == null;
    }

    public String getImageBase() {
        if (this.link != null && this.link.imageBase != null) {
            return this.link.imageBase;
        }
        // Default returned when link or link.imageBase is null.
        return "https://image.shop.example";
    }

    public String getImageMinor() {
        if (this.image != null && this.image.minor != null) {
            return this.image.minor;
        }
        return "https://m.shop.example/images/common/17warning_100.png";
    }

    public int getRegMinAge() {
        if (setting != null && setting.reg != null
                && setting.reg.minAge != 0) {
            return setting.reg.minAge;
        }
        // A minAge of zero, which is also what Gson leaves when the field is absent, counts as
        // unset, so it falls back to 13.
        return PreloadSettingReg.MinAge;
    }

    public int getRegMaxAge() {
        if (setting != null && setting.reg != null
                && setting.reg.maxAge != 0) {
            return setting.reg.maxAge;
        }
        return PreloadSettingReg.MaxAge;
    }

    public int getAdultAge() {
        if (setting != null && setting.reg != null
                && setting.reg.adultAge != 0) {
            return setting.reg.adultAge;
        }
        // The fallback of 17 equals PreloadSettingReg.AdultAge.
        return 17;
    }


}
