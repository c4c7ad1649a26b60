/*
 * Replacement backend for the app's server (stand-in): the product page (API.md 5.4). The product
 * detail is built from catalog.json (price after discount, stock over the option combinations,
 * the seller, the member's wishlist flag, an adult product's login rule); its options, sub-options
 * and stock answer from the product's option combinations; cart, wishlist, questions and reports
 * change per member; reviews and questions page by 5; the delivery areas, tariffs (courier price a
 * kg by the zone distance between seller and destination) and seller hours come from pdp.json.
 * The description and photo-review pages the page opens in a web view are plain HTML pages.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class PdpHandlers implements StubServer.Area {

    private static final int PAGE = 5;
    private static final int DAILY_REPORTS = 5;
    private static final Pattern OPT_VALUE = Pattern.compile("0\u2020([^\u2020]+)\u2020");

    @Override
    public void register(StubServer server) {
        server.get("/api/product/getProductDetail.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            return p == null ? Reply.o(null) : Reply.o(detail(req, p));
        });
        server.get("/product/getProductDescription.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            if (p == null) return Reply.page(page("Deskripsi Produk", "<p>Produk tidak ditemukan.</p>"));
            StringBuilder body = new StringBuilder("<h2 id=\"prdNm\">").append(Store.str(p, "prdNm")).append("</h2><p id=\"description\">")
                    .append(Store.str(p, "description")).append("</p>");
            for (JsonElement i : p.getAsJsonArray("images")) body.append("<img src=\"").append(i.getAsString()).append("\">");
            return Reply.page(page("Deskripsi Produk", body.toString()));
        });
        server.get("/product/getProductReviewDetail.do", req -> {
            for (JsonElement e : req.store.seed("pdp").getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                if (!Store.str(r, "id").equals(req.param("contNo", ""))) continue;
                String photo = r.has("photo") ? "<img src=\"" + Store.str(r, "photo") + "\">" : "";
                return Reply.page(page("Ulasan Produk", "<p>" + Store.str(r, "name") + " (" + r.get("rating").getAsInt() + "/5)</p><p id=\"comment\">"
                        + Store.str(r, "comment") + "</p>" + photo));
            }
            return Reply.page(page("Ulasan Produk", "<p>Ulasan tidak ditemukan.</p>"));
        });
        server.get("/api/product/getProductOption.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            return p == null ? Reply.error("Produk tidak ditemukan") : Reply.e(options(req.store, p));
        });
        server.get("/product/getProductDetailSubOptionListAjax.do", PdpHandlers::nextLevel);
        server.get("/product/getProductDetailLastOptionListAjax.do", PdpHandlers::nextLevel);
        server.get("/product/getStockInfoByOptNosAjax.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonArray out = new JsonArray();
            JsonObject combo = p == null ? null : combination(p, req.param("mixOptNo", "").split(","));
            if (combo != null) {
                JsonObject s = new JsonObject();
                s.addProperty("prdNo", Store.str(p, "prdNo"));
                s.addProperty("optNo", Store.str(combo, "optNo"));
                s.addProperty("mixOptNo", req.param("mixOptNo"));
                s.addProperty("mixOptNm", String.join(" / ", names(combo)));
                s.addProperty("addPrc", Store.str(combo, "addPrc"));
                s.addProperty("stckQty", Store.str(combo, "stckQty"));
                s.addProperty("prdStckNo", stockNo(p, combo));
                out.add(s);
            }
            return Reply.text("(" + Reply.GSON.toJson(out) + ")");
        });
        server.post("/cart/getRegOptCartAjax.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("{\"result\":\"LOGIN\"}");
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            if (p == null) return Reply.text("{\"result\":\"FAIL\"}");
            List<String> rows = req.multi.getOrDefault("optArr", new ArrayList<>());
            List<String> qty = req.multi.getOrDefault("optionStock", new ArrayList<>());
            if (rows.isEmpty()) {
                addToCart(m, p, null, parse(qty.isEmpty() ? "1" : qty.get(0)), null);
            } else {
                for (int i = 0; i < rows.size(); i++) {
                    JsonObject combo = combination(p, rows.get(i).split(","));
                    if (combo != null) addToCart(m, p, combo, parse(i < qty.size() ? qty.get(i) : "1"), null);
                }
            }
            return Reply.text("{\"result\":\"SUCCESS\",\"count\":" + m.getAsJsonArray("cart").size() + "}");
        });
        server.post("/product/interestProductTransitAjax.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("{\"result\":\"LOGIN\"}");
            long no = req.longParam("prdNo", -1);
            JsonArray wishlist = m.getAsJsonArray("wishlist");
            if (req.store.product(no) != null && !Store.contains(wishlist, no)) {
                JsonArray list = new JsonArray();
                list.add(no);
                list.addAll(wishlist);
                m.add("wishlist", list);
            }
            return Reply.text("{\"result\":\"SUCCESS\"}");
        });
        server.get("/interest/AuthInterestProductAction/deleteInterestProductInfoAjax.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("{\"result\":\"LOGIN\"}");
            long no = req.longParam("prdNo", -1);
            JsonArray list = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("wishlist")) if (e.getAsLong() != no) list.add(e);
            m.add("wishlist", list);
            return Reply.text("{\"result\":\"SUCCESS\"}");
        });
        server.get("/api/product/getProductReview", req -> {
            boolean photo = "photo".equals(req.param("reqType"));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : req.store.reviews(req.longParam("prdNo", -1))) if (!photo || r.has("photo")) all.add(r);
            all.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "date")).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject r : Store.page(all, req.intParam("page", 1), PAGE)) list.add(review(r));
            JsonObject docs = new JsonObject();
            docs.addProperty("total", Integer.toString(all.size()));
            docs.add("userReviews", list);
            return Reply.e(docs);
        });
        server.post("/myelevenia/insertContentsReporting.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("{\"result\":\"LOGIN\"}");
            if (req.param("contDclRsnCd", "").isEmpty()) return Reply.text("{\"result\":\"FAIL\"}");
            JsonObject report = new JsonObject();
            report.addProperty("memNo", Store.str(m, "memNo"));
            for (String k : new String[]{"contNo", "contDclObjClfCd", "contDclObjContCd", "contDclRsnCd", "dclCont"}) report.addProperty(k, req.param(k, ""));
            list(req.store, "contentReports").add(report);
            return Reply.text("{\"result\":\"SUCCESS\"}");
        });
        server.get("/api/product/getProductQna", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            if (p == null) return Reply.error("Produk tidak ditemukan");
            List<JsonObject> all = questions(req.store, p);
            JsonArray list = new JsonArray();
            for (JsonObject q : Store.page(all, req.intParam("page", 1), PAGE)) list.add(qna(q, req.member(), p));
            return Reply.e(qnaPage(p, list, all.size(), req.intParam("page", 1), true));
        });
        server.get("/api/product/getProductQnaDetail", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonObject q = question(req.store, req.longParam("id", -1));
            if (p == null || q == null) return Reply.error("Pertanyaan tidak ditemukan");
            JsonObject m = req.member();
            boolean hidden = Store.bool(q, "private") && !owner(q, m);
            List<JsonObject> thread = new ArrayList<>();
            thread.add(q);
            if (!hidden) for (JsonElement e : q.getAsJsonArray("replies")) thread.add(e.getAsJsonObject());
            int page = req.intParam("page", 1);
            int from = page <= 1 ? 0 : (page - 1) * PAGE;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(thread.size(), page * PAGE); i++) {
                list.add(i == 0 ? qna(q, m, p) : reply(thread.get(i), q, p));
            }
            return Reply.e(qnaPage(p, list, thread.size(), page, !hidden));
        });
        server.post("/product/ajax/postProductQAV2", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            String content = req.param("brdInfoCont", "").trim();
            String root = req.param("brdInfoNoRoot", "");
            if (m == null) return status(out, "0", "Silakan login terlebih dahulu.");
            if (p == null) return status(out, "0", "Produk tidak ditemukan.");
            if (content.isEmpty()) return status(out, "0", "Isi pertanyaan tidak boleh kosong");
            if (content.length() > 1000) return status(out, "0", "Pertanyaan maksimal 1000 karakter.");
            String today = LocalDate.now(Store.ZONE).toString();
            if (!root.isEmpty()) {
                JsonObject q = question(req.store, Long.parseLong(root));
                if (q == null || Store.bool(q, "private") && !owner(q, m)) return status(out, "0", "Pertanyaan tidak ditemukan.");
                JsonObject r = new JsonObject();
                r.addProperty("seller", false);
                r.addProperty("memNo", Store.str(m, "memNo"));
                r.addProperty("memNm", Store.str(m, "name"));
                r.addProperty("content", content);
                r.addProperty("date", today);
                q.getAsJsonArray("replies").add(r);
            } else {
                JsonArray all = req.store.seed("pdp").getAsJsonArray("qna");
                long id = 0;
                for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
                JsonObject q = new JsonObject();
                q.addProperty("id", id + 1);
                q.addProperty("prdNo", p.get("prdNo").getAsLong());
                q.addProperty("memNo", Store.str(m, "memNo"));
                q.addProperty("memNm", Store.str(m, "name"));
                q.addProperty("content", content);
                q.addProperty("private", "Y".equals(req.param("secretYn")));
                q.addProperty("date", today);
                q.add("replies", new JsonArray());
                all.add(q);
            }
            return status(out, "1", "");
        });
        server.get("/ajax/reporting-product", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            if (m == null) {
                out.addProperty("Result", "LOGIN");
                return Reply.json(out);
            }
            String today = LocalDate.now(Store.ZONE).toString();
            int todays = 0;
            boolean again = false;
            JsonArray reports = list(req.store, "productReports");
            for (JsonElement e : reports) {
                JsonObject r = e.getAsJsonObject();
                if (!Store.str(r, "memNo").equals(Store.str(m, "memNo"))) continue;
                if (Store.str(r, "prdNo").equals(req.param("prdNo", ""))) again = true;
                if (Store.str(r, "date").equals(today)) todays++;
            }
            String result = again ? "212" : todays >= DAILY_REPORTS ? "1" : "00";
            if ("00".equals(result)) {
                JsonObject r = new JsonObject();
                r.addProperty("memNo", Store.str(m, "memNo"));
                r.addProperty("prdNo", req.param("prdNo", ""));
                r.addProperty("reason", req.param("rptRsnCd", ""));
                r.addProperty("text", req.param("rptRsnDtls", ""));
                r.addProperty("date", today);
                reports.add(r);
            }
            out.addProperty("Result", result);
            out.addProperty("process", "report");
            return Reply.json(out);
        });
        server.get("/api/v4/app/product/related", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonArray out = new JsonArray();
            if (p == null) return Reply.e(out);
            String meta = req.store.metaOf(p);
            for (JsonObject o : req.store.sorted(req.store.products(), "popular")) {
                if (out.size() >= 10 || o == p || !req.store.metaOf(o).equals(meta) || Store.bool(o, "minor")) continue;
                JsonObject r = new JsonObject();
                r.addProperty("productrecoid", Store.str(o, "prdNo"));
                r.addProperty("title", Store.str(o, "prdNm"));
                r.addProperty("price", Store.finalPrice(o));
                r.addProperty("zoom_image", "{server}" + o.getAsJsonArray("images").get(0).getAsString());
                r.addProperty("link", "https://m.quasalix.co.id/prd-" + Store.str(o, "prdNo"));
                out.add(r);
            }
            return Reply.e(out);
        });
        server.get("/api/product/getPrdStoreList.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonObject seller = p == null ? null : req.store.seller(Store.str(p, "seller"));
            List<JsonObject> found = new ArrayList<>();
            String type = req.param("searchType", "DEFALUT");
            String name = req.param("strDtlNm", "").toLowerCase();
            double km = req.intParam("distanceClsf", 3);
            String lat = req.param("strLatNo"), lng = req.param("strLngNo");
            for (JsonElement e : seller == null || !seller.has("stores") ? new JsonArray() : seller.getAsJsonArray("stores")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject l = new JsonObject();
                l.addProperty("strDtlNm", Store.str(s, "name"));
                l.addProperty("addr", Store.str(s, "addr"));
                l.addProperty("strDtlAddr", Store.str(s, "addr"));
                l.addProperty("strLatNo", Store.num(s, "lat"));
                l.addProperty("strLngNo", Store.num(s, "lng"));
                if ("STORENAME".equals(type) && !Store.str(s, "name").toLowerCase().contains(name)) continue;
                if ("LOCATION".equals(type) && lat != null && lng != null) {
                    double d = km(Double.parseDouble(lat), Double.parseDouble(lng), Store.num(s, "lat"), Store.num(s, "lng"));
                    if (d > km) continue;
                    l.addProperty("distance", Math.round(d * 10) / 10.0);
                }
                found.add(l);
            }
            found.sort(Comparator.comparingDouble(l -> Store.num(l, "distance")));
            int start = Math.max(1, req.intParam("start", 1)), end = Math.max(start, req.intParam("end", PAGE));
            JsonArray list = new JsonArray();
            for (int i = start - 1; i < Math.min(found.size(), end); i++) list.add(found.get(i));
            JsonObject docs = new JsonObject();
            docs.add("productStoreList", list);
            docs.addProperty("totalCount", found.size());
            return Reply.e(docs);
        });
        server.post("/product/getDlvProvinceList.do", req -> {
            JsonObject courier = courier(req.store, req.param("dlv_etprs_cd", ""));
            String from = sellerArea(req.store, req.param("tmplSeq", ""));
            JsonArray list = new JsonArray();
            for (JsonElement e : req.store.seed("pdp").getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (courier == null || Store.bool(courier, "sameDay") && !Store.str(a, "name").equals(from)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("province", Store.str(a, "name"));
                list.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("completelist", list);
            return Reply.json(out);
        });
        server.get("/product/getDlvCityList.do", req -> {
            JsonObject courier = courier(req.store, req.param("dlv_etprs_cd", ""));
            JsonObject from = area(req.store, sellerArea(req.store, req.param("tmplSeq", "")));
            JsonObject to = area(req.store, req.param("province", ""));
            JsonArray list = new JsonArray();
            if (courier != null && from != null && to != null && !(Store.bool(courier, "sameDay") && from != to)) {
                int zones = Math.abs((int) Store.num(from, "zone") - (int) Store.num(to, "zone"));
                long tariff = Math.round(Store.num(courier, "costPerKg") * (1 + zones * 0.5) / 500) * 500;
                for (Map.Entry<String, JsonElement> c : to.getAsJsonObject("cities").entrySet()) {
                    for (JsonElement d : c.getValue().getAsJsonArray()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("cityNm", c.getKey());
                        o.addProperty("district", d.getAsString());
                        o.addProperty("tariffDlvCst", Long.toString(tariff));
                        o.addProperty("basicIncCst", Long.toString(tariff));
                        o.addProperty("etdReg", Store.str(courier, "days") + " hari");
                        list.add(o);
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("completelist", list);
            return Reply.json(out);
        });
        server.get("/product/getSellerWorkingTime.do", req -> {
            String seller = req.param("dlvTmpltSeq", "").replace("DT-", "");
            JsonObject hours = req.store.seed("pdp").getAsJsonObject("workingTime").getAsJsonObject(seller);
            return Reply.json(hours == null ? new JsonObject() : hours);
        });
        server.get("/product/SellerProductDetailAjax/getCombineDeliveryPrdList.do", req -> {
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonObject courier = courier(req.store, req.param("dlvetprsCd", ""));
            JsonObject out = new JsonObject();
            out.addProperty("success", p != null && courier != null);
            if (p == null || courier == null) return Reply.json(out);
            double limit = Store.num(courier, "maxWeight") - req.longParam("prdWght", 0);
            out.addProperty("PRD_WGHT_TOT", req.longParam("prdWght", 0));
            out.addProperty("DLV_LIMIT_WEIGHT", Math.max(0, limit));
            JsonArray list = new JsonArray();
            for (JsonObject o : req.store.products()) {
                if (o == p || !Store.str(o, "seller").equals(Store.str(p, "seller")) || Store.stock(o) == 0
                        || Store.num(o, "weight") > limit || Store.bool(o, "minor")) continue;
                JsonObject i = new JsonObject();
                i.addProperty("prdNo", o.get("prdNo").getAsLong());
                i.addProperty("prdNm", Store.str(o, "prdNm"));
                i.addProperty("selPrc", Long.toString(Store.price(o)));
                i.addProperty("finalDscPrc", Long.toString(Store.finalPrice(o)));
                i.addProperty("selLimitQty", Store.str(o, "maxQty"));
                i.addProperty("prdWght", Store.str(o, "weight"));
                i.addProperty("img", o.getAsJsonArray("images").get(0).getAsString());
                i.addProperty("prdStckQty", Long.toString(Store.stock(o)));
                list.add(i);
                if (o.has("options")) out.add("PRD_OPT_" + Store.str(o, "prdNo"), combineOptions(o));
            }
            out.add("PRODUCT_LIST", list);
            return Reply.json(out);
        });
        server.post("/cart/CartAction/setCartCombineDeliveryPrd.do", req -> {
            JsonObject m = req.member();
            JsonObject p = req.store.product(req.longParam("prdNo", -1));
            JsonObject out = new JsonObject();
            out.addProperty("success", "false");
            if (m == null || p == null) return Reply.json(out);
            String seq = Long.toString(System.nanoTime() % 100000000L);
            String[] rows = req.param("optString", "").split("\u220F", -1);
            String[] qty = req.param("optQtyString", "1").split("\u220F");
            for (int i = 0; i < Math.max(1, rows.length); i++) {
                JsonObject combo = null;
                if (p.has("options")) {
                    List<String> values = new ArrayList<>();
                    Matcher v = OPT_VALUE.matcher(i < rows.length ? rows[i] : "");
                    while (v.find()) values.add(v.group(1).replace('\u00B6', ':'));
                    combo = combination(p, values.toArray(new String[0]));
                    if (combo == null) return Reply.json(out);
                }
                int n = parse(i < qty.length ? qty[i] : "1");
                if (n > (combo == null ? Store.stock(p) : combo.get("stckQty").getAsLong())) return Reply.json(out);
                addToCart(m, p, combo, n, seq);
            }
            out.addProperty("success", "true");
            out.addProperty("BCKT_SEQ_ARRAY", seq);
            return Reply.json(out);
        });
    }

    // ---- product detail

    private static JsonObject detail(Req req, JsonObject p) {
        Store store = req.store;
        JsonObject seed = store.seed("pdp");
        JsonObject m = req.member();
        long no = p.get("prdNo").getAsLong();
        String key = Long.toString(no);
        JsonObject seller = store.seller(Store.str(p, "seller"));
        List<JsonObject> line = store.categoryLine(p.get("ctgrNo").getAsLong());
        JsonArray images = p.getAsJsonArray("images");
        long sell = Store.price(p), fin = Store.finalPrice(p), stock = Store.stock(p);
        int maxQty = (int) Store.num(p, "maxQty");
        List<JsonObject> reviews = store.reviews(no);
        int photos = 0;
        double rating = 0;
        for (JsonObject r : reviews) {
            if (r.has("photo")) photos++;
            rating += r.get("rating").getAsDouble();
        }
        JsonObject d = new JsonObject();
        d.addProperty("prdNo", key);
        d.addProperty("prdNm", Store.str(p, "prdNm"));
        d.addProperty("baseImgUrl", images.get(0).getAsString());
        String[] more = {"addImgUrl", "addImgUrl2", "addImgUrl3"};
        for (int i = 1; i < images.size() && i <= more.length; i++) d.addProperty(more[i - 1], images.get(i).getAsString());
        d.addProperty("selPrc", Long.toString(sell));
        d.addProperty("paidSelPrc", Long.toString(sell));
        d.addProperty("finalDscPrc", Long.toString(fin));
        d.addProperty("dispFinalDscPrc", Long.toString(fin));
        d.addProperty("finalPriceYn", "Y");
        d.addProperty("eventDscRt", Store.num(p, "dscRate"));
        d.addProperty("selStatCd", stock > 0 ? "103" : "104");
        d.addProperty("selMthdCd", "01");
        d.addProperty("sellerPrdCd", "01");
        d.addProperty("bsnDealClf", "01");
        d.addProperty("mstrPrdNo", key);
        d.addProperty("mobileYn", "Y");
        d.addProperty("selMnbdNo", Store.str(p, "seller"));
        d.addProperty("sellerHomeNo", seller == null ? "" : Store.str(seller, "sellerHomePageNo"));
        d.addProperty("locationNm", seller == null ? "" : Store.str(seller, "location"));
        d.addProperty("dlvGrntYn", seller != null && Store.bool(seller, "official") ? "Y" : "N");
        d.addProperty("isBestSeller", seller != null && Store.bool(seller, "bestSeller"));
        d.addProperty("tmpltSeq", "DT-" + Store.str(p, "seller"));
        d.addProperty("mdispCtgrNo", line.isEmpty() ? "" : Store.str(line.get(0), "id"));
        d.addProperty("lDispCtgrNo", line.isEmpty() ? "" : Store.str(line.get(0), "id"));
        d.addProperty("dispCtgrNo", Store.str(p, "ctgrNo"));
        d.addProperty("curCtgrNoDepth3", Store.str(p, "ctgrNo"));
        d.addProperty("prdWght", Store.str(p, "weight"));
        d.addProperty("orgnTypCd", "01");
        d.addProperty("orgnDtl", "Indonesia");
        d.addProperty("suplDtyfrPrdClfCd", "01");
        d.addProperty("useMon", "0");
        d.addProperty("afterService", seed.getAsJsonObject("guarantee").has(key) ? Store.str(seed.getAsJsonObject("guarantee"), key) : "Garansi toko 7 hari sejak barang diterima.");
        d.addProperty("advrtStmt", Store.str(seed.getAsJsonObject("promo"), key));
        d.addProperty("anounceHtml", seller == null ? "" : Store.str(seed.getAsJsonObject("announce"), Store.str(seller, "memNo")));
        d.addProperty("satisLvl", reviews.isEmpty() ? 0 : (int) Math.round(rating / reviews.size()));
        d.addProperty("reviewCnt", reviews.size());
        d.addProperty("prdSemiCnt", Integer.toString(photos));
        d.addProperty("prdPostCnt", Integer.toString(reviews.size()));
        d.addProperty("prdQnaCnt", questions(store, p).size());
        d.addProperty("bcktExYn", Store.contains(seed.getAsJsonArray("directBuy"), no) ? "Y" : "N");
        d.addProperty("alreadySubmitWishListCount", m != null && Store.contains(m.getAsJsonArray("wishlist"), no) ? "1" : "0");
        boolean mokado = Store.bool(p, "mokado") && seller != null && seller.has("stores") && seller.getAsJsonArray("stores").size() > 0;
        d.addProperty("isAppliedMobileCd", mokado ? "01" : "");
        boolean minor = Store.bool(p, "minor");
        d.addProperty("minorYN", minor ? "N" : "Y");
        boolean adult = m != null && "N".equals(Store.str(store.memberInfo(m), "isMinorYn"));
        d.addProperty("dispMode", !minor || adult ? "00" : m == null ? "03" : "01");
        d.addProperty("dispMsg1", "Produk ini hanya untuk pembeli berusia 17 tahun ke atas.");
        d.addProperty("dispMsg2", "Produk ini tidak dapat ditampilkan.");
        d.addProperty("dispMsg3", "Produk ini khusus dewasa. Silakan login untuk melihat produk ini.");
        if (maxQty > 0 && maxQty <= 3) {
            d.addProperty("selLimitTypCd", "01");
            d.addProperty("selLimitQty", Integer.toString(maxQty));
        }
        d.add("dlvList", deliveries(store, p, seller));
        d.add("installement", installments(fin));
        d.add("prdDtlBanner", new JsonArray());
        return d;
    }

    private static JsonArray deliveries(Store store, JsonObject p, JsonObject seller) {
        JsonObject seed = store.seed("pdp");
        JsonArray list = new JsonArray();
        boolean free = Store.bool(p, "freeShipping");
        for (JsonElement e : seed.getAsJsonArray("couriers")) {
            JsonObject c = e.getAsJsonObject();
            boolean sameDay = Store.bool(c, "sameDay");
            if (sameDay && !Store.contains(seed.getAsJsonArray("sameDay"), p.get("prdNo").getAsLong())) continue;
            JsonObject i = new JsonObject();
            i.addProperty("dlvEtprsCd", Store.str(c, "dlvEtprsCd"));
            i.addProperty("dlvEtprsNm", Store.str(c, "dlvEtprsNm"));
            i.addProperty("maxWeight", Store.num(c, "maxWeight"));
            i.addProperty("maxWeightErrorMessage", "Berat pesanan melebihi batas " + (long) Store.num(c, "maxWeight") / 1000 + " kg untuk " + Store.str(c, "dlvEtprsNm") + ".");
            i.addProperty("warehouseAddrInOut", "IN");
            if (sameDay) {
                i.addProperty("dlvMthdCd", "06");
                i.addProperty("dlvDtlsMthdCd", "05");
                i.addProperty("gosendMethod", "SameDay");
                i.addProperty("canCombine", false);
                i.addProperty("dlvInfo", "Diantar hari ini di " + (seller == null ? "" : Store.str(seller, "location")) + ", mulai " + Store.money((long) Store.num(c, "costPerKg")));
                i.addProperty("dlvTnc", Store.str(c, "tnc"));
                i.addProperty("dlvTncTitle", Store.str(c, "tncTitle"));
                i.addProperty("dlvTncAgreement", Store.str(c, "tncAgreement"));
            } else {
                i.addProperty("dlvMthdCd", "01");
                i.addProperty("dlvDtlsMthdCd", "01");
                i.addProperty("canCombine", true);
                i.addProperty("minTariffDlvCst", Long.toString((long) Store.num(c, "costPerKg")));
                i.addProperty("dlvFixCst", "0");
                i.addProperty("freeShippingYn", free ? "Y" : "N");
                if (c.has("freeShippingMin")) {
                    i.addProperty("stdCdtFreeCst", Long.toString((long) Store.num(c, "freeShippingMin")));
                    i.addProperty("bnfCdtFreeDlvCst", Long.toString((long) Store.num(c, "freeShippingMin")));
                }
                i.addProperty("dlvInfo", "Estimasi " + Store.str(c, "days") + " hari");
            }
            list.add(i);
        }
        return list;
    }

    private static JsonArray installments(long price) {
        JsonArray list = new JsonArray();
        if (price < 500000) return list;
        JsonObject card = new JsonObject();
        card.addProperty("name", "Cicilan 0% Kartu Kredit");
        JsonArray tenors = new JsonArray();
        for (int months : new int[]{3, 6, 12}) {
            JsonObject t = new JsonObject();
            t.addProperty("tenor", months + " bulan");
            t.addProperty("amount", Store.money((price + months - 1) / months) + " / bulan");
            tenors.add(t);
        }
        card.add("tenors", tenors);
        list.add(card);
        return list;
    }

    // ---- options: values are "item:value:weight" (item = level from 1, value = its n-th distinct name from 1)

    private static List<List<String>> levels(JsonObject p) {
        List<List<String>> levels = new ArrayList<>();
        JsonArray names = p.getAsJsonObject("options").getAsJsonArray("names");
        for (int i = 0; i < names.size(); i++) levels.add(new ArrayList<>());
        for (JsonElement e : p.getAsJsonObject("options").getAsJsonArray("stock")) {
            JsonArray values = e.getAsJsonObject().getAsJsonArray("values");
            for (int i = 0; i < values.size(); i++) {
                if (!levels.get(i).contains(values.get(i).getAsString())) levels.get(i).add(values.get(i).getAsString());
            }
        }
        return levels;
    }

    private static List<String> names(JsonObject combo) {
        List<String> names = new ArrayList<>();
        for (JsonElement v : combo.getAsJsonArray("values")) names.add(v.getAsString());
        return names;
    }

    /** The value names the option numbers stand for, in level order; null when one is unknown. */
    private static List<String> chosen(JsonObject p, String[] optNos) {
        List<List<String>> levels = levels(p);
        List<String> chosen = new ArrayList<>();
        for (String o : optNos) {
            if (o.trim().isEmpty()) continue;
            String[] parts = o.trim().split(":");
            if (parts.length < 2) return null;
            int item = parse(parts[0]) - 1, value = parse(parts[1]) - 1;
            if (item != chosen.size() || item >= levels.size() || value < 0 || value >= levels.get(item).size()) return null;
            chosen.add(levels.get(item).get(value));
        }
        return chosen;
    }

    /** The option combination the option numbers name in full, or null. */
    private static JsonObject combination(JsonObject p, String[] optNos) {
        if (!p.has("options")) return null;
        List<String> chosen = chosen(p, optNos);
        if (chosen == null || chosen.size() != levels(p).size()) return null;
        for (JsonElement e : p.getAsJsonObject("options").getAsJsonArray("stock")) {
            if (names(e.getAsJsonObject()).equals(chosen)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String stockNo(JsonObject p, JsonObject combo) {
        return Store.str(p, "prdNo") + (combo == null ? "00" : String.format("%02d", combo.get("optNo").getAsInt()));
    }

    /** The stock of each value of a level among the combinations that start with the chosen values. */
    private static Map<String, Long> stockOf(JsonObject p, List<String> chosen) {
        Map<String, Long> stock = new HashMap<>();
        for (JsonElement e : p.getAsJsonObject("options").getAsJsonArray("stock")) {
            List<String> names = names(e.getAsJsonObject());
            if (!names.subList(0, chosen.size()).equals(chosen)) continue;
            stock.merge(names.get(chosen.size()), e.getAsJsonObject().get("stckQty").getAsLong(), Long::sum);
        }
        return stock;
    }

    private static JsonObject options(Store store, JsonObject p) {
        JsonObject o = new JsonObject();
        JsonObject total = new JsonObject();
        total.addProperty("stckQty", Long.toString(Store.stock(p)));
        total.addProperty("addPrc", "0");
        total.addProperty("prdStckNo", stockNo(p, null));
        o.add("NOTOPTSTOCK", total);
        JsonArray types = new JsonArray(), names = new JsonArray(), details = new JsonArray(), nos = new JsonArray();
        if (p.has("options")) {
            List<List<String>> levels = levels(p);
            Map<String, Long> stock = stockOf(p, new ArrayList<>());
            for (int i = 0; i < levels.size(); i++) {
                types.add("01");
                names.add(p.getAsJsonObject("options").getAsJsonArray("names").get(i));
                nos.add(Integer.toString(i + 1));
                StringBuilder html = new StringBuilder();
                for (int v = 0; i == 0 && v < levels.get(0).size(); v++) {
                    String name = levels.get(0).get(v);
                    long qty = stock.getOrDefault(name, 0L);
                    String text = levels.size() > 1 ? name : name + " (Stok: " + qty + ")" + (qty < 1 ? "/Stok: Habis." : "");
                    html.append("<option value=\"1:").append(v + 1).append(":0\">").append(text).append("</option>");
                }
                details.add(html.toString());
            }
        }
        o.addProperty("OPTCNT", types.size());
        o.addProperty("SELOPTCNT", types.size());
        o.addProperty("SELOPTTYP", types.size() > 0 ? "01" : "");
        o.add("OPTTYPLIST", types);
        o.add("OPTNMLIST", names);
        o.add("OPTDTLLIST", details);
        o.add("OPTNOLIST", nos);
        JsonArray add = new JsonArray();
        for (JsonElement e : p.has("addProducts") ? p.getAsJsonArray("addProducts") : new JsonArray()) {
            JsonObject a = store.product(e.getAsLong());
            if (a == null || Store.stock(a) == 0) continue;
            JsonObject bo = new JsonObject();
            bo.addProperty("addPrdGrpNo", "1");
            bo.addProperty("addPrdGrpNm", "Produk Tambahan");
            bo.addProperty("addCompPrc", Long.toString(Store.finalPrice(a)));
            bo.addProperty("compPrdNo", Store.str(a, "prdNo"));
            bo.addProperty("prdCompNo", "1");
            bo.addProperty("compPrdStckNo", stockNo(a, null));
            bo.addProperty("stckQty", Long.toString(Store.stock(a)));
            JsonObject item = new JsonObject();
            item.addProperty("prdNo", Store.str(a, "prdNo"));
            item.addProperty("prdNm", Store.str(a, "prdNm"));
            item.addProperty("prdWght", Store.str(a, "weight"));
            item.add("productCompositionBO", bo);
            add.add(item);
        }
        o.add("ADDPRODUCT", add);
        return o;
    }

    /** Sub-option and last-option lists: the values of the next level after the chosen ones, in JSONP form. */
    private static Reply nextLevel(Req req) {
        JsonObject p = req.store.product(req.longParam("prdNo", -1));
        JsonArray list = new JsonArray();
        List<String> chosen = p == null || !p.has("options") ? null : chosen(p, req.param("optNoArr", "").split(","));
        List<List<String>> levels = p == null || !p.has("options") ? null : levels(p);
        if (chosen != null && chosen.size() < levels.size()) {
            Map<String, Long> stock = stockOf(p, chosen);
            boolean last = chosen.size() == levels.size() - 1;
            List<String> values = levels.get(chosen.size());
            for (int v = 0; v < values.size(); v++) {
                if (!stock.containsKey(values.get(v))) continue;
                JsonObject i = new JsonObject();
                i.addProperty("dtlOptNm", values.get(v));
                i.addProperty("optNo", (chosen.size() + 1) + ":" + (v + 1) + ":0");
                i.addProperty("stckQty", Long.toString(stock.get(values.get(v))));
                List<String> full = new ArrayList<>(chosen);
                full.add(values.get(v));
                JsonObject combo = null;
                for (JsonElement e : p.getAsJsonObject("options").getAsJsonArray("stock")) if (last && names(e.getAsJsonObject()).equals(full)) combo = e.getAsJsonObject();
                i.addProperty("addPrc", combo == null ? "0" : Store.str(combo, "addPrc"));
                list.add(i);
            }
        }
        JsonObject out = new JsonObject();
        out.add("infoList", list);
        return Reply.text("(" + Reply.GSON.toJson(out) + ")");
    }

    /** Options of a product another one can share delivery with (the combined-delivery dialog). */
    private static JsonObject combineOptions(JsonObject p) {
        List<List<String>> levels = levels(p);
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray(), first = new JsonArray();
        for (int i = 0; i < levels.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("optItemNo", i + 1);
            item.addProperty("optItemNm", p.getAsJsonObject("options").getAsJsonArray("names").get(i).getAsString());
            items.add(item);
        }
        Map<String, Long> stock = stockOf(p, new ArrayList<>());
        for (int v = 0; v < levels.get(0).size(); v++) {
            JsonObject value = new JsonObject();
            value.addProperty("optItemNo", 1);
            value.addProperty("optValueNo", v + 1);
            value.addProperty("optValueNm", levels.get(0).get(v));
            value.addProperty("stckQty", stock.getOrDefault(levels.get(0).get(v), 0L));
            value.addProperty("optWght", 0);
            first.add(value);
        }
        o.add("OPT_ITEM_LIST", items);
        o.add("OPT1_LIST", first);
        o.add("OPT_ITM_LIST", first);
        return o;
    }

    private static void addToCart(JsonObject m, JsonObject p, JsonObject combo, int qty, String seq) {
        if (qty <= 0) return;
        int optNo = combo == null ? 0 : combo.get("optNo").getAsInt();
        for (JsonElement e : m.getAsJsonArray("cart")) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("prdNo").getAsLong() == p.get("prdNo").getAsLong() && (int) Store.num(line, "optNo") == optNo && seq == null && !line.has("bcktSeq")) {
                line.addProperty("qty", line.get("qty").getAsInt() + qty);
                return;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("prdNo", p.get("prdNo").getAsLong());
        line.addProperty("optNo", optNo);
        line.addProperty("qty", qty);
        if (seq != null) line.addProperty("bcktSeq", seq);
        m.getAsJsonArray("cart").add(line);
    }

    // ---- reviews and questions

    private static JsonObject review(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("name", Store.str(r, "name"));
        o.addProperty("grade", Store.str(r, "grade").startsWith("V") ? "V" : "N");
        o.addProperty("comment", Store.str(r, "comment"));
        o.addProperty("rating", r.get("rating").getAsInt());
        o.addProperty("ratingProduct", r.get("rating").getAsInt());
        o.addProperty("ratingBuy", r.get("ratingBuy").getAsInt());
        if (r.has("photo")) o.addProperty("image", Store.str(r, "photo"));
        o.addProperty("url", "{server}/product/getProductReviewDetail.do?contNo=" + Store.str(r, "id"));
        o.addProperty("reportUrl", "{server}/myelevenia/insertContentsReporting.do?contNo=" + Store.str(r, "id") + "&contDclObjClfCd=01&contDclObjContCd=" + Store.str(r, "prdNo"));
        return o;
    }

    private static List<JsonObject> questions(Store store, JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.seed("pdp").getAsJsonArray("qna")) {
            if (e.getAsJsonObject().get("prdNo").getAsLong() == p.get("prdNo").getAsLong()) list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing((JsonObject q) -> Store.str(q, "date")).thenComparing(q -> q.get("id").getAsLong()).reversed());
        return list;
    }

    private static JsonObject question(Store store, long id) {
        for (JsonElement e : store.seed("pdp").getAsJsonArray("qna")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    private static boolean owner(JsonObject q, JsonObject m) {
        return m != null && Store.str(q, "memNo").equals(Store.str(m, "memNo"));
    }

    private static JsonObject qna(JsonObject q, JsonObject m, JsonObject p) {
        boolean hidden = Store.bool(q, "private") && !owner(q, m);
        JsonObject o = new JsonObject();
        o.addProperty("id", q.get("id").getAsLong());
        o.addProperty("prdNo", p.get("prdNo").getAsLong());
        o.addProperty("memNm", Store.str(q, "memNm"));
        o.addProperty("content", hidden ? "Pertanyaan ini bersifat pribadi." : Store.str(q, "content"));
        o.addProperty("createDt", Store.str(q, "date"));
        o.addProperty("isPrivate", Store.bool(q, "private"));
        o.addProperty("isSeller", false);
        o.addProperty("url", "{server}/product/getProductQnaDetail.do?id=" + q.get("id").getAsLong());
        if (!owner(q, m)) o.addProperty("reportUrl", "{server}/myelevenia/insertContentsReporting.do?contNo=" + q.get("id").getAsLong() + "&contDclObjClfCd=02&contDclObjContCd=" + Store.str(p, "prdNo"));
        return o;
    }

    private static JsonObject reply(JsonObject r, JsonObject q, JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.get("id").getAsLong());
        o.addProperty("prdNo", p.get("prdNo").getAsLong());
        o.addProperty("memNm", Store.str(r, "memNm"));
        o.addProperty("content", Store.str(r, "content"));
        o.addProperty("createDt", Store.str(r, "date"));
        o.addProperty("isSeller", Store.bool(r, "seller"));
        return o;
    }

    private static JsonObject qnaPage(JsonObject p, JsonArray list, int total, int page, boolean canPost) {
        JsonObject docs = new JsonObject();
        docs.add("qnaInfoList", list);
        docs.addProperty("totalItems", total);
        docs.addProperty("page", page);
        docs.addProperty("totalPage", (total + PAGE - 1) / PAGE);
        docs.addProperty("productNo", Store.str(p, "prdNo"));
        docs.addProperty("productName", Store.str(p, "prdNm"));
        docs.addProperty("isEnablePost", canPost);
        return docs;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static Reply status(JsonObject out, String status, String message) {
        out.addProperty("status", status);
        out.addProperty("message", message);
        return Reply.json(out);
    }

    // ---- delivery areas

    private static JsonObject courier(Store store, String code) {
        for (JsonElement e : store.seed("pdp").getAsJsonArray("couriers")) if (Store.str(e.getAsJsonObject(), "dlvEtprsCd").equals(code)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject area(Store store, String name) {
        for (JsonElement e : store.seed("pdp").getAsJsonArray("areas")) if (Store.str(e.getAsJsonObject(), "name").equalsIgnoreCase(name.trim())) return e.getAsJsonObject();
        return null;
    }

    /** The province the seller of a delivery template ("DT-" + seller) ships from. */
    private static String sellerArea(Store store, String template) {
        JsonObject seller = store.seller(template.replace("DT-", ""));
        return seller == null ? "" : Store.str(seller, "province");
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonArray list(Store store, String name) {
        return (JsonArray) store.state.computeIfAbsent(name, k -> new JsonArray());
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
