/*
 * Holds the member's local preferences and state: recent searches, rating prompt counters, deal
 * options, walkthrough flag and advertising id. The recent-search list is kept most recent first,
 * and re-adding an existing entry moves it to the front instead of duplicating it. The static
 * advertising-id helpers read and write the whole object through AppData's getUserData and
 * setUserData.
 */
package id.co.quasalix.cache;

import android.content.Context;

import id.co.quasalix.productsearch.api.AutoCompleteResultItem;

import java.util.LinkedList;
import java.util.List;

public class UserData {
    public Product whiteList;

    public String version;

    /**
     * -1 is the starting value, before any promo index is stored.
     */
    public int closePromoIndex = -1;

    public boolean isSetNotifyValue;

    public String code;

    public List<AutoCompleteResultItem> recentAutocomplete = new LinkedList<AutoCompleteResultItem>();
    public int appEmergencyDelta;
    public String shockingDealOption;
    public String dailyDealOption;
    public String advertisingId;

    public int conciergeTimes;
    public String conciergeDate;

    /**
     * The rate-the-app dialog: rating is set once the member went on to the store review, and
     * skipRating counts the times it was due before that.
     */
    public boolean rating;
    public int skipRating;
    /**
     * Name of the top-100 category the member picked as favourite.
     */
    public String top100FavoriteMeta;

    public boolean hideHomeWalkthrough;

    public int serverEmergencyDelta;


    public void skipGuideScreen() {
        this.hideHomeWalkthrough=true;
    }

    /**
     * A null list is recreated first. Entries match by toString, ignoring case. For example,
     * adding "B" to [a, b, c] shifts entries right, giving [a, a, c], then sets index 0, giving
     * [B, a, c]. A new value is inserted at the front, and the list has no size limit.
     */
    public void addSearchRecent(AutoCompleteResultItem value) {
        if (this.recentAutocomplete == null) {
            this.recentAutocomplete = new LinkedList<AutoCompleteResultItem>();
        }

        boolean contain = false;
        for (int i = 0; i < recentAutocomplete.size(); i++) {
            if (recentAutocomplete.get(i).toString().equalsIgnoreCase(value.toString())) {
                contain = true;

                // move the existing entry to the front
                int j = i;
                while (j > 0) {
                    this.recentAutocomplete.set(j, this.recentAutocomplete.get(j - 1));
                    j--;
                }

                this.recentAutocomplete.set(0, value);
                break;
            }
        }


        if (!contain) {
            this.recentAutocomplete.add(0, value);
        }
    }

    /**
     * Drops every recent search whose text equals the keyword, ignoring case.
     */
    public void removeSearchRecent(String keyword) {
        // Walks from the end so that removing an element does not shift entries that are still to
        // be checked.
        if (this.recentAutocomplete != null) {
            for (int i = recentAutocomplete.size() - 1; i >= 0; i--) {
                if (String.valueOf(recentAutocomplete.get(i)).equalsIgnoreCase(keyword)) {
                    recentAutocomplete.remove(i);
                }
            }
        }
    }

    /**
     * Creates a new UserData when none is stored, so the id is saved even on first use. Other
     * stored fields are kept because the same object is written back.
     */
    public static void setAdvertisingId(Context context, String advertisingId) {
        UserData user = AppData.getInstance(context).getUserData();
        if(null==user){
            user = new UserData();
        }
        user.advertisingId = advertisingId;
        AppData.getInstance(context).setUserData(user);
    }

    /**
     * Returns an empty string, never null, when the context, its content resolver, the stored data
     * or the id is missing.
     */
    public static String getAdvertisingId(Context context){
        if(context==null){
            return "";
        }
        if(context.getContentResolver()==null){
            return "";
        }
        UserData user = AppData.getInstance(context).getUserData();
        if (user == null) {
            return "";
        } else {
            if (user.advertisingId == null) {
                return "";
            } else {
                return user.advertisingId;
            }
        }
    }
}
