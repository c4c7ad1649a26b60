/*
 * Replacement backend for the app's server (stand-in): the main shell's calls. Daily and Mokado deals
 * (sorted by best seller, best discount or nearly gone; featured deals end at midnight, Jakarta time),
 * Top 100 and recommended products per category chip (paged, with prop total/page; recommendations
 * favour the member's categories and leave out what the member wished for), the promo page (only
 * promotions running today, grouped), the A-Z brand index worked out from the catalog, all services,
 * the blog and web cart pages (the member's cart lines), and the install/search tracker's collector (a third
 * party's, reached through the quasalix.server setting): it keeps each hit, which /__stub/tracker lists.
 * POST /__stub/emergency (the operator's console) raises the emergency delta with a clear-cache notice.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class ShellHandlers implements StubServer.Area {

    /** Top 100 lists stop at this many products. */
    private static final int TOP = 100;
    /** Featured deals at the head of a deals page. */
    private static final int FEATURED = 3;

    @Override
    public void register(StubServer server) {
        server.get("/api/v3/app/deals/daily", req -> Reply.e(deals(req, "daily")));
        server.get("/api/v3/app/deals/mokado", req -> Reply.e(deals(req, "mokado")));
        server.get("/api/v3/app/top100", req -> {
            List<JsonObject> list = inChip(req.store, "top100Categories", req.param("catId", "all"), req.store.sorted(req.store.products(), "popular"));
            return paged(req, list.subList(0, Math.min(TOP, list.size())));
        });
        server.get("/api/v3/app/recommended", req -> paged(req, recommended(req)));
        server.get("/api/v3/event/promotionV2", req -> Reply.e(promo(req.store.seed("shell").getAsJsonObject("promo"))));
        server.get("/api/v3/app/brandList", req -> Reply.e(brands(req.store)));
        server.get("/api/v3/app/banner/service", req -> {
            JsonObject docs = new JsonObject();
            docs.add("bannerList", req.store.seed("shell").get("services"));
            return Reply.e(docs);
        });
        server.get("/cart/cartList.do", req -> Reply.page(cartPage(req)));
        server.get("/blog", req -> Reply.page(blogPage(req.store.seed("shell").getAsJsonObject("promo"))));
        server.get("/elev/collect.php", req -> {
            JsonObject hit = new JsonObject();
            req.params.forEach(hit::addProperty);
            tracked(req.store).add(hit);
            return Reply.text("ok");
        });
        server.get("/__stub/tracker", req -> Reply.json(tracked(req.store)));
        server.post("/__stub/emergency", req -> {
            JsonObject emergency = req.store.seed("app").getAsJsonObject("emergency");
            int delta = emergency.get("delta").getAsInt() + 1;
            emergency.addProperty("delta", delta);
            emergency.getAsJsonObject("clearCache").addProperty("delta", delta);
            emergency.getAsJsonObject("clearCache").addProperty("message", req.param("message", ""));
            return Reply.text("ok");
        });
    }

    private static JsonArray tracked(Store store) {
        synchronized (store.state) {
            return (JsonArray) store.state.computeIfAbsent("tracker", k -> new JsonArray());
        }
    }

    /** A deals page: its products as cards with discount, remaining-quota hint and sold-out flag, sorted by dealOption. */
    private static JsonObject deals(Req req, String kind) {
        Store store = req.store;
        JsonObject member = req.member();
        Map<Long, Long> quota = new HashMap<>();
        for (JsonElement d : store.seed("home").getAsJsonObject("deals").getAsJsonArray(kind)) {
            quota.put(d.getAsJsonObject().get("prdNo").getAsLong(), d.getAsJsonObject().get("qty").getAsLong());
        }
        List<JsonObject> products = HomeHandlers.deals(store, kind);
        String option = req.param("dealOption", "0");
        Comparator<JsonObject> by;
        if ("1".equals(option)) by = Comparator.comparingDouble((JsonObject p) -> Store.num(p, "dscRate")).reversed();
        else if ("2".equals(option)) by = Comparator.comparingLong((JsonObject p) -> left(p, quota) == 0 ? Long.MAX_VALUE : left(p, quota));
        else by = Comparator.comparingDouble((JsonObject p) -> Store.num(p, "sold")).reversed();
        List<JsonObject> sorted = new ArrayList<>(products);
        sorted.sort(by);

        long end = LocalDate.now(Store.ZONE).plusDays(1).atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
        JsonArray items = new JsonArray(), main = new JsonArray();
        for (JsonObject p : sorted) items.add(dealCard(store, p, member, left(p, quota)));
        for (JsonObject p : store.sorted(products, "popular")) {
            if (main.size() == FEATURED) break;
            JsonObject c = dealCard(store, p, member, left(p, quota));
            c.addProperty("dispObjEndDy", end);
            main.add(c);
        }
        JsonObject docs = new JsonObject();
        docs.addProperty("dealOption", option);
        docs.add("items", items);
        docs.add("itemsMain", main);
        docs.add("topBanner", store.seed("shell").getAsJsonObject("dealsBanner").get(kind));
        return docs;
    }

    /** Units of the deal still to be had: its quota, at most the stock. */
    private static long left(JsonObject p, Map<Long, Long> quota) {
        return Math.min(quota.getOrDefault(p.get("prdNo").getAsLong(), 0L), Store.stock(p));
    }

    private static JsonObject dealCard(Store store, JsonObject p, JsonObject member, long left) {
        JsonObject c = store.card(p, member);
        c.addProperty("rate", Long.toString((long) Store.num(p, "dscRate")));
        c.addProperty("qtyDeals", left);
        c.addProperty("sold", left == 0 ? "Y" : "N");
        c.addProperty("prdHint", left == 0 ? "Stok deal habis" : "Tersisa <b>" + left + "</b>");
        return c;
    }

    /** The products of a category chip (home.json chips: catId -> meta category; "" = all). */
    private static List<JsonObject> inChip(Store store, String chips, String catId, List<JsonObject> products) {
        String meta = null;
        for (JsonElement e : store.seed("home").getAsJsonArray(chips)) {
            if (Store.str(e.getAsJsonObject(), "catId").equalsIgnoreCase(catId)) meta = Store.str(e.getAsJsonObject(), "meta");
        }
        if (meta == null) return new ArrayList<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products) if (meta.isEmpty() || meta.equals(store.metaOf(p))) list.add(p);
        return list;
    }

    /** Best sellers of the chip, in stock and not age-restricted; a member's own categories first, wished-for products left out. */
    private static List<JsonObject> recommended(Req req) {
        Store store = req.store;
        return HomeHandlers.recommend(store, req.member(), inChip(store, "recommendedCategories", req.param("catId", "all"), store.sorted(store.products(), "popular")));
    }

    /** Page "page" of "limit" cards, with prop {total, page}. */
    private static Reply paged(Req req, List<JsonObject> list) {
        int page = Math.max(1, req.intParam("page", 1));
        int limit = Math.max(1, req.intParam("limit", 30));
        JsonObject prop = new JsonObject();
        prop.addProperty("total", list.size());
        prop.addProperty("page", page);
        return Reply.e(req.store.cards(Store.page(list, page, limit), req.member()), prop);
    }

    /** The promo page: header banners and one group per tab, each with the promotions running today ("Semua" has all). */
    private static JsonObject promo(JsonObject seed) {
        LocalDate today = LocalDate.now(Store.ZONE);
        JsonArray promos = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("groups")) {
            String group = g.getAsString();
            JsonArray banners = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject();
                boolean running = !today.isBefore(LocalDate.parse(Store.str(p, "from"))) && !today.isAfter(LocalDate.parse(Store.str(p, "until")));
                boolean inGroup = "Semua".equals(group) || p.getAsJsonArray("groups").contains(g);
                if (!running || !inGroup) continue;
                JsonObject b = p.deepCopy();
                b.remove("groups");
                b.remove("from");
                b.remove("until");
                banners.add(b);
            }
            JsonObject item = new JsonObject();
            item.addProperty("group", group);
            item.add("listBanner", banners);
            promos.add(item);
        }
        JsonObject docs = new JsonObject();
        docs.addProperty("scale", Store.str(seed, "scale"));
        docs.add("banners", seed.get("banners"));
        docs.add("promos", promos);
        return docs;
    }

    /** The catalog's brands by first letter (A-Z, "#" for the rest), each section sorted. */
    private static JsonObject brands(Store store) {
        Map<String, List<String>> byLetter = new TreeMap<>();
        for (JsonElement e : store.seed("catalog").getAsJsonArray("brands")) {
            String name = Store.str(e.getAsJsonObject(), "name");
            char c = Character.toUpperCase(name.charAt(0));
            byLetter.computeIfAbsent(c >= 'A' && c <= 'Z' ? Character.toString(c) : "#", k -> new ArrayList<>()).add(name);
        }
        JsonObject brand = new JsonObject();
        for (Map.Entry<String, List<String>> e : byLetter.entrySet()) {
            JsonArray names = new JsonArray();
            e.getValue().stream().sorted(String.CASE_INSENSITIVE_ORDER).forEach(names::add);
            brand.add(e.getKey(), names);
        }
        JsonObject docs = new JsonObject();
        docs.add("brand", brand);
        return docs;
    }

    /** The blog page of the web tab: a post per promotion running today. */
    private static String blogPage(JsonObject promo) {
        StringBuilder html = new StringBuilder("<html><head><title>Blog</title></head><body><h1>Blog</h1>");
        for (JsonElement g : promo(promo).getAsJsonArray("promos").get(0).getAsJsonObject().getAsJsonArray("listBanner")) {
            JsonObject b = g.getAsJsonObject();
            html.append("<p><a href=\"").append(Store.str(b, "linkForLarge")).append("\">").append(Store.str(b, "displayName")).append("</a></p>");
        }
        return html.append("</body></html>").toString();
    }

    /** The cart page: the member's lines with their prices and the total; a guest is asked to log in. */
    private static String cartPage(Req req) {
        JsonObject m = req.member();
        StringBuilder html = new StringBuilder("<html><head><title>Keranjang Belanja</title></head><body><h1>Keranjang Belanja</h1>");
        if (m == null) return html.append("<p id=\"login\"><a href=\"{server}/login.do?returnURL={server}/cart/cartList.do\">Silakan login</a></p></body></html>").toString();
        long total = 0;
        html.append("<ul id=\"cart\">");
        for (JsonElement e : m.getAsJsonArray("cart")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = req.store.product(line.get("prdNo").getAsLong());
            if (p == null) continue;
            long sum = Store.finalPrice(p) * line.get("qty").getAsLong();
            total += sum;
            html.append("<li>").append(Store.str(p, "prdNm")).append(" x ").append(line.get("qty").getAsLong()).append(" = ").append(Store.money(sum)).append("</li>");
        }
        return html.append("</ul><p id=\"total\">Total ").append(Store.money(total)).append("</p></body></html>").toString();
    }
}
