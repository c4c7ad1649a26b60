/*
 * Replacement backend for the app's server (stand-in): product search, category product lists and
 * seller stores. Keyword search (/api/search/searchTotal.do, old envelope) and the category list
 * (/api/v3/categoryV2/productList) filter the catalog by the request's keyword, category, brand,
 * price range, rating (buyer satisfaction %), seller province, free shipping and delivery methods
 * (search.json), then sort and page it. A keyword without hits is corrected to the nearest catalog
 * words, else its words that have hits are suggested (with the first one's products); a keyword of
 * search.json "redirects" opens that page. Also the filter options, the brand list, the report of a
 * search without result, the search suggestions, and the seller store: its info (with the member's
 * favourite flag), its products by root category and keyword, and adding it to the favourites.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class SearchHandlers implements StubServer.Area {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final int STRIP = 10;

    @Override
    public void register(StubServer server) {
        server.get("/api/search/searchTotal.do", SearchHandlers::search);
        server.get("/api/v3/categoryV2/productList", req -> {
            long id = categoryId(req, "curCtgrNoDepth2", "curCtgrNoDepth1", "dispCtgrNo");
            if (req.store.categoryLine(id).isEmpty()) return Reply.error("Kategori tidak ditemukan.");
            List<JsonObject> inCategory = req.store.productsIn(id);
            JsonObject result = result(req, inCategory, filter(req, inCategory));
            if (req.intParam("pageNum", 1) <= 1) {
                result.add("top100", strip(req, inCategory, "popular"));
                result.add("recommend", strip(req, inCategory, "review"));
                result.add("best", strip(req, inCategory, "discount"));
                JsonArray billboard = new JsonArray();
                for (JsonObject c : req.store.categoryLine(id)) {
                    JsonElement b = req.store.seed("search").getAsJsonObject("billboards").get(Store.str(c, "id"));
                    if (b != null) for (JsonElement e : b.getAsJsonArray()) billboard.add(withServer(e.getAsJsonObject(), "img"));
                }
                result.add("billboard", billboard);
            }
            return Reply.e(result);
        });
        server.get("/api/v3/app/search/get-option", req -> Reply.e(options(req.store)));
        server.get("/api/v3/categoryV2/brandList", req -> {
            long id = categoryId(req, "curCtgrNoDepth2", "curCtgrNoDepth1", "dispCtgrNo");
            JsonObject docs = new JsonObject();
            docs.add("brandList", brands(req.store, id > 0 ? req.store.productsIn(id) : req.store.products()));
            return Reply.e(docs);
        });
        server.post("/api/search/report-no-result.do", req -> {
            String email = req.param("email", "").trim(), content = req.param("content", "").trim();
            JsonObject out = new JsonObject();
            if (content.isEmpty() || !EMAIL.matcher(email).matches()) {
                out.addProperty("status", 0);
                out.addProperty("message", content.isEmpty() ? "Nama produk harus diisi." : "Alamat email tidak valid.");
                return Reply.json(out);
            }
            @SuppressWarnings("unchecked")
            List<String> reports = (List<String>) req.store.state.computeIfAbsent("noResultReports", k -> new ArrayList<String>());
            reports.add(email + "|" + content + "|" + req.param("from", ""));
            out.addProperty("status", 1);
            out.addProperty("message", "Terima kasih, kami akan mencarikan \"" + content + "\" untuk Anda.");
            return Reply.json(out);
        });
        server.get("/api/search/autoCompleteV2.do", req -> {
            String q = req.param("Q", "").trim().toLowerCase(Locale.ROOT);
            Set<String> names = new LinkedHashSet<>();
            if (!q.isEmpty()) {
                for (JsonObject p : req.store.sorted(req.store.products(), "popular")) {
                    for (String w : Store.str(p, "prdNm").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                        if (w.startsWith(q) && names.size() < STRIP) names.add(w);
                    }
                }
            }
            JsonArray search = new JsonArray();
            for (String n : names) {
                JsonObject i = new JsonObject();
                i.addProperty("text", n);
                i.addProperty("url", "");
                search.add(i);
            }
            JsonObject block = new JsonObject();
            block.addProperty("group", "");
            block.add("search", search);
            JsonArray result = new JsonArray();
            result.add(block);
            JsonObject docs = new JsonObject();
            docs.addProperty("keyword", q);
            docs.add("result", result);
            return Reply.e(docs);
        });
        server.get("/api/v3/seller/store/info", req -> {
            JsonObject s = req.store.seller(req.param("storeId", ""));
            if (s == null) return Reply.error("Toko tidak ditemukan.");
            JsonObject extra = sellerExtra(req.store, s);
            JsonObject m = req.member();
            JsonObject i = new JsonObject();
            i.addProperty("memNo", Store.str(s, "memNo"));
            i.addProperty("sellerHomePageNo", Store.str(s, "sellerHomePageNo"));
            i.addProperty("storeName", Store.str(s, "nckNm"));
            i.addProperty("logoImg", "{server}" + Store.str(s, "logo"));
            i.addProperty("bannerImg", "{server}" + Store.str(s, "banner"));
            // the seed grades 5 (power) down to 1; the app's grades run 1 (platinum) to 4 (bronze), then basic
            i.addProperty("gradeCd", 6 - (int) Store.num(s, "gradeCd"));
            i.addProperty("gradeName", Store.str(s, "gradeName"));
            i.addProperty("rating", (int) Store.num(s, "rating"));
            i.addProperty("successTrans", Store.str(s, "successTrans"));
            i.addProperty("lastOnline", Store.str(extra, "lastOnline"));
            i.addProperty("deliveryTime", Store.str(s, "deliveryTime"));
            i.addProperty("processTime", Store.str(s, "processTime"));
            i.addProperty("returnAddr", Store.str(s, "returnAddr"));
            i.addProperty("wHouseAddr", Store.str(s, "wHouseAddr"));
            i.addProperty("isOfficialStore", Store.bool(s, "official"));
            i.addProperty("isBestSeller", Store.bool(s, "bestSeller"));
            i.addProperty("isFavorite", m != null && m.getAsJsonArray("favSellers").contains(s.get("memNo")));
            JsonArray banners = new JsonArray();
            for (JsonElement b : extra.getAsJsonArray("banners")) banners.add(withServer(b.getAsJsonObject(), "imageLarge"));
            i.add("bannerList", banners);
            JsonObject docs = new JsonObject();
            docs.add("storeInfo", i);
            return Reply.e(docs);
        });
        server.get("/api/v3/seller/store/products", req -> {
            Store store = req.store;
            JsonObject s = store.seller(req.param("memNo", ""));
            if (s == null) return Reply.error("Toko tidak ditemukan.");
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject p : store.products()) if (Store.str(p, "seller").equals(Store.str(s, "memNo"))) own.add(p);
            Map<Long, Integer> roots = new LinkedHashMap<>();
            for (JsonObject p : own) roots.merge(rootOf(store, p), 1, Integer::sum);
            List<JsonObject> list = new ArrayList<>();
            String[] words = words(req.param("topKwd", ""));
            long root = req.longParam("lctgrNo", 0);
            for (JsonObject p : own) {
                if ((root == 0 || rootOf(store, p) == root) && matches(store, p, words)) list.add(p);
            }
            int size = req.intParam("pageSize", 20), page = req.intParam("pageNum", 1);
            JsonArray products = new JsonArray();
            for (JsonObject p : Store.page(store.sorted(list, sortBy(store, req.param("sortCd", "NP"))), page, size)) {
                JsonObject c = store.card(p, req.member());
                c.addProperty("satisfaction", stars(store, p));
                products.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("products", products);
            data.addProperty("totalCount", list.size());
            data.addProperty("pageSize", size);
            data.addProperty("pageNum", page);
            JsonArray categories = new JsonArray();
            for (Map.Entry<Long, Integer> e : roots.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("code", Long.toString(e.getKey()));
                c.addProperty("name", Store.str(store.categoryLine(e.getKey()).get(0), "name"));
                c.addProperty("use", e.getValue());
                categories.add(c);
            }
            JsonObject docs = new JsonObject();
            docs.add("productData", data);
            docs.add("categories", categories);
            return Reply.e(docs);
        });
        server.any("/myelevenia/insertFavoriteStore.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("<script>location.replace('/login.do');</script>");
            JsonObject s = req.store.seller(req.param("seller_mem_no", ""));
            if (s == null) return Reply.text("FAIL");
            JsonArray fav = m.getAsJsonArray("favSellers");
            if (!fav.contains(s.get("memNo"))) fav.add(s.get("memNo"));
            return Reply.text("SUCCESS");
        });
    }

    // ---- keyword search

    private static Reply search(Req req) {
        Store store = req.store;
        String kwd = req.param("kwd", "").trim();
        String redirect = Store.str(store.seed("search").getAsJsonObject("redirects"), kwd.toLowerCase(Locale.ROOT));
        if (!redirect.isEmpty()) {
            JsonObject r = new JsonObject();
            r.addProperty("redirectUrl", redirect);
            return Reply.o(r);
        }
        String used = kwd, corrected = null;
        List<String> suggest = new ArrayList<>();
        List<JsonObject> hits = byKeyword(req, kwd);
        if (hits.isEmpty() && !kwd.isEmpty() && !hasFilter(req)) {
            String c = correct(store, kwd);
            if (c != null && !byKeyword(req, c).isEmpty()) {
                used = corrected = c;
            } else {
                for (String w : words(kwd)) if (!byKeyword(req, w).isEmpty()) suggest.add(w);
                if (!suggest.isEmpty()) used = suggest.get(0);
            }
            hits = byKeyword(req, used);
        }
        // narrowed by category (lCtgrNo > mCtgrNo > sCtgrNo)
        long cat = categoryId(req, "sCtgrNo", "mCtgrNo", "lCtgrNo");
        List<JsonObject> inCat = new ArrayList<>();
        for (JsonObject p : hits) if (cat == 0 || under(store, p, cat)) inCat.add(p);
        List<JsonObject> filtered = filter(req, inCat);
        JsonObject result = result(req, inCat, filtered);
        // the categories one level below the chosen one, with their counts after the filters
        StringBuilder path = new StringBuilder("Semua Kategori");
        JsonArray children = store.categories();
        long list = categoryId(req, "mCtgrNo", "lCtgrNo");
        for (JsonObject c : store.categoryLine(cat)) path.append('>').append(Store.str(c, "name"));
        for (JsonObject c : store.categoryLine(list)) children = c.has("child") ? c.getAsJsonArray("child") : new JsonArray();
        JsonArray srch = new JsonArray();
        for (JsonElement e : children) {
            JsonObject c = e.getAsJsonObject();
            long n = filtered.stream().filter(p -> under(store, p, c.get("id").getAsLong())).count();
            if (n == 0) continue;
            JsonObject sc = new JsonObject();
            sc.addProperty("categoryNo", c.get("id").getAsLong());
            sc.addProperty("categoryName", Store.str(c, "name"));
            sc.addProperty("leaf", !c.has("child"));
            sc.addProperty("prdCount", n);
            srch.add(sc);
        }
        result.add("categorySrchList", srch);
        result.addProperty("categoryPath", path.toString());
        if (corrected != null) result.addProperty("correctedKey", corrected);
        JsonArray s = new JsonArray();
        for (String w : suggest) s.add(w);
        result.add("noResultSuggestKwd", s);
        return Reply.o(result);
    }

    private static List<JsonObject> byKeyword(Req req, String kwd) {
        String[] words = words(kwd), previous = words(req.param("previousKwd", ""));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : req.store.products()) {
            if (words.length > 0 && matches(req.store, p, words) && matches(req.store, p, previous)) list.add(p);
        }
        return list;
    }

    private static String[] words(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        return t.isEmpty() ? new String[0] : t.split("\\s+");
    }

    /** Every word is in the product's name, brand or category names. */
    private static boolean matches(Store store, JsonObject p, String[] words) {
        StringBuilder text = new StringBuilder(Store.str(p, "prdNm")).append(' ').append(brandName(store, Store.str(p, "brand")));
        for (JsonObject c : store.categoryLine(p.get("ctgrNo").getAsLong())) text.append(' ').append(Store.str(c, "name"));
        String t = text.toString().toLowerCase(Locale.ROOT);
        for (String w : words) if (!t.contains(w)) return false;
        return true;
    }

    /** Each word replaced by the nearest word of the catalog's product names (edit distance 2 at most); null when one has none. */
    private static String correct(Store store, String kwd) {
        Set<String> vocabulary = new LinkedHashSet<>();
        for (JsonObject p : store.products()) {
            for (String w : Store.str(p, "prdNm").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (w.length() > 2) vocabulary.add(w);
        }
        StringBuilder out = new StringBuilder();
        for (String w : words(kwd)) {
            String best = null;
            int bestD = 3;
            for (String v : vocabulary) {
                int d = distance(w, v);
                if (d < bestD) {
                    bestD = d;
                    best = v;
                }
            }
            if (best == null) return null;
            out.append(out.length() > 0 ? " " : "").append(best);
        }
        return out.toString();
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1], cur = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) prev[j] = j;
        for (int i = 1; i <= a.length(); i++) {
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            int[] t = prev;
            prev = cur;
            cur = t;
        }
        return prev[b.length()];
    }

    // ---- filters, result page

    private static final String[] FILTERS = {"brandCd", "rating", "province", "filterShippingFree", "filterShippingFreeCon", "previousKwd",
            "filterSameDayDlv", "filterRegDlv", "filterExpDlv", "filterDirDlv", "filterSelfCollectionDlv"};

    private static boolean hasFilter(Req req) {
        for (String f : FILTERS) if (!req.param(f, "").isEmpty()) return true;
        return req.longParam("minPrice", 1) > 1 || req.longParam("maxPrice", Integer.MAX_VALUE) < Integer.MAX_VALUE;
    }

    /** The products that pass the request's brand, price, rating, location, shipping and delivery filters. */
    private static List<JsonObject> filter(Req req, List<JsonObject> in) {
        Store store = req.store;
        String brand = req.param("brandCd", ""), province = req.param("province", "");
        long min = req.longParam("minPrice", 0), max = req.longParam("maxPrice", Long.MAX_VALUE);
        int rating = req.intParam("rating", 0);
        long freeMin = 0;
        for (JsonElement c : store.seed("pdp").getAsJsonArray("couriers")) freeMin = Math.max(freeMin, (long) Store.num(c.getAsJsonObject(), "freeShippingMin"));
        List<String> delivery = new ArrayList<>();
        for (JsonElement d : store.seed("search").getAsJsonArray("deliveries")) {
            JsonObject o = d.getAsJsonObject();
            if (!req.param(Store.str(o, "query"), "").isEmpty()) delivery.add(Store.str(o, "code"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : in) {
            JsonObject seller = store.seller(Store.str(p, "seller"));
            long price = Store.finalPrice(p);
            if (!brand.isEmpty() && !brand.equalsIgnoreCase(Store.str(p, "brand"))) continue;
            if (price < min || price > max) continue;
            if (rating > 0 && store.satisfaction(p.get("prdNo").getAsLong()) < rating) continue;
            if (!province.isEmpty() && !province.equalsIgnoreCase("Semua") && !province.equalsIgnoreCase("Semua Dalam Negeri")
                    && !province.equalsIgnoreCase(Store.str(seller, "province"))) continue;
            if (!req.param("filterShippingFree", "").isEmpty() && !Store.bool(p, "freeShipping")) continue;
            if (!req.param("filterShippingFreeCon", "").isEmpty() && !Store.bool(p, "freeShipping") && price < freeMin) continue;
            JsonArray has = sellerExtra(store, seller).getAsJsonArray("delivery");
            boolean ok = true;
            for (String d : delivery) ok &= has.contains(new com.google.gson.JsonPrimitive(d));
            if (ok) out.add(p);
        }
        return out;
    }

    /** The result page: products sorted and paged, the total, the price range and the brands of the unfiltered set. */
    private static JsonObject result(Req req, List<JsonObject> all, List<JsonObject> filtered) {
        Store store = req.store;
        JsonObject r = new JsonObject();
        JsonArray items = new JsonArray();
        int size = req.intParam("pageSize", 20);
        for (JsonObject p : Store.page(store.sorted(filtered, sortBy(store, req.param("sortCd", "NP"))), req.intParam("pageNum", 1), size)) {
            items.add(item(store, p));
        }
        r.add("productList", items);
        r.addProperty("totalCount", filtered.size());
        long min = Long.MAX_VALUE, max = 0;
        for (JsonObject p : all) {
            min = Math.min(min, Store.finalPrice(p));
            max = Math.max(max, Store.finalPrice(p));
        }
        r.addProperty("minPrice", all.isEmpty() ? 0 : min);
        r.addProperty("maxPrice", max);
        r.add("brandList", brands(store, all));
        return r;
    }

    /** The app's SearchProductItem of a product. */
    private static JsonObject item(Store store, JsonObject p) {
        JsonObject seller = store.seller(Store.str(p, "seller"));
        long no = p.get("prdNo").getAsLong();
        JsonObject i = new JsonObject();
        i.addProperty("prdNo", no);
        i.addProperty("prdNm", Store.str(p, "prdNm"));
        i.addProperty("selPrc", Store.money(Store.price(p)));
        i.addProperty("finalDscPrc", Store.money(Store.finalPrice(p)));
        i.addProperty("dcRate", Long.toString((long) Store.num(p, "dscRate")));
        i.addProperty("baseImgUrl", p.getAsJsonArray("images").get(0).getAsString());
        i.addProperty("premiumItem", Store.bool(p, "premium") ? "Y" : "N");
        i.addProperty("minorSelCnYn", Store.bool(p, "minor") ? "N" : "Y");
        i.addProperty("freeShippingYn", Store.bool(p, "freeShipping") ? "Y" : "N");
        i.addProperty("dlvGrntYn", Store.bool(p, "freeShipping") ? "Y" : "N");
        i.addProperty("dlvMthdCd", "01");
        i.addProperty("buySatisfy", Integer.toString(stars(store, p)));
        i.addProperty("prdEvlTotQty", Integer.toString(store.reviews(no).size()));
        i.addProperty("sellerPrdCd", Store.str(p, "sellerPrdCd"));
        i.addProperty("nckNm", Store.str(seller, "nckNm"));
        i.addProperty("isOfficialStore", seller != null && Store.bool(seller, "official"));
        i.addProperty("wholeSaleSellerType", "");
        i.addProperty("prdDtUrl", "{server}/product/getProductDetail.do?prdNo=" + no);
        return i;
    }

    /** Average review rating rounded to whole stars, 0 without reviews. */
    private static int stars(Store store, JsonObject p) {
        return Math.round(store.satisfaction(p.get("prdNo").getAsLong()) / 20f);
    }

    private static JsonArray strip(Req req, List<JsonObject> products, String by) {
        JsonArray a = new JsonArray();
        for (JsonObject p : Store.page(req.store.sorted(products, by), 1, STRIP)) a.add(req.store.card(p, req.member()));
        return a;
    }

    /** "Semua Brand" (code "") first, then each brand of the products. */
    private static JsonArray brands(Store store, List<JsonObject> products) {
        JsonArray a = new JsonArray();
        a.add(brand("", "Semua Brand"));
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject p : products) seen.add(Store.str(p, "brand"));
        for (JsonElement e : store.seed("catalog").getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (seen.contains(Store.str(b, "code"))) a.add(brand(Store.str(b, "code"), Store.str(b, "name")));
        }
        return a;
    }

    private static JsonObject brand(String code, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("brandCode", code);
        b.addProperty("brandName", name);
        return b;
    }

    private static String brandName(Store store, String code) {
        for (JsonElement e : store.seed("catalog").getAsJsonArray("brands")) {
            if (Store.str(e.getAsJsonObject(), "code").equals(code)) return Store.str(e.getAsJsonObject(), "name");
        }
        return "";
    }

    private static JsonObject options(Store store) {
        JsonObject seed = store.seed("search"), o = new JsonObject();
        JsonArray sorts = new JsonArray(), deliveries = new JsonArray(), locations = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("sorts")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.remove("by");
            sorts.add(s);
        }
        for (JsonElement e : seed.getAsJsonArray("deliveries")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.remove("code");
            deliveries.add(d);
        }
        for (JsonElement e : seed.getAsJsonArray("locations")) {
            JsonObject g = e.getAsJsonObject(), item = new JsonObject(), wrap = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement l : g.getAsJsonArray("list")) {
                JsonObject loc = new JsonObject();
                loc.add("location", l);
                list.add(loc);
            }
            item.addProperty("label", Store.str(g, "label"));
            item.add("list", list);
            wrap.add(Store.str(g, "key"), item);
            locations.add(wrap);
        }
        o.add("selSortList", sorts);
        o.add("deliveryList", deliveries);
        o.add("locationList", locations);
        o.add("shippingList", new JsonArray());
        return o;
    }

    // ---- small helpers

    private static String sortBy(Store store, String code) {
        for (JsonElement e : store.seed("search").getAsJsonArray("sorts")) {
            if (Store.str(e.getAsJsonObject(), "selSortCd").equalsIgnoreCase(code)) return Store.str(e.getAsJsonObject(), "by");
        }
        return "popular";
    }

    /** The first of the parameters that holds a number, 0 when none does. */
    private static long categoryId(Req req, String... keys) {
        for (String k : keys) {
            long v = req.longParam(k, 0);
            if (v > 0) return v;
        }
        return 0;
    }

    private static boolean under(Store store, JsonObject p, long category) {
        for (JsonObject c : store.categoryLine(p.get("ctgrNo").getAsLong())) if (c.get("id").getAsLong() == category) return true;
        return false;
    }

    private static long rootOf(Store store, JsonObject p) {
        return store.categoryLine(p.get("ctgrNo").getAsLong()).get(0).get("id").getAsLong();
    }

    private static JsonObject sellerExtra(Store store, JsonObject seller) {
        JsonElement e = store.seed("search").getAsJsonObject("sellers").get(Store.str(seller, "memNo"));
        return e != null ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject withServer(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.addProperty(key, "{server}" + Store.str(o, key));
        return c;
    }
}
