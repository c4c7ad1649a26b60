/*
 * Keeps the LINE access token as a single process-wide instance backed by Preference.
 * setAccessToken keeps the token in memory and also stores it as Gson JSON under LINE_accessToken.
 * getAccessToken reloads that JSON only while the in-memory copy is null, so the token survives a
 * process restart.
 */
package id.co.quasalix.login.line;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import id.co.quasalix.cache.Preference;

import jp.elvivan.android.sdk.model.AccessToken;

public class LineData {
    private static LineData instance;
    private Context context;
    private LineData(){
    }

    private AccessToken accessToken;
    public static LineData getInstance(Context context){
        if(instance ==null){
            // Holding the application context instead of the caller's context keeps this singleton
            // from pinning an Activity.
            instance =new LineData(context.getApplicationContext());
        }
        return instance;
    }

    private LineData(Context context) {
        this.context=context;
    }
    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;

        Preference.getInstance(context).put("LINE_accessToken",new Gson().toJson(accessToken));
    }
    public AccessToken getAccessToken() {
        if(accessToken==null) {
            String json = Preference.getInstance(context).getString("LINE_accessToken");
            accessToken = new Gson().fromJson(json, new TypeToken<AccessToken>(){}.getType());
        }

        return accessToken;
    }
}
