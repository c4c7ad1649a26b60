package id.co.quasalix.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Key-value store of the app, kept in one SharedPreferences file. AppData keeps its JSON values
 * here, and BaseApi its "<name>_update" time stamps. A missing string reads as "", a missing number
 * as 0 and a missing flag as false.
 */
public class Preference {

    private static final String NAME = "quasalix";

    private static Preference instance;

    private final Context context;
    private final SharedPreferences preferences;

    private Preference(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preference getInstance(Context context) {
        if (instance == null) {
            instance = new Preference(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public long getLong(String key) {
        try {
            return preferences.getLong(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        try {
            return preferences.getBoolean(key, false);
        } catch (ClassCastException e) {
            return false;
        }
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Numbers are stored as long, so an int put here reads back with getLong.
     */
    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean contain(String key) {
        return preferences.contains(key);
    }

    public void delete(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }

    /**
     * Size in bytes of the file that holds the values, 0 before anything was written.
     */
    public long getSize() {
        File file = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), NAME + ".xml");
        return file.exists() ? file.length() : 0;
    }
}
