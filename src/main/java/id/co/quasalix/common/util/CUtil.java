/*
 * Static helpers that turn map entries or arbitrary objects into strings with a fallback default,
 * URL-decode text over and over until it stops changing, and compare URLs while ignoring an http
 * or https scheme. None of the methods keep state.
 */
package id.co.quasalix.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class CUtil {

    public static String convertToString(Map<String, ?> map, String key) {
        return convertToString(map, key, "");
    }

    /**
     * Returns the trimmed toString of the entry under key. It returns defaultValue when the map is
     * null, when the entry is absent or null, or when the lookup throws.
     */
    public static String convertToString(Map<String, ?> map, String key, String defaultValue) {
        if(map == null)
            return defaultValue;

        try {
            if (map.get(key) != null) {
                return map.get(key).toString().trim();
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static String convertToString(Object obj) {
        return convertToString(obj,"");
    }

    public static String convertToString(Object obj, String defaultValue) {
        try {
            // The String equals method only matches String values, so only the strings "" and
            // "null" fall back to the default. Any other object is converted with its own
            // toString.
            if (obj != null && !"".equals(obj) &&  !"null".equals(obj) ) {
                return obj.toString();
            }
        } catch (Exception e) {
        }
        return defaultValue;
    }

    public static String decode(String param){
        try {
            String decodedString;
            String encodedString = param;
            int maxLoop = 10;
            int counter = 0;
            // Makes at most eleven decode calls and stops early once a call leaves the text
            // unchanged, compared ignoring case. For example, %2541 decodes to %41, then to A,
            // then A again, so the method returns A.
            while ((decodedString = URLDecoder.decode(encodedString, "UTF-8")) != null) {
                if (decodedString.equalsIgnoreCase(encodedString)) {
                    //Finish...
                    return decodedString;
                } else if (++counter > maxLoop) {
                    return decodedString;
                } else {
                    encodedString = decodedString;
                }
            }
        } catch(UnsupportedEncodingException e) {
            return param;
        }
        return null;
    }

    public static boolean startsWithUrl(String url1, String url2){
        String _url1 = url1.replace("https:", "").replace("http:", "");
        String _url2 = url2.replace("https:", "").replace("http:", "");
        return _url1.startsWith(_url2);
    }
}
