/*
 * Replacement backend for the app's server (stand-in): the in-memory store. It loads each seed file
 * (stubs/server/data/<name>.json, on the class path as stubserver/<name>.json) on first use and keeps
 * its JSON tree, which handlers read and change; reset() drops every change, the sessions and the
 * free-form state, so the next use reloads the seed. It also holds what several areas share: the
 * category tree, products and their list cards, sellers, members and their cookie sessions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Store {

    /** A cookie session: JSESSIONID, and the member logged in on it with the TMALL_AUTH value that proves it. */
    public static final class Session {
        public final String id;
        public String email;
        public String auth;
        public final Map<String, Object> data = new HashMap<>();

        Session(String id) {
            this.id = id;
        }
    }

    public static final ZoneId ZONE = ZoneId.of("Asia/Jakarta");

    private final Map<String, JsonObject> seeds = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Free-form state of the areas (counters, devices...), dropped by reset(). */
    public final Map<String, Object> state = new HashMap<>();

    /** The seed file's tree, loaded on first use after a start or reset; changes stay until reset. */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            try (InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/" + n + ".json")) {
                if (in == null) throw new IllegalStateException("no seed file " + n + ".json");
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(r).getAsJsonObject();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public synchronized void reset() {
        seeds.clear();
        sessions.clear();
        state.clear();
    }

    // ---- sessions

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    synchronized Session newSession() {
        Session s = new Session(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        sessions.put(s.id, s);
        return s;
    }

    public int emergencyDelta() {
        JsonObject emergency = seed("app").getAsJsonObject("emergency");
        return emergency == null ? 0 : emergency.get("delta").getAsInt();
    }

    // ---- categories (catalog.json "categories": tree of {id, name, slug, child})

    public JsonArray categories() {
        return seed("catalog").getAsJsonArray("categories");
    }

    /** The category with that id and its ancestors, root first; empty when unknown. */
    public List<JsonObject> categoryLine(long id) {
        List<JsonObject> line = new ArrayList<>();
        findLine(categories(), id, line);
        return line;
    }

    private static boolean findLine(JsonArray nodes, long id, List<JsonObject> line) {
        for (JsonElement e : nodes) {
            JsonObject c = e.getAsJsonObject();
            line.add(c);
            if (c.get("id").getAsLong() == id) return true;
            if (c.has("child") && findLine(c.getAsJsonArray("child"), id, line)) return true;
            line.remove(line.size() - 1);
        }
        return false;
    }

    /** "/root/child/leaf" as the app splits it into dispCtgrNo, curCtgrNoDepth1, curCtgrNoDepth2. */
    public String categoryPath(long id) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject c : categoryLine(id)) sb.append('/').append(c.get("id").getAsLong());
        return sb.toString();
    }

    // ---- products (catalog.json "products") and sellers (catalog.json "sellers")

    public List<JsonObject> products() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed("catalog").getAsJsonArray("products")) list.add(e.getAsJsonObject());
        return list;
    }

    public JsonObject product(long prdNo) {
        for (JsonObject p : products()) if (p.get("prdNo").getAsLong() == prdNo) return p;
        return null;
    }

    /** Products of a category or of any category under it. */
    public List<JsonObject> productsIn(long categoryId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products()) {
            for (JsonObject c : categoryLine(p.get("ctgrNo").getAsLong())) {
                if (c.get("id").getAsLong() == categoryId) list.add(p);
            }
        }
        return list;
    }

    /** The meta category code (999001...) of the product's top category. */
    public String metaOf(JsonObject product) {
        List<JsonObject> line = categoryLine(product.get("ctgrNo").getAsLong());
        return line.isEmpty() ? "" : str(line.get(0), "meta");
    }

    public JsonObject seller(String memNo) {
        for (JsonElement e : seed("catalog").getAsJsonArray("sellers")) {
            if (str(e.getAsJsonObject(), "memNo").equals(memNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Price before discount. */
    public static long price(JsonObject p) {
        return p.get("selPrc").getAsLong();
    }

    /** Price after the product's discount rate, rounded to Rp 100. */
    public static long finalPrice(JsonObject p) {
        long sell = price(p);
        return Math.round(sell * (100 - num(p, "dscRate")) / 10000.0) * 100;
    }

    /** Units in stock: the product's own stock, or the sum over its option combinations. */
    public static long stock(JsonObject p) {
        if (!p.has("options")) return (long) num(p, "stock");
        long sum = 0;
        for (JsonElement e : p.getAsJsonObject("options").getAsJsonArray("stock")) sum += e.getAsJsonObject().get("stckQty").getAsLong();
        return sum;
    }

    /** Reviews of a product (pdp.json "reviews"). */
    public List<JsonObject> reviews(long prdNo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed("pdp").getAsJsonArray("reviews")) {
            if (e.getAsJsonObject().get("prdNo").getAsLong() == prdNo) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Buyer satisfaction 0..100 from the reviews' ratings (1..5). */
    public int satisfaction(long prdNo) {
        List<JsonObject> reviews = reviews(prdNo);
        if (reviews.isEmpty()) return 0;
        double sum = 0;
        for (JsonObject r : reviews) sum += r.get("rating").getAsDouble();
        return (int) Math.round(sum / reviews.size() * 20);
    }

    /** The list card of a product (the app's Product model); member may be null. */
    public JsonObject card(JsonObject p, JsonObject member) {
        long no = p.get("prdNo").getAsLong();
        long sell = price(p), fin = finalPrice(p);
        JsonObject seller = seller(str(p, "seller"));
        JsonObject c = new JsonObject();
        c.addProperty("productNumber", Long.toString(no));
        c.addProperty("prdNo", no);
        c.addProperty("productName", str(p, "prdNm"));
        c.addProperty("prdName", str(p, "prdNm"));
        c.addProperty("image", p.getAsJsonArray("images").get(0).getAsString());
        c.addProperty("priceSell", sell);
        c.addProperty("priceFinal", fin);
        c.addProperty("priceSellText", money(sell));
        c.addProperty("priceFinalText", money(fin));
        c.addProperty("prdPrice", Long.toString(fin));
        c.addProperty("discountRate", num(p, "dscRate"));
        c.addProperty("qtySold", (long) num(p, "sold"));
        c.addProperty("hot", num(p, "sold") >= 500);
        c.addProperty("sold", stock(p) == 0 ? "Y" : "N");
        c.addProperty("premium", bool(p, "premium") ? "Y" : "N");
        c.addProperty("minor", bool(p, "minor") ? "N" : "Y");
        c.addProperty("reviewCount", reviews(no).size());
        c.addProperty("satisfaction", satisfaction(no));
        c.addProperty("sellerProductCode", str(p, "sellerPrdCd"));
        c.addProperty("dlvMthdCd", "01");
        c.addProperty("deliveryWarranty", bool(p, "freeShipping") ? "Y" : "N");
        c.addProperty("isOfficialStore", seller != null && bool(seller, "official"));
        c.addProperty("wholeSaleSellerType", "");
        c.addProperty("link", "{server}/product/getProductDetail.do?prdNo=" + no);
        boolean wished = member != null && contains(member.getAsJsonArray("wishlist"), no);
        c.addProperty("alreadySubmitWishListCount", wished ? "1" : "0");
        return c;
    }

    public JsonArray cards(List<JsonObject> products, JsonObject member) {
        JsonArray a = new JsonArray();
        for (JsonObject p : products) a.add(card(p, member));
        return a;
    }

    /** Products by number, in the given order, leaving out unknown numbers. */
    public List<JsonObject> productsOf(JsonArray prdNos) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : prdNos) {
            JsonObject p = product(e.getAsLong());
            if (p != null) list.add(p);
        }
        return list;
    }

    /** Sorts a product list: "popular" (units sold), "newest", "lowPrice", "highPrice", "review", "discount". */
    public List<JsonObject> sorted(List<JsonObject> list, String how) {
        Comparator<JsonObject> by;
        switch (how) {
            case "newest": by = Comparator.comparing((JsonObject p) -> str(p, "added")).reversed(); break;
            case "lowPrice": by = Comparator.comparingLong(Store::finalPrice); break;
            case "highPrice": by = Comparator.comparingLong(Store::finalPrice).reversed(); break;
            case "review": by = Comparator.comparingInt((JsonObject p) -> reviews(p.get("prdNo").getAsLong()).size()).reversed(); break;
            case "discount": by = Comparator.comparingDouble((JsonObject p) -> num(p, "dscRate")).reversed(); break;
            default: by = Comparator.comparingDouble((JsonObject p) -> num(p, "sold")).reversed();
        }
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort(by);
        return copy;
    }

    /** Page n (from 1) of size items. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    // ---- members (members.json "members")

    public JsonObject member(String email) {
        if (email == null) return null;
        for (JsonElement e : seed("members").getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "email").equalsIgnoreCase(email.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject memberByNo(String memNo) {
        for (JsonElement e : seed("members").getAsJsonArray("members")) {
            if (str(e.getAsJsonObject(), "memNo").equals(memNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Points a member holds: reward plus top-up points. */
    public static long points(JsonObject m) {
        JsonObject p = m.getAsJsonObject("point");
        return p == null ? 0 : (long) (num(p, "reward") + num(p, "topUp"));
    }

    public static long tokens(JsonObject m) {
        JsonObject t = m.getAsJsonObject("token");
        return t == null ? 0 : (long) num(t, "total");
    }

    /** The member's unused vouchers. */
    public static List<JsonObject> vouchers(JsonObject m) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("vouchers")) if (!bool(e.getAsJsonObject(), "used")) list.add(e.getAsJsonObject());
        return list;
    }

    /** The member's orders in a status (paid, shipping, delivered, confirmed, cancelled). */
    public static int orders(JsonObject m, String status) {
        int n = 0;
        for (JsonElement e : m.getAsJsonArray("orders")) if (str(e.getAsJsonObject(), "status").equals(status)) n++;
        return n;
    }

    /** The app's MemberInfoItem for a member, counters worked out from the member's data; a guest gets name "". */
    public JsonObject memberInfo(JsonObject m) {
        JsonObject i = new JsonObject();
        if (m == null) {
            i.addProperty("name", "");
            return i;
        }
        i.addProperty("name", str(m, "name"));
        i.addProperty("email", str(m, "email"));
        i.addProperty("gradeCode", str(m, "gradeCode"));
        i.addProperty("gradeName", str(m, "gradeName"));
        i.addProperty("point", Long.toString(points(m)));
        i.addProperty("token", Long.toString(tokens(m)));
        i.addProperty("voucher", vouchers(m).size());
        i.addProperty("eCoupon", 0);
        i.addProperty("nonReedemECoupon", 0);
        i.addProperty("wishlist", m.getAsJsonArray("wishlist").size());
        i.addProperty("favStore", m.getAsJsonArray("favSellers").size());
        i.addProperty("order", m.getAsJsonArray("orders").size());
        i.addProperty("lastOrder", m.getAsJsonArray("orders").size());
        i.addProperty("onDelivery", orders(m, "shipping"));
        i.addProperty("confirmOrd", orders(m, "delivered"));
        i.addProperty("cancelOrd", orders(m, "cancelled"));
        int qna = 0;
        for (JsonElement e : seed("pdp").getAsJsonArray("qna")) if (str(e.getAsJsonObject(), "memNo").equals(str(m, "memNo"))) qna++;
        i.addProperty("qaHistory", qna);
        i.addProperty("isAuthYn", bool(m, "phoneVerified") ? "Y" : "N");
        i.addProperty("isMinorYn", LocalDate.parse(str(m, "birthDate")).plusYears(17).isAfter(LocalDate.now(ZONE)) ? "Y" : "N");
        JsonObject notify = m.getAsJsonObject("notify");
        for (String k : new String[]{"orderNoti", "qnaNoti", "promoNoti"}) i.addProperty(k, notify != null && bool(notify, k) ? "Y" : "N");
        return i;
    }

    // ---- small JSON helpers

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    public static boolean contains(JsonArray a, long n) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsLong() == n) return true;
        return false;
    }

    /** "Rp 185.000", as the app writes prices. */
    public static String money(long amount) {
        DecimalFormatSymbols s = new DecimalFormatSymbols(Locale.US);
        s.setGroupingSeparator('.');
        return "Rp " + new DecimalFormat("#,###", s).format(amount);
    }
}
