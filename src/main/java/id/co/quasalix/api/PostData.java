package id.co.quasalix.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Form fields of an order or checkout request, kept in the order they are added. toString() gives
 * the application/x-www-form-urlencoded body ("k=v&k=v"), which is posted as is or handed to a
 * WebView. A list adds one field per item under the same name; a null value is sent empty.
 */
public class PostData {

    private final List<String[]> fields = new ArrayList<>();

    public void add(String key, String value) {
        fields.add(new String[]{key, value == null ? "" : value});
    }

    public void add(String key, int value) {
        add(key, Integer.toString(value));
    }

    public void add(String key, List<String> values) {
        if (values == null) return;
        for (String value : values) {
            add(key, value);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (String[] field : fields) {
            if (builder.length() > 0) builder.append('&');
            builder.append(encode(field[0])).append('=').append(encode(field[1]));
        }
        return builder.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
