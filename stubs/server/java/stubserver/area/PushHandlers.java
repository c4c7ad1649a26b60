/*
 * Replacement backend for the app's server (stand-in): push registration. /api/push/key.do registers
 * a device's push key, /api/push/set.do saves (mode=update) or reads (mode=select) its notification
 * settings, and /api/v3/app/push/appPushInfo tells whether a push key is valid (failure=1 for an empty
 * key or one a device has since replaced, as the push service answers for a stale token).
 * Devices are kept in the store's state (gone after a reset).
 */
package stubserver.area;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class PushHandlers implements StubServer.Area {

    private static final String[] DEVICE_FIELDS = {"deviceId", "osTypCd", "osName", "osVersion", "deviceNm", "modelNm", "appId", "appVersion", "deviceType"};

    @Override
    public void register(StubServer server) {
        server.post("/api/push/key.do", req -> {
            JsonObject out = new JsonObject();
            if (req.param("deviceId", "").isEmpty() || req.param("pushKey", "").isEmpty()) {
                out.addProperty("errCode", "1");
                out.addProperty("errMsg", "deviceId dan pushKey wajib diisi");
                return Reply.json(out);
            }
            JsonObject device = device(req);
            String old = Store.str(device, "pushKey");
            if (!old.isEmpty() && !old.equals(req.param("pushKey"))) staleKeys(req.store).add(old);
            device.addProperty("pushKey", req.param("pushKey"));
            out = device.deepCopy();
            out.addProperty("mode", req.param("mode", "update"));
            out.addProperty("errCode", "0");
            out.addProperty("errMsg", "");
            return Reply.json(out);
        });
        server.post("/api/push/set.do", req -> {
            JsonObject out = new JsonObject();
            if (req.param("deviceId", "").isEmpty()) {
                out.addProperty("errCode", "1");
                out.addProperty("errMsg", "deviceId wajib diisi");
                return Reply.json(out);
            }
            JsonObject device = device(req);
            JsonObject settings = device.getAsJsonObject("settings");
            if ("update".equals(req.param("mode")) && req.param("groups") != null) {
                for (JsonElement g : new JsonParser().parse(req.param("groups")).getAsJsonObject().getAsJsonArray("groups")) {
                    for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                        settings.add(Store.str(i.getAsJsonObject(), "name"), i.getAsJsonObject().get("value"));
                    }
                }
            }
            out.addProperty("errCode", "0");
            out.add("settings", settings);
            return Reply.json(out);
        });
        server.get("/api/v3/app/push/appPushInfo", req -> {
            String key = req.param("pushKey", "");
            boolean valid = !key.isEmpty() && !staleKeys(req.store).contains(key);
            JsonObject docs = new JsonObject();
            docs.addProperty("success", valid ? 1 : 0);
            docs.addProperty("failure", valid ? 0 : 1);
            return Reply.e(docs);
        });
    }

    @SuppressWarnings("unchecked")
    public static Map<String, JsonObject> devices(Store store) {
        return (Map<String, JsonObject>) store.state.computeIfAbsent("pushDevices", k -> new LinkedHashMap<String, JsonObject>());
    }

    @SuppressWarnings("unchecked")
    private static java.util.Set<String> staleKeys(Store store) {
        return (java.util.Set<String>) store.state.computeIfAbsent("stalePushKeys", k -> new java.util.HashSet<String>());
    }

    /** The request's device, registered on first sight; its fields and member follow the request. */
    private static JsonObject device(Req req) {
        JsonObject device = devices(req.store).computeIfAbsent(req.param("deviceId"), id -> {
            JsonObject d = new JsonObject();
            d.add("settings", new JsonObject());
            return d;
        });
        for (String f : DEVICE_FIELDS) if (req.param(f) != null) device.addProperty(f, req.param(f));
        JsonObject member = req.member();
        if (member != null) device.addProperty("memNo", Store.str(member, "memNo"));
        return device;
    }
}
