/*
 * Replacement backend for the app's server (stand-in): the home page. /api/v4/app/home builds the
 * sections of home.json (menu tabs, banners, special corners, pulsa widget, product rows) with each
 * product row's cards worked out from the catalog (prices, stock, reviews, the member's wish list);
 * /rest/productRecommendation/mobile recommends best sellers from the categories the member wished
 * for or bought, leaving out what the member already wished for (best sellers overall for a guest).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

public final class HomeHandlers implements StubServer.Area {

    private static final int RECOMMENDED = 10;

    @Override
    public void register(StubServer server) {
        server.get("/api/v4/app/home", req -> {
            Store store = req.store;
            JsonObject member = req.member();
            JsonArray sections = new JsonArray();
            for (JsonElement e : store.seed("home").getAsJsonArray("sections")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                for (String key : new String[]{"name", "title", "text", "link", "more"}) {
                    if (!s.has(key)) s.addProperty(key, "");
                }
                // The app shows a section's logo instead of its title whenever logoUrl is present.
                if (Store.str(s, "title").isEmpty() && !s.has("logoUrl")) s.addProperty("logoUrl", "");
                if (s.has("products") || s.has("source")) {
                    List<JsonObject> products = "dailyDeals".equals(Store.str(s, "source"))
                            ? deals(store, "daily") : store.productsOf(s.getAsJsonArray("products"));
                    s.remove("products");
                    s.remove("source");
                    s.add("productList", store.cards(products, member));
                }
                sections.add(s);
            }
            return Reply.e(sections);
        });
        server.get("/rest/productRecommendation/mobile", req -> {
            Store store = req.store;
            JsonObject member = store.memberByNo(req.param("memNo", ""));
            JsonArray content = new JsonArray();
            for (JsonObject p : recommend(store, member)) {
                JsonObject r = new JsonObject();
                r.addProperty("productrecoid", Store.str(p, "prdNo"));
                r.addProperty("title", Store.str(p, "prdNm"));
                r.addProperty("zoom_image", "{server}/img" + p.getAsJsonArray("images").get(0).getAsString());
                r.addProperty("price", Store.finalPrice(p));
                r.addProperty("link", "{server}/product/getProductDetail.do?prdNo=" + Store.str(p, "prdNo"));
                content.add(r);
            }
            JsonObject out = new JsonObject();
            out.add("msgContent", content);
            out.addProperty("msgErr", 0);
            return Reply.json(out);
        });
    }

    /** Products of a deal list of home.json ("daily", "mokado"), in order. */
    public static List<JsonObject> deals(Store store, String kind) {
        JsonArray prdNos = new JsonArray();
        for (JsonElement d : store.seed("home").getAsJsonObject("deals").getAsJsonArray(kind)) prdNos.add(d.getAsJsonObject().get("prdNo"));
        return store.productsOf(prdNos);
    }

    /** Best sellers in the member's meta categories (wish list and orders), not yet wished for; topped up with other best sellers. */
    static List<JsonObject> recommend(Store store, JsonObject member) {
        return Store.page(recommend(store, member, store.sorted(store.products(), "popular")), 1, RECOMMENDED);
    }

    /** The candidates in stock, not age-restricted and not wished for; those of the member's meta categories (wish list and orders) first. */
    static List<JsonObject> recommend(Store store, JsonObject member, List<JsonObject> candidates) {
        Set<String> metas = new HashSet<>();
        Set<Long> wished = new HashSet<>();
        if (member != null) {
            for (JsonElement w : member.getAsJsonArray("wishlist")) wished.add(w.getAsLong());
            List<Long> seen = new ArrayList<>(wished);
            for (JsonElement o : member.getAsJsonArray("orders")) {
                for (JsonElement l : o.getAsJsonObject().getAsJsonArray("lines")) seen.add(l.getAsJsonObject().get("prdNo").getAsLong());
            }
            for (long no : seen) {
                JsonObject p = store.product(no);
                if (p != null) metas.add(store.metaOf(p));
            }
        }
        List<JsonObject> first = new ArrayList<>(), rest = new ArrayList<>();
        for (JsonObject p : candidates) {
            if (wished.contains(p.get("prdNo").getAsLong()) || Store.stock(p) == 0 || Store.bool(p, "minor")) continue;
            (metas.contains(store.metaOf(p)) ? first : rest).add(p);
        }
        first.addAll(rest);
        return first;
    }
}
