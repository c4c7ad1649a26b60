/*
 * Replacement backend for the app's server (stand-in): the Mokado (installment) and E-fair corners of
 * mokado.json. A corner's products are those of its menu categories (the catalog's, best sellers
 * first); /corner and /corner/efair give one menu entry's page (idx = the entry's index; categoryId 0
 * = every category of the corner) with the billboard, weekly promo, deals, best sellers and
 * recommendations; /mokado/category and /mokado/search page a category or a keyword search within
 * Mokado (sort NP/SS popular, NW, LP, HP, RV, DC); /mokado/deals sorts the deals by dealOption
 * (0 best selling, 1 best discount, 2 almost gone).
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class MokadoHandlers implements StubServer.Area {

    private static final int RECOMMENDED = 6;

    @Override
    public void register(StubServer server) {
        server.get("/api/v3/app/mokado/menu", req -> Reply.e(mokado(req).getAsJsonArray("menu")));
        server.get("/api/v3/app/mokado/corner", req -> {
            JsonObject m = mokado(req);
            JsonObject docs = corner(req, m, m.getAsJsonArray("menu"), "mokadoList");
            JsonArray weekly = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("weeklyPromo")) {
                JsonObject w = new JsonObject();
                w.add("banner", e.getAsJsonObject().get("banner"));
                w.add("productList", req.store.cards(req.store.productsOf(e.getAsJsonObject().getAsJsonArray("products")), req.member()));
                weekly.add(w);
            }
            docs.add("weeklyPromo", weekly);
            docs.add("deals", deals(req, m.getAsJsonArray("deals")));
            docs.add("bestSeller", dealCards(req, req.store.productsOf(m.getAsJsonArray("bestSeller"))));
            return Reply.e(docs);
        });
        server.get("/api/v3/app/corner/efair", req -> {
            JsonObject e = mokado(req).getAsJsonObject("efair");
            JsonObject docs = corner(req, e, e.getAsJsonArray("menu"), "catProdList");
            List<JsonObject> featured = req.store.productsOf(e.getAsJsonArray("products"));
            docs.add("bestSeller", dealCards(req, req.store.sorted(featured, "popular")));
            JsonArray bestPromo = new JsonArray();
            JsonObject promo = new JsonObject();
            promo.add("banner", e.getAsJsonArray("billboard").get(0));
            promo.add("productList", req.store.cards(req.store.sorted(featured, "discount"), req.member()));
            bestPromo.add(promo);
            docs.add("bestPromo", bestPromo);
            return Reply.e(docs);
        });
        server.get("/api/v3/app/mokado/deals", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement d : mokado(req).getAsJsonArray("deals")) list.add(req.store.product(d.getAsJsonObject().get("prdNo").getAsLong()));
            String option = req.param("dealOption", "0");
            list = "2".equals(option) ? sortByStock(list) : req.store.sorted(list, "1".equals(option) ? "discount" : "popular");
            JsonObject docs = new JsonObject();
            docs.addProperty("dealOption", option);
            docs.add("items", req.store.cards(list, req.member()));
            docs.add("itemsMain", deals(req, mokado(req).getAsJsonArray("deals")));
            docs.add("topBanner", mokado(req).getAsJsonArray("billboard"));
            return Reply.e(docs);
        });
        server.get("/api/v3/app/mokado/category", req -> {
            long ctgrNo = req.longParam("ctgrNo", 0);
            return Reply.e(search(req, ctgrNo == 0 ? products(req, mokado(req).getAsJsonArray("menu")) : req.store.productsIn(ctgrNo), "NP"));
        });
        server.get("/api/v3/app/mokado/search", req -> {
            long ctgrNo = req.longParam("ctgrNo", 0);
            List<JsonObject> list = ctgrNo == 0 ? products(req, mokado(req).getAsJsonArray("menu")) : req.store.productsIn(ctgrNo);
            String kwd = req.param("kwd", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : list) if (Store.str(p, "prdNm").toLowerCase(Locale.ROOT).contains(kwd)) found.add(p);
            return Reply.e(search(req, found, req.param("sort", "NP")));
        });
    }

    private static JsonObject mokado(Req req) {
        return req.store.seed("mokado");
    }

    /** A corner page: its menu, billboard, recommendations and the products of menu entry idx. */
    private static JsonObject corner(Req req, JsonObject corner, JsonArray menu, String listKey) {
        JsonObject entry = null;
        for (JsonElement e : menu) if (Store.str(e.getAsJsonObject(), "index").equals(req.param("idx", "1"))) entry = e.getAsJsonObject();
        List<JsonObject> all = products(req, menu);
        List<JsonObject> list = entry == null ? new ArrayList<>()
                : entry.get("categoryId").getAsLong() == 0 ? all : req.store.sorted(req.store.productsIn(entry.get("categoryId").getAsLong()), "popular");
        JsonObject docs = new JsonObject();
        docs.add("menuTab", menu);
        docs.add("billboardBannerList", corner.getAsJsonArray("billboard"));
        docs.add("recommend", req.store.cards(Store.page(HomeHandlers.recommend(req.store, req.member()), 1, RECOMMENDED), req.member()));
        docs.add(listKey, req.store.cards(Store.page(list, req.intParam("page", 1), req.intParam("pageSize", 60)), req.member()));
        docs.addProperty("mokadoListCnt", list.size());
        return docs;
    }

    /** The products of every category of the menu, best sellers first. */
    private static List<JsonObject> products(Req req, JsonArray menu) {
        Set<JsonObject> set = new LinkedHashSet<>();
        for (JsonElement e : menu) {
            long id = e.getAsJsonObject().get("categoryId").getAsLong();
            if (id != 0) set.addAll(req.store.productsIn(id));
        }
        return req.store.sorted(new ArrayList<>(set), "popular");
    }

    /** Deal cards ending at the end of the week; deals: [{prdNo, qty}]. */
    private static JsonArray deals(Req req, JsonArray deals) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement d : deals) list.add(req.store.product(d.getAsJsonObject().get("prdNo").getAsLong()));
        return dealCards(req, list);
    }

    private static JsonArray dealCards(Req req, List<JsonObject> products) {
        JsonArray a = req.store.cards(products, req.member());
        long end = LocalDate.now(Store.ZONE).plusDays(7 - LocalDate.now(Store.ZONE).getDayOfWeek().getValue())
                .atTime(23, 59, 59).atZone(Store.ZONE).toInstant().toEpochMilli();
        for (JsonElement e : a) e.getAsJsonObject().addProperty("dispObjEndDy", end);
        return a;
    }

    private static List<JsonObject> sortByStock(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort((a, b) -> Long.compare(Store.stock(a), Store.stock(b)));
        return copy;
    }

    /** MokadoSearch: {mokadoList: SearchProductItem page, mokadoListCnt}. */
    private static JsonObject search(Req req, List<JsonObject> list, String sort) {
        String by;
        switch (sort.toUpperCase(Locale.ROOT)) {
            case "NW": by = "newest"; break;
            case "LP": by = "lowPrice"; break;
            case "HP": by = "highPrice"; break;
            case "RV": by = "review"; break;
            case "DC": by = "discount"; break;
            default: by = "popular";
        }
        JsonArray items = new JsonArray();
        for (JsonObject p : Store.page(req.store.sorted(list, by), req.intParam("page", 1), req.intParam("pageSize", 60))) {
            JsonObject seller = req.store.seller(Store.str(p, "seller"));
            long no = p.get("prdNo").getAsLong();
            JsonObject i = new JsonObject();
            i.addProperty("prdNo", no);
            i.addProperty("prdNm", Store.str(p, "prdNm"));
            i.addProperty("selPrc", Store.money(Store.price(p)));
            i.addProperty("finalDscPrc", Store.money(Store.finalPrice(p)));
            i.addProperty("dcRate", Long.toString((long) Store.num(p, "dscRate")));
            i.addProperty("baseImgUrl", p.getAsJsonArray("images").get(0).getAsString());
            i.addProperty("minorSelCnYn", Store.bool(p, "minor") ? "N" : "Y");
            i.addProperty("freeShippingYn", Store.bool(p, "freeShipping") ? "Y" : "N");
            i.addProperty("dlvMthdCd", "01");
            i.addProperty("buySatisfy", Integer.toString(Math.round(req.store.satisfaction(no) / 20f)));
            i.addProperty("prdEvlTotQty", Integer.toString(req.store.reviews(no).size()));
            i.addProperty("nckNm", seller == null ? "" : Store.str(seller, "nckNm"));
            i.addProperty("isOfficialStore", seller != null && Store.bool(seller, "official"));
            i.addProperty("prdDtUrl", "{server}/product/getProductDetail.do?prdNo=" + no);
            items.add(i);
        }
        JsonObject docs = new JsonObject();
        docs.add("mokadoList", items);
        docs.addProperty("mokadoListCnt", list.size());
        return docs;
    }
}
