/*
 * Replacement backend for the app's server (stand-in): one request as the handlers see it. It holds
 * the parameters of the query string and of the form, JSON or multipart body (all as strings, as the
 * app sends them), the cookies, and the cookie session (JSESSIONID; a new one is made for a request
 * without it) with the member logged in on it, if any.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    public final String path;
    /** This server's address as the client reached it, e.g. http://127.0.0.1:8080; "{server}" in replies becomes it. */
    public final String base;
    /** First value of each parameter. */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Every value of each parameter (forms repeat keys for lists). */
    public final Map<String, List<String>> multi = new LinkedHashMap<>();
    /** Files of a multipart body by field name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> cookies = new HashMap<>();
    public final Map<String, String> headers = new HashMap<>();
    public final Store store;
    public final Store.Session session;
    final boolean newSession;

    Req(HttpExchange ex, Store store) throws IOException {
        this.store = store;
        method = ex.getRequestMethod().toUpperCase();
        path = ex.getRequestURI().getRawPath();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String host = headers.get("host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, headers.get("content-type"));
        } else if (text.startsWith("{") && text.endsWith("}")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                add(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!text.isEmpty()) {
            parseForm(text);
        }
        String cookie = headers.get("cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                int i = c.indexOf('=');
                if (i > 0) cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
            }
        }
        Store.Session s = store.session(cookies.get("JSESSIONID"));
        newSession = s == null;
        session = newSession ? store.newSession() : s;
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String otherwise) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? otherwise : v;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public long longParam(String name, long otherwise) {
        try {
            return Long.parseLong(param(name, "").trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The member logged in on this request's session (JSESSIONID with the matching TMALL_AUTH), or null for a guest. */
    public JsonObject member() {
        if (session.email == null || session.auth == null || !session.auth.equals(cookies.get("TMALL_AUTH"))) return null;
        return store.member(session.email);
    }

    private void add(String key, String value) {
        params.putIfAbsent(key, value);
        multi.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    private void parseForm(String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            add(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    /** Text fields become parameters, file fields go to files. */
    private void parseMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) files.put(name, bytes);
            else add(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
