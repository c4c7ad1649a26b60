/*
 * Replacement backend for the app's server (stand-in): the member area (My page). Every call reads
 * and changes the logged-in member of members.json: the wish list, recently viewed products and
 * favourite sellers; vouchers and gift codes, points (history, top-up orders, point codes,
 * withdrawal with the password and an SMS code), tokens and their rewards; the profile, password
 * and addresses; the member's own product questions; receipt confirmation and reviews of ordered
 * products. Coupons, codes, point packages, token rewards and banks come from benefits.json, the
 * member area's own records (top-up orders, token terms) from mypage.json, provinces and cities from
 * members.json. SMS codes go to an outbox (the member's phone stand-in) that GET /__stub/sms?phone=
 * reads back.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class MyPageHandlers implements StubServer.Area {

    private static final int PAGE = 10;
    private static final int PASSWORD_FAILURES = 10;
    private static final Random RANDOM = new Random();

    @Override
    public void register(StubServer server) {
        registerLists(server);
        registerBenefits(server);
        registerAccount(server);
        registerReviews(server);
        server.get("/__stub/sms", req -> Reply.text(Store.str(outbox(req.store), req.param("phone", "").replace("-", ""))));
    }

    // ---- my lists: wish list, recently viewed, favourite sellers

    private void registerLists(StubServer server) {
        server.get("/api/v3/app/menu/myelevenia", req -> {
            JsonObject docs = new JsonObject();
            docs.add("memberInfo", req.store.memberInfo(req.member()));
            return Reply.e(docs);
        });
        server.get("/api/v4/app/fav/wishlist", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            String status = req.param("wishStatus", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : req.store.productsOf(m.getAsJsonArray("wishlist"))) {
                if (status.isEmpty() || status.equals(wishStatus(m, p))) list.add(p);
            }
            JsonArray products = new JsonArray();
            for (JsonObject p : Store.page(list, req.intParam("currPage", 1), PAGE)) {
                JsonObject c = req.store.card(p, m);
                c.addProperty("wishStatus", wishStatus(m, p));
                c.addProperty("wishPrdSeq", Store.str(p, "prdNo"));
                c.addProperty("isWishList", true);
                products.add(c);
            }
            JsonObject docs = new JsonObject();
            docs.add("productList", products);
            return Reply.e(docs);
        });
        server.post("/myelevenia/deleteInterestProductInfo.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            JsonArray wishlist = m.getAsJsonArray("wishlist");
            for (String seq : req.param("listChoiceDel", "").split(",")) remove(wishlist, seq.trim());
            return Reply.text("SUCCESS");
        });
        server.get("/api/v4/app/fav/views/interestViewHistList.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonArray products = new JsonArray();
            for (JsonObject p : Store.page(req.store.productsOf(m.getAsJsonArray("recentViews")), 1, req.intParam("maxSize", 20))) {
                JsonObject c = req.store.card(p, m);
                c.addProperty("isWishList", Store.contains(m.getAsJsonArray("wishlist"), p.get("prdNo").getAsLong()));
                products.add(c);
            }
            JsonObject docs = new JsonObject();
            docs.add("productList", products);
            return Reply.e(docs);
        });
        server.post("/api/v4/app/fav/views/addHistInfo.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            // the list sent is newest first: each number moves to the front, the first one last
            String[] prdNos = req.param("interestPrdNo", "").split(",");
            for (int i = prdNos.length - 1; i >= 0; i--) {
                String no = prdNos[i].trim();
                if (!no.matches("[0-9]+") || req.store.product(Long.parseLong(no)) == null) continue;
                remove(m.getAsJsonArray("recentViews"), no);
                JsonArray moved = new JsonArray();
                moved.add(Long.parseLong(no));
                moved.addAll(m.getAsJsonArray("recentViews"));
                m.add("recentViews", moved);
            }
            return Reply.text("SUCCESS");
        });
        server.post("/api/v4/app/fav/views/deleteInterestViewHistInfo.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            for (String no : req.param("listChoiceDel", "").split(",")) remove(m.getAsJsonArray("recentViews"), no.trim());
            return Reply.text("SUCCESS");
        });
        server.get("/api/v4/app/fav/shop", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            List<JsonObject> sellers = new ArrayList<>();
            for (JsonElement e : m.getAsJsonArray("favSellers")) {
                JsonObject s = req.store.seller(e.getAsString());
                if (s != null) sellers.add(s);
            }
            // sort 0: favourite since longest, 1: newest favourite, 2: name A-Z, 3: name Z-A
            switch (req.param("sort", "1")) {
                case "1": java.util.Collections.reverse(sellers); break;
                case "2": sellers.sort(Comparator.comparing(s -> Store.str(s, "nckNm").toLowerCase(Locale.ROOT))); break;
                case "3": sellers.sort(Comparator.comparing((JsonObject s) -> Store.str(s, "nckNm").toLowerCase(Locale.ROOT)).reversed()); break;
                default: break;
            }
            JsonArray shops = new JsonArray();
            for (JsonObject s : Store.page(sellers, req.intParam("page", 1), PAGE)) shops.add(favSeller(req, s, m));
            JsonObject docs = new JsonObject();
            docs.add("shopList", shops);
            docs.addProperty("totalRow", sellers.size());
            return Reply.e(docs);
        });
        server.post("/api/v4/app/fav/shop/deleteMyFavoriteShop", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            String list = req.param("listChoiceDel", req.param("sellerHmpgNo", ""));
            for (String no : list.split(",")) {
                for (JsonElement e : req.store.seed("catalog").getAsJsonArray("sellers")) {
                    JsonObject s = e.getAsJsonObject();
                    if (Store.str(s, "sellerHomePageNo").equals(no.trim()) || Store.str(s, "memNo").equals(no.trim())) {
                        remove(m.getAsJsonArray("favSellers"), Store.str(s, "memNo"));
                    }
                }
            }
            return Reply.text("SUCCESS");
        });
    }

    /** "03" bought before, "01" sold out, "02" available: the codes of the wish list filter. */
    private static String wishStatus(JsonObject m, JsonObject p) {
        long no = p.get("prdNo").getAsLong();
        for (JsonElement o : m.getAsJsonArray("orders")) {
            for (JsonElement l : o.getAsJsonObject().getAsJsonArray("lines")) {
                if (l.getAsJsonObject().get("prdNo").getAsLong() == no) return "03";
            }
        }
        return Store.stock(p) == 0 ? "01" : "02";
    }

    private static JsonObject favSeller(Req req, JsonObject s, JsonObject m) {
        JsonObject i = new JsonObject();
        String homePage = Store.str(s, "sellerHomePageNo");
        i.addProperty("productNumber", homePage);
        i.addProperty("sellerHmpgNo", homePage);
        i.addProperty("memNo", Store.str(s, "memNo"));
        i.addProperty("nckNm", Store.str(s, "nckNm"));
        i.addProperty("sellerShpLogoImgUrl", "{server}" + Store.str(s, "logo"));
        i.addProperty("isBestSeller", Store.bool(s, "bestSeller"));
        i.addProperty("gradeCd", 6 - (int) Store.num(s, "gradeCd"));
        i.addProperty("gradeName", Store.str(s, "gradeName"));
        i.addProperty("url", "https://m.quasalix.co.id/store/" + Store.str(s, "memNo"));
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject p : req.store.products()) if (Store.str(p, "seller").equals(Store.str(s, "memNo"))) own.add(p);
        i.add("bestItems", req.store.cards(Store.page(req.store.sorted(own, "popular"), 1, 3), m));
        return i;
    }

    // ---- benefits: vouchers, points, tokens

    private void registerBenefits(StubServer server) {
        server.get("/api/v3/member/getCouponList", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            String kind = req.param("kind", "");
            JsonArray list = new JsonArray();
            for (JsonObject v : Store.vouchers(m)) {
                JsonObject c = coupon(req.store, Store.str(v, "couponNo"));
                if (c == null || !kind.isEmpty() && !kind.equals(Store.str(c, "kindCd"))) continue;
                JsonObject d = voucherItem(c);
                d.addProperty("issCupnNo", Store.str(v, "issCupnNo"));
                d.addProperty("counponNo", Store.str(c, "couponNo"));
                d.addProperty("minBuy", Store.str(c, "minBuy"));
                d.addProperty("endAnnounce", !LocalDate.parse(Store.str(c, "endDate"), DMY).isAfter(today().plusDays(30)));
                list.add(d);
            }
            JsonObject docs = new JsonObject();
            docs.add("couponGiftInfoBOList", list);
            return Reply.e(docs);
        });
        server.get("/api/v3/member/getCouponDetail", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            for (JsonElement e : m.getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (!Store.str(v, "issCupnNo").equals(req.param("issCupnNo", ""))) continue;
                JsonObject c = coupon(req.store, Store.str(v, "couponNo"));
                JsonObject d = voucherItem(c);
                JsonArray cate = new JsonArray();
                JsonArray products = c.getAsJsonArray("products");
                if (products != null) {
                    for (JsonObject p : req.store.productsOf(products)) cate.add(Store.str(p, "prdNm"));
                    if (products.size() == 1) d.addProperty("prdNo", products.get(0).getAsString());
                }
                d.add("cateList", cate);
                JsonArray list = new JsonArray();
                list.add(d);
                JsonObject docs = new JsonObject();
                docs.add("couponGiftInfoBOList", list);
                return Reply.e(docs);
            }
            return Reply.error("Voucher tidak ditemukan.");
        });
        server.get("/myelevenia/giftCrtfNoConfirm.do", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("GIFT_CD", req.param("gftObjClfCd", "01"));
            JsonObject m = req.member();
            String code = req.param("crtfNo", "").trim().toUpperCase(Locale.ROOT);
            JsonObject gift = null;
            for (JsonElement e : req.store.seed("benefits").getAsJsonArray("giftCodes")) {
                if (Store.str(e.getAsJsonObject(), "crtfNo").equalsIgnoreCase(code)) gift = e.getAsJsonObject();
            }
            List<String> used = used(req.store, "usedGiftCodes");
            if (m == null) {
                out.addProperty("CERTIFY_RESULT_CD", 0);
                out.addProperty("CERTIFY_RESULT_MSG", "Silakan login terlebih dahulu.");
                out.addProperty("I_RESULT", 99);
            } else if (gift == null || used.contains(code)) {
                out.addProperty("CERTIFY_RESULT_CD", 0);
                out.addProperty("CERTIFY_RESULT_MSG", gift == null ? "Kode voucher tidak ditemukan." : "Kode voucher sudah digunakan.");
                out.addProperty("I_RESULT", 0);
            } else {
                used.add(code);
                addVoucher(m, Store.str(gift, "couponNo"));
                out.addProperty("CERTIFY_RESULT_CD", 1);
                out.addProperty("CERTIFY_RESULT_MSG", "");
                out.addProperty("I_RESULT", 0);
            }
            return Reply.json(out);
        });
        server.get("/api/v3/member/getPointDetails", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            boolean topUpOnly = "144".equals(req.param("sortCode", "0"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : m.getAsJsonObject("point").getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                if (topUpOnly && !"topUp".equals(Store.str(h, "type"))) continue;
                JsonObject r = new JsonObject();
                for (String k : new String[]{"date", "label", "detail", "expDate"}) r.addProperty(k, Store.str(h, k));
                r.addProperty("amt", Store.money(Long.parseLong(Store.str(h, "amt"))).replace("Rp ", ""));
                r.addProperty("type", "00");
                rows.add(r);
            }
            return Reply.e(poin(req, m, rows));
        });
        server.get("/api/v3/member/getTopUpPointInfo", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            List<JsonObject> rows = new ArrayList<>();
            // one row per package line of each order; its amount is what the detail screen matches
            for (JsonObject o : topUpOrders(req.store, m)) {
                for (JsonElement e : o.getAsJsonArray("lines")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("date", Store.str(o, "date"));
                    r.addProperty("label", Store.bool(o, "paid") ? "Isi ulang poin" : "Menunggu pembayaran");
                    r.addProperty("detail", Store.str(o, "method") + " - " + e.getAsJsonObject().get("qty").getAsInt() + " paket");
                    r.addProperty("type", "(" + Store.str(o, "ordNo") + ")");
                    r.addProperty("amt", packageAmount(req.store, Store.str(e.getAsJsonObject(), "code")) + "P");
                    r.addProperty("expDate", LocalDate.parse(Store.str(o, "date")).plusDays(1).toString());
                    rows.add(r);
                }
            }
            return Reply.e(poin(req, m, rows));
        });
        server.get("/api/v3/member/getTopUpPointDetails", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            for (JsonObject o : topUpOrders(req.store, m)) {
                if (!Store.str(o, "ordNo").equals(req.param("ordNo", ""))) continue;
                JsonObject payment = new JsonObject();
                payment.addProperty("trx", Store.str(o, "ordNo"));
                payment.addProperty("date", Store.str(o, "date"));
                payment.addProperty("amt", orderPoints(req.store, o));
                payment.addProperty("method", Store.str(o, "method"));
                JsonArray info = new JsonArray();
                int rate = req.store.seed("mypage").get("pointBonusRate").getAsInt();
                LocalDate date = LocalDate.parse(Store.str(o, "date"));
                for (JsonElement e : o.getAsJsonArray("lines")) {
                    JsonObject l = e.getAsJsonObject();
                    long amount = packageAmount(req.store, Store.str(l, "code")), qty = l.get("qty").getAsLong();
                    JsonObject i = new JsonObject();
                    i.addProperty("topUp", amount);
                    i.addProperty("qty", qty);
                    i.addProperty("subTotal", amount * qty);
                    i.addProperty("expired", date.plusYears(1).toString());
                    i.addProperty("topUpBonus", amount * qty * rate / 100);
                    i.addProperty("expiredBonus", date.plusMonths(6).toString());
                    info.add(i);
                }
                JsonObject docs = new JsonObject();
                docs.add("payment", payment);
                docs.add("info", info);
                return Reply.e(docs);
            }
            return Reply.error("Pesanan tidak ditemukan.");
        });
        server.get("/api/v3/member/getTopUpPoint", req -> {
            if (req.member() == null) return Reply.needLogin();
            JsonObject docs = new JsonObject();
            docs.add("points", req.store.seed("benefits").getAsJsonArray("pointPackages"));
            return Reply.e(docs);
        });
        server.post("/myelevenia/getPointOrderInfo.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.page(loginPage());
            JsonArray lines = new JsonArray();
            long total = 0;
            for (String set : req.multi.getOrDefault("buyerPntOrdSet", new ArrayList<>())) {
                String[] cq = set.split(":");
                if (cq.length != 2 || packageAmount(req.store, cq[0]) == 0) continue;
                JsonObject l = new JsonObject();
                l.addProperty("code", cq[0]);
                l.addProperty("qty", Integer.parseInt(cq[1]));
                lines.add(l);
                total += packageAmount(req.store, cq[0]) * Integer.parseInt(cq[1]);
            }
            if (lines.size() == 0) return Reply.page("<html><body><p>Silakan pilih paket poin.</p></body></html>");
            JsonObject o = new JsonObject();
            o.addProperty("ordNo", "TP" + LocalDateTime.now(Store.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + RANDOM.nextInt(10));
            o.addProperty("date", today().toString());
            o.addProperty("method", "Transfer Bank");
            o.addProperty("paid", false);
            o.add("lines", lines);
            topUpOrders(req.store, m).add(0, o);
            return Reply.page("<html><body><h3>Pemesanan / Pembayaran</h3><p>No. pesanan " + Store.str(o, "ordNo")
                    + "</p><p>Total " + Store.money(total) + "</p><p>Silakan transfer sebelum " + today().plusDays(1) + ".</p></body></html>");
        });
        server.post("/loyalty/AuthSPointCouponRefill/goSPointCouponCrtf.do", req -> {
            JsonObject out = new JsonObject();
            JsonObject m = req.member();
            String code = req.param("crtfNo", "").trim().toUpperCase(Locale.ROOT);
            JsonObject found = null;
            for (JsonElement e : req.store.seed("benefits").getAsJsonArray("pointCodes")) {
                if (Store.str(e.getAsJsonObject(), "crtfNo").equals(code)) found = e.getAsJsonObject();
            }
            List<String> used = used(req.store, "usedPointCodes");
            long amount = found == null ? 0 : found.get("amount").getAsLong();
            long max = Long.parseLong(Store.str(req.store.seed("benefits").getAsJsonObject("pointLimits"), "limitTotalPntAmt"));
            if (m == null) out.addProperty("resultCd", "98");
            else if (found == null) out.addProperty("resultCd", "11");
            else if (used.contains(code)) out.addProperty("resultCd", "12");
            else if (Store.points(m) + amount > max) out.addProperty("resultCd", "23");
            else {
                used.add(code);
                JsonObject point = m.getAsJsonObject("point");
                point.addProperty("reward", (long) Store.num(point, "reward") + amount);
                history(point, "Redeem voucher poin", "Kode " + code, "reward", amount, today().plusYears(1).toString());
                out.addProperty("resultCd", "00");
            }
            return Reply.json(out);
        });
        server.get("/api/v3/lookup/bankList", req -> {
            JsonObject docs = new JsonObject();
            docs.add("banks", req.store.seed("benefits").getAsJsonArray("banks"));
            return Reply.e(docs);
        });
        server.post("/myelevenia/member/confirmPWDForWithdraw.do", req -> Reply.json(result(confirmPassword(req, "withdraw"))));
        server.post("/myelevenia/member/sendSmsOtpPointWithdrawal", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            if (m == null) {
                out.addProperty("result", "ERROR");
                return Reply.json(out);
            }
            if (!Store.bool(m, "phoneVerified")) {
                out.addProperty("result", "E01");
                return Reply.json(out);
            }
            Map<String, Object> otp = otp(req.store, m);
            String day = today().toString();
            if (!day.equals(otp.get("day"))) {
                otp.put("day", day);
                otp.put("sent", 0);
            }
            int limit = req.store.seed("mypage").get("otpPerDay").getAsInt(), sent = (Integer) otp.get("sent");
            if (sent >= limit) {
                out.addProperty("result", "E02");
                return Reply.json(out);
            }
            otp.put("sent", sent + 1);
            otp.put("code", sms(req.store, Store.str(m, "phone1") + Store.str(m, "phone2")));
            otp.put("at", LocalDateTime.now(Store.ZONE));
            out.addProperty("result", "SUCCESS");
            out.addProperty("verifyOtpCnt", Integer.toString(limit - sent - 1));
            return Reply.json(out);
        });
        server.post("/myelevenia/getPointRefundConfirm.do", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            if (m == null) {
                out.addProperty("resultOTP", "Silakan login terlebih dahulu.");
                return Reply.json(out);
            }
            if (!Store.bool(m, "phoneVerified")) {
                out.addProperty("resultOTP", "E01");
                return Reply.json(out);
            }
            Map<String, Object> otp = otp(req.store, m);
            if (otp.get("code") == null || !otp.get("code").equals(req.param("verCode", ""))) {
                out.addProperty("resultOTP", otp.get("code") == null ? "E04" : "E03");
                return Reply.json(out);
            }
            int minutes = req.store.seed("mypage").get("otpMinutes").getAsInt();
            if (((LocalDateTime) otp.get("at")).plusMinutes(minutes).isBefore(LocalDateTime.now(Store.ZONE))) {
                otp.remove("code");
                out.addProperty("resultOTP", "E05");
                return Reply.json(out);
            }
            JsonObject point = m.getAsJsonObject("point");
            long amount = req.longParam("widthdrawPoin", 0), topUp = (long) Store.num(point, "topUp");
            long min = Long.parseLong(Store.str(req.store.seed("benefits").getAsJsonObject("pointLimits"), "minWithdrawPoint"));
            if (!Store.str(m, "password").equals(req.param("mem_pwd"))) {
                out.addProperty("resultOTP", "Password tidak sesuai.");
            } else if (amount < min || amount > topUp) {
                out.addProperty("resultOTP", "Jumlah penarikan poin tidak valid.");
            } else if (req.param("accno", "").isEmpty() || !req.param("accno").matches("[0-9]+")) {
                out.addProperty("resultOTP", "Nomor rekening tidak valid.");
            } else {
                otp.remove("code");
                point.addProperty("topUp", topUp - amount);
                history(point, "Penarikan poin", req.param("bnknm", "") + " " + req.param("accno") + " a.n. " + req.param("acctownnm", ""), "refund", -amount, "");
                out.addProperty("resultOTP", "SUCCESS");
            }
            return Reply.json(out);
        });
        server.get("/api/v3/member/getPointToken", req -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            JsonObject m = req.member();
            for (JsonElement e : req.store.seed("benefits").getAsJsonArray("tokenRewards")) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("readyRedeem", m != null && Store.tokens(m) >= Long.parseLong(Store.str(r, "amount")));
                r.addProperty("isDiscount", r.has("discAmount"));
                groups.computeIfAbsent(Store.str(r, "group"), k -> new JsonArray()).add(r);
            }
            JsonObject docs = new JsonObject();
            groups.forEach(docs::add);
            return Reply.e(docs);
        });
        server.get("/api/v3/member/getTokenDetails", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject token = m.getAsJsonObject("token");
            List<JsonObject> history = new ArrayList<>();
            long willEnd = 0;
            for (JsonElement e : token.getAsJsonArray("history")) {
                JsonObject h = e.getAsJsonObject();
                history.add(h);
                long amt = Long.parseLong(Store.str(h, "amt"));
                String end = Store.str(h, "dateEnd");
                if (amt > 0 && !end.isEmpty() && !LocalDate.parse(end).isBefore(today()) && LocalDate.parse(end).isBefore(today().plusDays(30))) willEnd += amt;
            }
            JsonObject details = new JsonObject();
            details.addProperty("total", Long.toString(Store.tokens(m)));
            details.addProperty("willAdd", "0");
            details.addProperty("willEnd", Long.toString(willEnd));
            JsonArray page = new JsonArray();
            for (JsonObject h : Store.page(history, req.intParam("pageNum", 1), req.intParam("rowPerPage", PAGE))) page.add(h);
            details.add("history", page);
            JsonObject docs = new JsonObject();
            docs.add("tokenDetails", details);
            docs.addProperty("totRcrd", history.size());
            docs.addProperty("tnc", Store.str(req.store.seed("mypage"), "tokenTnc"));
            return Reply.e(docs);
        });
        server.post("/poin-token-exch.do", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            JsonObject reward = null;
            for (JsonElement e : req.store.seed("benefits").getAsJsonArray("tokenRewards")) {
                if (Store.str(e.getAsJsonObject(), "voucherNo").equals(req.param("dispNo", ""))) reward = e.getAsJsonObject();
            }
            if (m == null) {
                out.addProperty("errCd", "98");
                out.addProperty("errMsg", "Silakan login");
                out.addProperty("errDesc", "Silakan login terlebih dahulu.");
            } else if (reward == null) {
                out.addProperty("errCd", "02");
                out.addProperty("errMsg", "Hadiah tidak ditemukan");
                out.addProperty("errDesc", "Hadiah ini sudah tidak tersedia.");
            } else if (Store.tokens(m) < Long.parseLong(Store.str(reward, "amount"))) {
                out.addProperty("errCd", "01");
                out.addProperty("errMsg", "Token tidak cukup");
                out.addProperty("errDesc", "Kumpulkan token lagi untuk menukar hadiah ini.");
            } else {
                long amount = Long.parseLong(Store.str(reward, "amount"));
                JsonObject token = m.getAsJsonObject("token");
                long total = Store.tokens(m) - amount;
                token.addProperty("total", total);
                JsonObject h = new JsonObject();
                h.addProperty("dateStart", today().toString());
                h.addProperty("dateEnd", "");
                h.addProperty("label", "Tukar token");
                h.addProperty("detail", Store.str(reward, "label"));
                h.addProperty("amt", Long.toString(-amount));
                h.addProperty("total", Long.toString(total));
                prepend(token, "history", h);
                out.addProperty("errCd", "00");
                out.addProperty("errMsg", "Penukaran berhasil");
                if (reward.has("couponNo")) {
                    addVoucher(m, Store.str(reward, "couponNo"));
                    out.addProperty("errDesc", Store.str(reward, "label") + " sudah masuk ke Voucher Saya.");
                } else {
                    out.addProperty("prdNo", Store.str(reward, "prdNo"));
                    out.addProperty("errDesc", Store.str(reward, "label") + " dapat dibeli dengan harga token.");
                }
            }
            return Reply.json(out);
        });
    }

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private static JsonObject coupon(Store store, String couponNo) {
        for (JsonElement e : store.seed("benefits").getAsJsonArray("coupons")) {
            if (Store.str(e.getAsJsonObject(), "couponNo").equals(couponNo)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The app's VoucherDetailItem of a coupon: kind is the code, price "Rp 20.000" or "10%". */
    private static JsonObject voucherItem(JsonObject c) {
        JsonObject d = new JsonObject();
        String price = Store.str(c, "price");
        d.addProperty("kind", Store.str(c, "kindCd"));
        d.addProperty("kindDetail", Store.str(c, "kindDetail"));
        d.addProperty("endDate", Store.str(c, "endDate"));
        d.addProperty("price", price.contains("%") ? price : Store.money(Long.parseLong(price)));
        d.addProperty("promo", Store.str(c, "promo"));
        d.addProperty("maxDisc", Store.str(c, "maxDisc"));
        return d;
    }

    private static void addVoucher(JsonObject m, String couponNo) {
        long max = 900000;
        for (JsonElement e : m.getAsJsonArray("vouchers")) max = Math.max(max, Long.parseLong(Store.str(e.getAsJsonObject(), "issCupnNo")));
        JsonObject v = new JsonObject();
        v.addProperty("issCupnNo", Long.toString(max + 1));
        v.addProperty("couponNo", couponNo);
        v.addProperty("used", false);
        m.getAsJsonArray("vouchers").add(v);
    }

    /** The app's Poin: limits, the point totals as "125.000P" and the history rows of the asked page. */
    private static JsonObject poin(Req req, JsonObject m, List<JsonObject> rows) {
        JsonObject poin = req.store.seed("benefits").getAsJsonObject("pointLimits").deepCopy();
        JsonObject point = m.getAsJsonObject("point");
        long reward = (long) Store.num(point, "reward"), topUp = (long) Store.num(point, "topUp"), willEnd = 0;
        for (JsonElement e : point.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            String exp = Store.str(h, "expDate");
            if ("reward".equals(Store.str(h, "type")) && !exp.isEmpty() && !LocalDate.parse(exp).isBefore(today())
                    && LocalDate.parse(exp).isBefore(today().plusDays(30))) willEnd += Long.parseLong(Store.str(h, "amt"));
        }
        JsonObject d = new JsonObject();
        d.addProperty("reward", p(reward));
        d.addProperty("topUp", p(topUp));
        d.addProperty("cred", p(topUp));
        d.addProperty("tot", p(reward + topUp));
        d.addProperty("willEnd", p(willEnd));
        JsonArray history = new JsonArray();
        for (JsonObject r : Store.page(rows, req.intParam("page", 1), req.intParam("rowPerPage", PAGE))) history.add(r);
        d.add("history", history);
        poin.add("pointDetails", d);
        return poin;
    }

    private static String p(long points) {
        return Store.money(points).replace("Rp ", "") + "P";
    }

    private static void history(JsonObject point, String label, String detail, String type, long amt, String expDate) {
        JsonObject h = new JsonObject();
        h.addProperty("date", today().toString());
        h.addProperty("label", label);
        h.addProperty("detail", detail);
        h.addProperty("type", type);
        h.addProperty("amt", Long.toString(amt));
        h.addProperty("expDate", expDate);
        prepend(point, "history", h);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> topUpOrders(Store store, JsonObject m) {
        Map<String, List<JsonObject>> all = (Map<String, List<JsonObject>>) store.state.computeIfAbsent("topUpOrders", k -> {
            Map<String, List<JsonObject>> map = new HashMap<>();
            store.seed("mypage").getAsJsonObject("topUpOrders").entrySet().forEach(e -> {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement o : e.getValue().getAsJsonArray()) list.add(o.getAsJsonObject());
                map.put(e.getKey(), list);
            });
            return map;
        });
        return all.computeIfAbsent(Store.str(m, "email"), k -> new ArrayList<>());
    }

    private static long packageAmount(Store store, String code) {
        for (JsonElement e : store.seed("benefits").getAsJsonArray("pointPackages")) {
            if (Store.str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject().get("amount").getAsLong();
        }
        return 0;
    }

    private static long orderPoints(Store store, JsonObject o) {
        long sum = 0;
        for (JsonElement e : o.getAsJsonArray("lines")) {
            sum += packageAmount(store, Store.str(e.getAsJsonObject(), "code")) * e.getAsJsonObject().get("qty").getAsLong();
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    private static List<String> used(Store store, String key) {
        return (List<String>) store.state.computeIfAbsent(key, k -> new ArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> otp(Store store, JsonObject m) {
        Map<String, Map<String, Object>> all = (Map<String, Map<String, Object>>) store.state.computeIfAbsent("withdrawOtp", k -> new HashMap<>());
        return all.computeIfAbsent(Store.str(m, "email"), k -> new HashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> outboxMap(Store store) {
        return (Map<String, String>) store.state.computeIfAbsent("smsOutbox", k -> new HashMap<String, String>());
    }

    private static JsonObject outbox(Store store) {
        JsonObject o = new JsonObject();
        outboxMap(store).forEach(o::addProperty);
        return o;
    }

    /** Sends a new 6-digit code to the phone (the outbox keeps the last one per number) and returns it. */
    static String sms(Store store, String phone) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        outboxMap(store).put(phone.replace("-", ""), code);
        return code;
    }

    // ---- account: password, profile, addresses, my questions

    private void registerAccount(StubServer server) {
        server.get("/myelevenia/member/confirmPWDAjax.do", req -> Reply.json(result(confirmPassword(req, "edit"))));
        server.post("/myelevenia/member/modifyPwd.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("RSLT_FAIL");
            String old = req.param("memOldScrtNO", ""), pwd = req.param("memScrtNO", "");
            if (!Store.str(m, "password").equals(old)) return Reply.text("RSLT_NOT_EQUALS_PWD");
            if (pwd.equals(old)) return Reply.text("RSLT_NO_CHANGE_PWD");
            if (!pwd.matches("(?=.*[A-Za-z])(?=.*[0-9])\\S{6,15}")) return Reply.text("RSLT_INVALID_PWD");
            m.addProperty("password", pwd);
            return Reply.text("RSLT_SUCCESS");
        });
        server.post("/myelevenia/member/memberEdit.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            String phone1 = req.param("memPrtblTlphnNO1", Store.str(m, "phone1")), phone2 = req.param("memPrtblTlphnNO2", Store.str(m, "phone2"));
            if (!(phone1 + phone2).equals(Store.str(m, "phone1") + Store.str(m, "phone2")) && !verifiedPhone(req.store, m, phone1 + phone2)) {
                return Reply.text("<script>alert('Nomor telepon belum diverifikasi.');</script>");
            }
            m.addProperty("phone1", phone1);
            m.addProperty("phone2", phone2);
            if (req.param("hdnYear") != null && req.param("hdnMonth") != null && req.param("hdnDay") != null) {
                m.addProperty("birthDate", req.param("hdnYear") + "-" + req.param("hdnMonth") + "-" + req.param("hdnDay"));
            }
            if (req.param("emailRcvYN") != null) m.addProperty("newsletter", "Y".equals(req.param("emailRcvYN")));
            if (req.param("smsRcvYN") != null) m.addProperty("sms", "Y".equals(req.param("smsRcvYN")));
            return Reply.text("<script>alert('Informasi anggota berhasil diubah.');</script>");
        });
        server.post("/register/sendVerSMS.do", req -> {
            JsonObject m = req.store.member(req.param("memID", ""));
            JsonObject out = new JsonObject();
            String phone = req.param("prtblTlphnNO", "").replace("-", "");
            if (m == null || phone.length() < 8) {
                out.addProperty("result", "ERROR");
            } else if (!phone.equals(Store.str(m, "phone1") + Store.str(m, "phone2")) && phoneTaken(req.store, m, phone)) {
                out.addProperty("result", "E03");
            } else {
                @SuppressWarnings("unchecked")
                Map<String, Integer> sent = (Map<String, Integer>) req.store.state.computeIfAbsent("verSmsSent", k -> new HashMap<String, Integer>());
                if (sent.merge(Store.str(m, "email"), 1, Integer::sum) > 5) {
                    out.addProperty("result", "E01");
                } else {
                    sms(req.store, phone);
                    out.addProperty("result", "SUCCESS");
                }
            }
            return Reply.json(out);
        });
        server.post("/register/getMemVerSMS.do", req -> {
            JsonObject m = req.store.member(req.param("memID", ""));
            String phone = req.param("prtblTlphnNO", "").replace("-", "");
            JsonObject out = new JsonObject();
            String code = outboxMap(req.store).get(phone);
            if (m == null || code == null || !code.equals(req.param("prtblTlphnScrtNO", ""))) {
                out.addProperty("result", "FAIL");
            } else {
                outboxMap(req.store).remove(phone);
                verifiedPhones(req.store).put(Store.str(m, "email"), phone);
                if (phone.equals(Store.str(m, "phone1") + Store.str(m, "phone2")) || "Y".equals(req.param("changePhoneFlag"))) {
                    int split = Math.min(4, phone.length());
                    m.addProperty("phone1", phone.substring(0, split));
                    m.addProperty("phone2", phone.substring(split));
                    m.addProperty("phoneVerified", true);
                    if ("phoneUnverified".equals(Store.str(m, "status"))) m.addProperty("status", "active");
                }
                out.addProperty("result", "SUCCESS");
            }
            return Reply.json(out);
        });
        server.get("/api/v3/lookup/provinceList", req -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement e : req.store.seed("members").getAsJsonArray("provinces")) {
                JsonObject p = new JsonObject();
                p.addProperty("code", Store.str(e.getAsJsonObject(), "code"));
                p.addProperty("name", Store.str(e.getAsJsonObject(), "name"));
                provinces.add(p);
            }
            JsonObject docs = new JsonObject();
            docs.add("provinces", provinces);
            return Reply.e(docs);
        });
        server.post("/common/searchAddrListAjax.do", req -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            JsonObject province = province(req.store, req.param("mailNo", ""));
            if (province != null && "CITY".equals(req.param("searchType"))) list = province.getAsJsonArray("cities");
            out.add("completelist", list);
            return Reply.json(out);
        });
        server.get("/api/v3/member/getAddrList", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonArray details = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("addresses")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.str(a, "id"));
                d.addProperty("label", Store.str(a, "label"));
                d.addProperty("rcvrName", Store.str(a, "rcvrName"));
                String phone = Store.str(a, "phone");
                // the app's phone fields read "prefix-suffix"; seed numbers are 4 + the rest
                d.addProperty("phone", phone.contains("-") || phone.length() < 5 ? phone : phone.substring(0, 4) + "-" + phone.substring(4));
                d.addProperty("province", Store.str(a, "province"));
                d.addProperty("city", Store.str(a, "mailNo"));
                d.addProperty("address", Store.str(a, "city"));
                d.addProperty("detailAdd", Store.str(a, "detailAdd"));
                d.addProperty("def", Store.bool(a, "def"));
                details.add(d);
            }
            JsonObject docs = new JsonObject();
            docs.add("details", details);
            return Reply.e(docs);
        });
        server.post("/order/orderSheetAddrUpdate.do", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            JsonObject province = province(req.store, req.param("province", ""));
            JsonObject city = null;
            if (province != null) {
                for (JsonElement e : province.getAsJsonArray("cities")) {
                    if (Store.str(e.getAsJsonObject(), "MAILNO").equals(req.param("mailNO", ""))) city = e.getAsJsonObject();
                }
            }
            boolean isNew = "Y".equals(req.param("newAddrYN"));
            JsonObject a = isNew ? new JsonObject() : address(m, req.param("addrSeq", ""));
            if (m == null || city == null || a == null || req.param("addrNM", "").isEmpty() || req.param("dtlsAddr", "").isEmpty()) {
                out.addProperty("rtCd", m == null ? "401" : "400");
                out.addProperty("erroMsg", "Alamat tidak valid.");
                return Reply.json(out);
            }
            JsonArray addresses = m.getAsJsonArray("addresses");
            if (isNew) {
                long max = 0;
                for (JsonElement e : addresses) max = Math.max(max, Long.parseLong(Store.str(e.getAsJsonObject(), "id")));
                a.addProperty("id", Long.toString(max + 1));
                addresses.add(a);
            }
            a.addProperty("label", req.param("addrNM"));
            a.addProperty("rcvrName", req.param("rcvrNM", ""));
            a.addProperty("phone", req.param("prtblTlphnNO1", "") + "-" + req.param("prtblTlphnNO2", ""));
            a.addProperty("province", req.param("province"));
            a.addProperty("city", Store.str(city, "ADDR"));
            a.addProperty("mailNo", Store.str(city, "MAILNO"));
            a.addProperty("address", Store.str(city, "ADDR"));
            a.addProperty("detailAdd", req.param("dtlsAddr"));
            boolean def = "Y".equals(req.param("baseAddrYN")) || addresses.size() == 1;
            if (def) for (JsonElement e : addresses) e.getAsJsonObject().addProperty("def", false);
            a.addProperty("def", def || Store.bool(a, "def"));
            out.addProperty("rtCd", "200");
            return Reply.json(out);
        });
        server.post("/order/orderSheetAddrDelete.do", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            JsonObject a = m == null ? null : address(m, req.param("addrSeq", ""));
            if (a == null || Store.bool(a, "def")) {
                out.addProperty("rtCd", a == null ? "404" : "400");
                out.addProperty("erroMsg", a == null ? "Alamat tidak ditemukan." : "Alamat utama tidak dapat dihapus.");
            } else {
                m.getAsJsonArray("addresses").remove(a);
                out.addProperty("rtCd", "200");
            }
            return Reply.json(out);
        });
        server.get("/api/v3/app/myelevenia/myQnaList.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            String product = req.param("searchTxtPrdNm", "").toLowerCase(Locale.ROOT), seller = req.param("searchTxtSlrNm", "").toLowerCase(Locale.ROOT);
            String from = req.param("startDate", "").replace('/', '-'), to = req.param("endDate", "").replace('/', '-');
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : req.store.seed("pdp").getAsJsonArray("qna")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject p = req.store.product(q.get("prdNo").getAsLong());
                if (!Store.str(q, "memNo").equals(Store.str(m, "memNo")) || p == null) continue;
                JsonObject s = req.store.seller(Store.str(p, "seller"));
                String date = Store.str(q, "date");
                if (!Store.str(p, "prdNm").toLowerCase(Locale.ROOT).contains(product)) continue;
                if (!seller.isEmpty() && (s == null || !Store.str(s, "nckNm").toLowerCase(Locale.ROOT).contains(seller))) continue;
                if (!from.isEmpty() && date.compareTo(from) < 0 || !to.isEmpty() && date.compareTo(to) > 0) continue;
                JsonObject i = new JsonObject();
                i.addProperty("brdInfoNo", q.get("id").getAsLong());
                i.addProperty("prdNo", p.get("prdNo").getAsLong());
                i.addProperty("prdNm", Store.str(p, "prdNm"));
                i.addProperty("imgUrl", p.getAsJsonArray("images").get(0).getAsString());
                i.addProperty("selStatCd", Store.stock(p) == 0 ? "105" : "103");
                i.addProperty("memNm", Store.str(q, "memNm"));
                i.addProperty("createDt", date);
                i.addProperty("brdInfoCont", Store.str(q, "content"));
                i.addProperty("rplyCnt", q.getAsJsonArray("replies").size());
                list.add(i);
            }
            list.sort(Comparator.comparing((JsonObject i) -> Store.str(i, "createDt")).reversed());
            JsonArray page = new JsonArray();
            for (JsonObject i : Store.page(list, req.intParam("page", 1), req.intParam("pageSize", PAGE))) page.add(i);
            JsonObject docs = new JsonObject();
            docs.addProperty("totalItems", list.size());
            docs.addProperty("page", req.intParam("page", 1));
            docs.add("qnaJSONArray", page);
            return Reply.e(docs);
        });
        server.get("/api/v3/app/myelevenia/myQnaDetail", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject q = question(req.store, m, req.longParam("brdInfoNo", 0));
            if (q == null) return Reply.error("Pertanyaan tidak ditemukan.");
            JsonObject p = req.store.product(q.get("prdNo").getAsLong());
            JsonArray items = new JsonArray();
            items.add(qnaItem(q, q, false));
            for (JsonElement r : q.getAsJsonArray("replies")) items.add(qnaItem(q, r.getAsJsonObject(), Store.bool(r.getAsJsonObject(), "seller")));
            JsonObject docs = new JsonObject();
            docs.add("qnaInfoList", items);
            docs.addProperty("totalItems", items.size());
            docs.addProperty("productNo", Store.str(q, "prdNo"));
            docs.addProperty("productName", p == null ? "" : Store.str(p, "prdNm"));
            docs.addProperty("isEnablePost", true);
            return Reply.e(docs);
        });
        server.post("/api/v3/app/myelevenia/myQnaComment.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject q = question(req.store, m, req.longParam("brdInfoNoRoot", 0));
            String text = req.param("brdInfoCont", "").trim();
            if (q == null) return Reply.error("Pertanyaan tidak ditemukan.");
            if (text.isEmpty()) return Reply.error("Silakan tulis komentar Anda.");
            JsonObject r = new JsonObject();
            r.addProperty("seller", false);
            r.addProperty("memNm", Store.str(q, "memNm"));
            r.addProperty("content", text);
            r.addProperty("date", today().toString());
            q.getAsJsonArray("replies").add(r);
            JsonObject docs = new JsonObject();
            docs.addProperty("result", "SUCCESS");
            return Reply.e(docs);
        });
    }

    /** RSLT_SUCCESS, RSLT_NOT_EQUALS_PWD, RSLT_OVER_FAIL_LIMIT (after ten failures) or RSLT_FAIL_AUTH (no session). */
    private static String confirmPassword(Req req, String purpose) {
        JsonObject m = req.member();
        if (m == null || !Store.str(m, "email").equalsIgnoreCase(req.param("memID", ""))) return "RSLT_FAIL_AUTH";
        @SuppressWarnings("unchecked")
        Map<String, Integer> failures = (Map<String, Integer>) req.store.state.computeIfAbsent("passwordFailures", k -> new HashMap<String, Integer>());
        String key = purpose + ":" + Store.str(m, "email");
        if (failures.getOrDefault(key, 0) >= PASSWORD_FAILURES) return "RSLT_OVER_FAIL_LIMIT";
        if (!Store.str(m, "password").equals(req.param("memScrtNO"))) {
            return failures.merge(key, 1, Integer::sum) >= PASSWORD_FAILURES ? "RSLT_OVER_FAIL_LIMIT" : "RSLT_NOT_EQUALS_PWD";
        }
        failures.remove(key);
        return "RSLT_SUCCESS";
    }

    private static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> verifiedPhones(Store store) {
        return (Map<String, String>) store.state.computeIfAbsent("verifiedPhones", k -> new HashMap<String, String>());
    }

    private static boolean verifiedPhone(Store store, JsonObject m, String phone) {
        return phone.equals(verifiedPhones(store).get(Store.str(m, "email")));
    }

    private static boolean phoneTaken(Store store, JsonObject m, String phone) {
        for (JsonElement e : store.seed("members").getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            if (o != m && phone.equals(Store.str(o, "phone1") + Store.str(o, "phone2"))) return true;
        }
        return false;
    }

    private static JsonObject province(Store store, String code) {
        for (JsonElement e : store.seed("members").getAsJsonArray("provinces")) {
            if (Store.str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject address(JsonObject m, String id) {
        if (m == null) return null;
        for (JsonElement e : m.getAsJsonArray("addresses")) if (Store.str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject question(Store store, JsonObject m, long id) {
        for (JsonElement e : store.seed("pdp").getAsJsonArray("qna")) {
            JsonObject q = e.getAsJsonObject();
            if (q.get("id").getAsLong() == id && Store.str(q, "memNo").equals(Store.str(m, "memNo"))) return q;
        }
        return null;
    }

    private static JsonObject qnaItem(JsonObject q, JsonObject entry, boolean seller) {
        JsonObject i = new JsonObject();
        i.addProperty("id", q.get("id").getAsLong());
        i.addProperty("prdNo", q.get("prdNo").getAsLong());
        i.addProperty("content", Store.str(entry, "content"));
        i.addProperty("memNm", Store.str(entry, "memNm"));
        i.addProperty("createDt", Store.str(entry, "date"));
        i.addProperty("isPrivate", Store.bool(q, "private"));
        i.addProperty("isSeller", seller);
        return i;
    }

    // ---- reviews after purchase and receipt confirmation

    private void registerReviews(StubServer server) {
        server.get("/api/v3/app/review/get-point.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text(loginPage());
            JsonObject line = orderLine(m, req.param("ordNo", ""), req.param("ordPrdSeq", ""));
            return Reply.text(line == null ? "0" : Long.toString(Math.min(500, Math.round(line.get("price").getAsDouble() / 100))));
        });
        server.post("/api/v3/app/review/insert-review", req -> review(req, false, false));
        server.post("/api/v3/app/review/confirm", req -> review(req, true, false));
        server.post("/api/v3/app/review/insert", req -> review(req, false, true));
        server.post("/api/v3/app/review/update", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject r = productReview(req.store, m, req.param("ordNo", ""), req.param("ordPrdSeq", ""));
            if (r == null) return Reply.error("Ulasan tidak ditemukan.");
            String text = req.param("cont_cont_clob", "").trim();
            if (text.length() < 50 || text.length() > 200) return Reply.error("Ulasan produk harus 50-200 karakter.");
            if (photos(req) == 0) return Reply.error("Silakan tambahkan minimal 1 foto produk.");
            r.addProperty("comment", text);
            r.addProperty("photo", "/img/review/" + Store.str(r, "id") + ".png");
            r.addProperty("photos", photos(req));
            return Reply.e(reviewResult("Ulasan produk berhasil diubah.", ""));
        });
        server.get("/api/v3/app/review/update-form.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject r = productReview(req.store, m, req.param("ordNo", ""), req.param("ordPrdSeq", ""));
            if (r == null) return Reply.error("Ulasan tidak ditemukan.");
            JsonObject docs = new JsonObject();
            docs.addProperty("contNo", Store.str(r, "id"));
            docs.addProperty("content", Store.str(r, "comment"));
            JsonArray img = new JsonArray();
            for (int i = 1; i <= Math.max(1, (int) Store.num(r, "photos")) && r.has("photo"); i++) img.add("{server}" + Store.str(r, "photo"));
            docs.add("img", img);
            return Reply.e(docs);
        });
    }

    /**
     * An order review (R1: comment and ratings of a delivered line), a receipt confirmation (R3: the
     * line becomes confirmed, with tokens) or a product photo review (R2); each may carry a photo
     * review (incPrdReviewYN=Y), which goes to the product's reviews.
     */
    private static Reply review(Req req, boolean confirm, boolean productOnly) {
        JsonObject m = req.member();
        if (m == null) return Reply.needLogin();
        JsonObject order = order(m, req.param("ordNo", ""));
        JsonObject line = orderLine(m, req.param("ordNo", ""), req.param("ordPrdSeq", ""));
        if (line == null) return Reply.error("Pesanan tidak ditemukan.");
        String status = Store.str(order, "status");
        if (confirm && !"delivered".equals(status)) {
            return Reply.error("confirmed".equals(status) ? "Penerimaan produk sudah dikonfirmasi." : "Produk belum diterima.");
        }
        if (!confirm && !"delivered".equals(status) && !"confirmed".equals(status)) return Reply.error("Produk belum diterima.");
        boolean withReview = productOnly || "Y".equals(req.param("incPrdReviewYN"));
        String text = req.param("cont_cont_clob", "").trim();
        if (withReview) {
            if (productReview(req.store, m, req.param("ordNo", ""), req.param("ordPrdSeq", "")) != null) return Reply.error("Produk ini sudah Anda ulas.");
            if (text.length() < 50 || text.length() > 200) return Reply.error("Ulasan produk harus 50-200 karakter.");
            if (photos(req) == 0) return Reply.error("Silakan tambahkan minimal 1 foto produk.");
        }
        if (!productOnly) {
            String comment = req.param("dtlCont", "").trim();
            if (comment.isEmpty() && !confirm) comment = req.param("cont_cont_clob", "").trim();
            line.addProperty("orderReview", comment);
            line.addProperty("productRating", req.intParam("newPrdEvlPnt", 5));
            line.addProperty("deliveryRating", req.intParam("newDealEvlPnt", 5));
        }
        JsonObject mypage = req.store.seed("mypage");
        long tokens = 0;
        if (confirm) {
            line.addProperty("confirmed", true);
            boolean all = true;
            for (JsonElement e : order.getAsJsonArray("lines")) all &= Store.bool(e.getAsJsonObject(), "confirmed");
            if (all) order.addProperty("status", "confirmed");
            tokens += mypage.get("confirmTokens").getAsLong();
        }
        if (withReview) {
            long id = 0;
            for (JsonElement e : req.store.seed("pdp").getAsJsonArray("reviews")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
            JsonObject r = new JsonObject();
            r.addProperty("id", id + 1);
            r.addProperty("prdNo", line.get("prdNo").getAsLong());
            r.addProperty("memNo", Store.str(m, "memNo"));
            String[] names = Store.str(m, "name").split(" ");
            r.addProperty("name", names.length > 1 ? names[0] + " " + names[1].charAt(0) + "." : names[0]);
            r.addProperty("grade", Store.str(m, "gradeName"));
            r.addProperty("rating", req.intParam("newPrdEvlPnt", line.has("productRating") ? line.get("productRating").getAsInt() : 5));
            r.addProperty("ratingBuy", req.intParam("newDealEvlPnt", line.has("deliveryRating") ? line.get("deliveryRating").getAsInt() : 5));
            r.addProperty("comment", text);
            r.addProperty("date", today().toString());
            r.addProperty("photo", "/img/review/" + (id + 1) + ".png");
            r.addProperty("photos", photos(req));
            r.addProperty("ordNo", Store.str(order, "ordNo"));
            r.addProperty("ordPrdSeq", Store.str(line, "ordPrdSeq"));
            req.store.seed("pdp").getAsJsonArray("reviews").add(r);
            tokens += mypage.get("photoReviewTokens").getAsLong();
        }
        if (tokens > 0) {
            JsonObject token = m.getAsJsonObject("token");
            long total = Store.tokens(m) + tokens;
            token.addProperty("total", total);
            JsonObject h = new JsonObject();
            h.addProperty("dateStart", today().toString());
            h.addProperty("dateEnd", today().plusMonths(6).toString());
            h.addProperty("label", confirm ? "Konfirmasi penerimaan" : "Ulasan produk");
            h.addProperty("detail", "Pesanan " + Store.str(order, "ordNo"));
            h.addProperty("amt", Long.toString(tokens));
            h.addProperty("total", Long.toString(total));
            prepend(token, "history", h);
        }
        if (confirm) {
            return Reply.e(reviewResult("Terima kasih, penerimaan produk sudah dikonfirmasi.",
                    "Anda mendapatkan <b>" + tokens + " Token</b>. Tukarkan token dengan voucher dan produk pilihan."));
        }
        return Reply.e(reviewResult(withReview ? "Ulasan produk berhasil dikirim." : "Ulasan pembelian berhasil dikirim.",
                tokens > 0 ? "Anda mendapatkan " + tokens + " Token." : ""));
    }

    private static JsonObject reviewResult(String msg, String detail) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("detailMsg", detail);
        return o;
    }

    private static int photos(Req req) {
        int n = 0;
        for (String k : req.files.keySet()) if (k.startsWith("attach_file") && req.files.get(k).length > 0) n++;
        return n;
    }

    private static JsonObject order(JsonObject m, String ordNo) {
        for (JsonElement e : m.getAsJsonArray("orders")) if (Store.str(e.getAsJsonObject(), "ordNo").equals(ordNo)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject orderLine(JsonObject m, String ordNo, String seq) {
        JsonObject o = order(m, ordNo);
        if (o == null) return null;
        for (JsonElement e : o.getAsJsonArray("lines")) if (Store.str(e.getAsJsonObject(), "ordPrdSeq").equals(seq)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject productReview(Store store, JsonObject m, String ordNo, String seq) {
        for (JsonElement e : store.seed("pdp").getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (Store.str(r, "memNo").equals(Store.str(m, "memNo")) && Store.str(r, "ordNo").equals(ordNo) && Store.str(r, "ordPrdSeq").equals(seq)) return r;
        }
        return null;
    }

    // ---- small helpers

    private static LocalDate today() {
        return LocalDate.now(Store.ZONE);
    }

    private static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) if (a.get(i).getAsString().equals(value)) a.remove(i);
    }

    private static void prepend(JsonObject o, String key, JsonObject first) {
        JsonArray a = new JsonArray();
        a.add(first);
        a.addAll(o.getAsJsonArray(key));
        o.add(key, a);
    }

    private static String loginPage() {
        return "<html><body><script>location.replace('/login.do');</script></body></html>";
    }
}
