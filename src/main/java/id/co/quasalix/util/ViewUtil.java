package id.co.quasalix.util;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class ViewUtil {

    /**
     * HTML text (font colours, bold, line breaks) for a TextView; null reads as "".
     */
    public static Spanned fromHtml(String html) {
        if (html == null) html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Height of the status bar in pixels, 0 when the platform does not give one.
     */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
