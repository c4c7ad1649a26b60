/*
 * Replacement backend for the app's server (stand-in): the start-up calls. App config (preload,
 * whose links point at this server), version, emergency state, intro and exit-confirm banners, and
 * the Top100/Recommended category chips; from app.json and home.json.
 */
package stubserver.area;

import com.google.gson.JsonObject;

import stubserver.Reply;
import stubserver.StubServer;

public final class AppHandlers implements StubServer.Area {

    @Override
    public void register(StubServer server) {
        server.get("/api/v3/app/init", req -> Reply.e(req.store.seed("app").get("preload")));
        server.get("/api/v3/app/info", req -> Reply.e(req.store.seed("app").get("version")));
        server.get("/api/v3/app/emergency", req -> Reply.e(req.store.seed("app").get("emergency")));
        server.get("/api/v3/app/banner/intro", req -> Reply.e(banners(req.store.seed("home"), "introBanner")));
        server.get("/api/v3/app/banner/close", req -> Reply.e(banners(req.store.seed("home"), "closeBanner")));
        server.get("/api/v4/app/resources", req -> {
            JsonObject home = req.store.seed("home");
            JsonObject docs = new JsonObject();
            docs.add("top100", home.get("top100Categories"));
            docs.add("recommended", home.get("recommendedCategories"));
            return Reply.e(docs);
        });
    }

    private static JsonObject banners(JsonObject home, String key) {
        JsonObject docs = new JsonObject();
        docs.add("banner", home.get(key));
        return docs;
    }
}
