/*
 * Replacement backend for the app's server (stand-in): the reply helpers for the app's response modes
 * (API.md 2.6): E = {"stat":1,"msg":"","emerg":n,"docs":...} (+ "prop"), the error envelope
 * {"stat":0,"msg":"...","docs":{}}, O = {"response":...,"emerg":n}, J = the bare JSON object, T = text.
 * Every "{server}" in a reply becomes the server's address as the client reached it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class Reply {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final char mode;
    private final Object body;
    private Object prop;
    int status = 200;
    private final List<String> cookies = new ArrayList<>();

    private Reply(char mode, Object body) {
        this.mode = mode;
        this.body = body;
    }

    /** Mode E: the new envelope with docs. */
    public static Reply e(Object docs) {
        return new Reply('E', docs);
    }

    /** Mode E with the envelope's "prop" (e.g. {"total":n,"page":n}). */
    public static Reply e(Object docs, Object prop) {
        Reply r = new Reply('E', docs);
        r.prop = prop;
        return r;
    }

    /** The error envelope: the app shows msg. */
    public static Reply error(String msg) {
        return new Reply('X', msg);
    }

    /** The error envelope for a member-only call made by a guest. */
    public static Reply needLogin() {
        return error("Silakan login terlebih dahulu.");
    }

    /** Mode O: the old envelope with response. */
    public static Reply o(Object response) {
        return new Reply('O', response);
    }

    /** Mode J: the object itself, no envelope. */
    public static Reply json(Object object) {
        return new Reply('J', object);
    }

    /** Mode T: plain text. */
    public static Reply text(String text) {
        return new Reply('T', text);
    }

    /** An HTML page (text for the app). */
    public static Reply page(String html) {
        return new Reply('H', html);
    }

    static Reply png(byte[] bytes) {
        return new Reply('P', bytes);
    }

    public Reply status(int status) {
        this.status = status;
        return this;
    }

    /** Sets a cookie for the whole site (host-only, Path=/). */
    public Reply cookie(String name, String value) {
        cookies.add(name + "=" + value + "; Path=/");
        return this;
    }

    public Reply dropCookie(String name) {
        cookies.add(name + "=; Path=/; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        return this;
    }

    void send(HttpExchange ex, Req req, Store store) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        if (mode == 'P') {
            out = (byte[]) body;
            type = "image/png";
        } else {
            String text;
            if (mode == 'T' || mode == 'H') {
                text = (String) body;
                type = mode == 'T' ? "text/plain;charset=UTF-8" : "text/html;charset=UTF-8";
            } else if (mode == 'J') {
                text = GSON.toJson(body);
            } else {
                JsonObject envelope = new JsonObject();
                if (mode == 'O') {
                    envelope.add("response", GSON.toJsonTree(body));
                } else {
                    envelope.addProperty("stat", mode == 'E' ? 1 : 0);
                    envelope.addProperty("msg", mode == 'E' ? "" : (String) body);
                    envelope.add("docs", mode == 'E' ? GSON.toJsonTree(body) : new JsonObject());
                    if (prop != null) envelope.add("prop", prop instanceof JsonElement ? (JsonElement) prop : GSON.toJsonTree(prop));
                }
                envelope.addProperty("emerg", store.emergencyDelta());
                text = GSON.toJson(envelope);
            }
            String base = req != null ? req.base : "http://127.0.0.1:" + ex.getLocalAddress().getPort();
            out = text.replace("{server}", base).getBytes(StandardCharsets.UTF_8);
        }
        if (req != null && req.newSession) cookies.add(0, "JSESSIONID=" + req.session.id + "; Path=/; HttpOnly");
        for (String c : cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
