/*
 * Handles custom app links. openCustomScheme splits a URL into protocol, command and payload,
 * ignores any protocol other than "app", and passes the payload of a viewlayer command to
 * viewDetailLayer. viewDetailLayer URL-decodes the payload and parses it as a JSON object. Only
 * when the activity is a WebViewActivity does it open ProductDetailWebViewActivity with layerURL
 * and layerName, after a 200 ms delay. The single instance is created on the first call to
 * getInstance.
 */
package id.co.quasalix.review.photo;

import android.app.Activity;
import android.os.Handler;

import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.webview.ProductDetailWebViewActivity;
import id.co.quasalix.webview.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.JSONValue;

public class AppSchemeManager {


    static final String PROTOCOL_ALLOWED = "app";
    static final String COMMAND_VIEWLAYER = "viewlayer";
    static final String CHAR_ENCODING = "UTF-8";
    static final String REGULAR_EXPRESSION = "([a-zA-Z]+)://([^/]+)/(.+)$";

    private static AppSchemeManager instance;
    Pattern pattern = Pattern.compile(REGULAR_EXPRESSION);

    public static AppSchemeManager getInstance() {

        if (instance == null) {
            instance = new AppSchemeManager();
        }
        return instance;
    }

    private AppSchemeManager() {
    }

    public void openCustomScheme(Activity activity, String url) {

        if (activity == null || url == null) {
            return;
        }

        String protocol;
        String command;
        String payLoad;

        Matcher matcher = pattern.matcher(url);
        // find searches anywhere in the string, so leading text before the letters is skipped,
        // while a URL with no slash after the command has no match and is ignored.
        if (!matcher.find()) {
            return;
        }

        protocol = matcher.group(1);
        command = matcher.group(2);
        payLoad = matcher.group(3);

        boolean isProtocolAllowed = PROTOCOL_ALLOWED.equals(protocol);
        if ( !isProtocolAllowed ) {
            return;
        }

        boolean isCommandViewLayer = COMMAND_VIEWLAYER.equals(command);
        // Any other command under the app protocol falls through and does nothing.
        if( isCommandViewLayer ) {
            viewDetailLayer(activity, payLoad);
            return;
        }

    }

    public void viewDetailLayer(final Activity activity, String payLoad ) {

        Map layerInfo = null;

        try {
            // A doubled percent sign cannot be decoded, so its first half becomes an encoded
            // percent; for example, "a%%41" becomes "a%25%41" and decodes to "a%A".
            payLoad = payLoad.replace("%%", "%25%");
            payLoad = URLDecoder.decode(payLoad, CHAR_ENCODING);
        }
        catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        // The result is cast to Map, so the payload is expected to be a JSON object; a null result
        // skips the layer.
        layerInfo = (Map) JSONValue.parse(payLoad);

        if(layerInfo!=null && activity instanceof  WebViewActivity){
            final String layerUrl = CUtil.convertToString(layerInfo.get("layerURL"));
            final String layerName= CUtil.convertToString(layerInfo.get("layerName"));
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                ProductDetailWebViewActivity.open(activity, layerUrl,layerName);
                }
            },200);
        }
    }
}
