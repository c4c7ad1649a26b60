/*
 * Replacement backend for the app's server (stand-in): the category calls. /api/v3/category/tree
 * gives the whole tree of catalog.json with the ids, paths (/root/child/leaf) and deep-link urls
 * (/ctg-<slug>-<id>) the app's category code uses; /api/v3/category/meta groups the top categories
 * under the meta categories (codes 999001...) of the left menu and the category tab.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

public final class CategoryHandlers implements StubServer.Area {

    /** The host of the app's own links, which its deep-link router opens natively. */
    public static final String SITE = "https://m.quasalix.co.id";

    @Override
    public void register(StubServer server) {
        server.get("/api/v3/category/tree", req -> Reply.e(nodes(req.store.categories(), "", 1, true)));
        server.get("/api/v3/category/meta", req -> {
            JsonArray metas = new JsonArray();
            for (JsonElement e : req.store.seed("catalog").getAsJsonArray("meta")) {
                JsonObject meta = e.getAsJsonObject();
                JsonArray roots = new JsonArray();
                for (JsonElement c : req.store.categories()) {
                    if (Store.str(c.getAsJsonObject(), "meta").equals(Store.str(meta, "code"))) roots.add(c);
                }
                JsonObject m = new JsonObject();
                m.addProperty("code", Store.str(meta, "code"));
                m.addProperty("name", Store.str(meta, "name"));
                m.addProperty("id", Long.parseLong(Store.str(meta, "code")));
                m.addProperty("level", 0);
                m.addProperty("type", "meta");
                m.addProperty("image", "{server}" + Store.str(meta, "image"));
                m.addProperty("url", "");
                m.addProperty("useUrl", 0);
                m.addProperty("path", "");
                m.add("child", nodes(roots, "", 1, false));
                metas.add(m);
            }
            return Reply.e(metas);
        });
    }

    /** The app's MetaCategory nodes for these categories; deep = with their sub-categories. */
    private static JsonArray nodes(JsonArray categories, String parentPath, int level, boolean deep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            long id = c.get("id").getAsLong();
            String path = parentPath + "/" + id;
            JsonObject n = new JsonObject();
            n.addProperty("id", id);
            n.addProperty("code", Long.toString(id));
            n.addProperty("name", Store.str(c, "name"));
            n.addProperty("level", level);
            n.addProperty("type", "category");
            n.addProperty("path", path);
            n.addProperty("parentId", parentPath.isEmpty() ? "0" : parentPath.substring(parentPath.lastIndexOf('/') + 1));
            n.addProperty("url", c.has("url") ? Store.str(c, "url") : SITE + "/ctg-" + Store.str(c, "slug") + "-" + id);
            n.addProperty("useUrl", (int) Store.num(c, "useUrl"));
            n.addProperty("image", "{server}/img/category/" + id + ".png");
            if (deep && c.has("child")) n.add("child", nodes(c.getAsJsonArray("child"), path, level + 1, true));
            out.add(n);
        }
        return out;
    }
}
