/*
 * Replacement backend for the app's server (stand-in): digital products (API.md 5.11, 5.12). Operators
 * by number prefix, providers and nominals per group, PLN customers by meter number, bill providers,
 * options and postpaid bills by customer number (unknown or paid bills are refused with errCd/errMsg),
 * product details for the order form, the member's number history and the pulsa banners; Aqua gallon
 * products, the server clock and the depot that serves a map location. POST /order/orderSheetDlvStep.do
 * answers the instant payment (payInstantYN=Y: paid with the member's points, recorded, the bill marked
 * paid and the number added to the member's history) or else the order sheet page of the posted form.
 * Seed: data/pulsa.json.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class PulsaHandlers implements StubServer.Area {

    private static final String[][] GROUPS = {{"100", "Pulsa"}, {"200", "Paket Data"}, {"300", "Token PLN"},
            {"400", "Voucher Game"}, {"500", "TV Kabel"}, {"600", "Donasi"}};

    @Override
    public void register(StubServer server) {
        server.get("/browsing/PulsaMain/getOperatorDetail.do", req -> {
            String group = req.param("dtlscd", "100"), code = req.param("opCode", "");
            JsonObject out = result("00");
            if ("300".equals(group)) {
                JsonArray customers = new JsonArray();
                for (JsonObject c : list(req, "plnCustomers")) {
                    if (!Store.str(c, "meterNo").equals(code)) continue;
                    JsonObject u = c.deepCopy();
                    u.addProperty("subcId", code);
                    customers.add(u);
                }
                out.add("detailList", customers);
                return Reply.json(out);
            }
            JsonArray operators = new JsonArray();
            for (JsonObject o : list(req, "operators")) {
                for (JsonElement p : o.getAsJsonArray("prefixes")) if (p.getAsString().equals(code)) operators.add(operator(o, group));
            }
            out.add("operatorList", operators);
            return Reply.json(out);
        });
        server.get("/browsing/PulsaMain/getOperatorList.do", req -> {
            String group = req.param("dtlscd", "");
            JsonArray operators = new JsonArray();
            for (JsonObject o : list(req, "providers")) if (Store.str(o, "group").equals(group)) operators.add(operator(o, group));
            JsonObject out = result("00");
            out.add("operatorList", operators);
            return Reply.json(out);
        });
        server.get("/browsing/PulsaMain/getNominalList.do", req -> {
            String group = req.param("group", ""), operator = req.param("operator", "");
            JsonArray nominals = new JsonArray();
            for (JsonObject n : list(req, "nominals")) {
                if (Store.str(n, "group").equals(group) && Store.str(n, "operator").equals(operator)) nominals.add(n);
            }
            JsonObject out = result("00");
            out.add("nominalList", nominals);
            return Reply.json(out);
        });
        server.get("/browsing/PulsaMain/getProductDetail.do", req -> {
            JsonObject n = find(list(req, "nominals"), "seq", req.param("seq", ""));
            if (n == null) return Reply.json(refusal("Produk tidak ditemukan."));
            return Reply.json(detail(Store.str(n, "prdNo"), (long) Store.num(n, "price")));
        });
        server.get("/browsing/PulsaMain/getBillList.do", req -> {
            JsonObject out = new JsonObject();
            out.add("billList", seed(req).getAsJsonArray("billProviders"));
            return Reply.json(out);
        });
        server.get("/browsing/PulsaMain/getBillOptionList.do", req -> {
            JsonArray options = new JsonArray();
            for (JsonObject o : list(req, "billOptions")) if (Store.str(o, "companyCode").equals(req.param("dtlscd", ""))) options.add(o);
            JsonObject out = new JsonObject();
            out.add("billOptionList", options);
            return Reply.json(out);
        });
        server.post("/browsing/PostPaid/getBillerProductForPayment.do", req -> {
            JsonObject o = find(list(req, "billOptions"), "prdPlsSeq", req.param("prdPlsSeq", ""));
            return Reply.json(o == null ? refusal("Produk tagihan tidak ditemukan.") : detail(Store.str(o, "prdNo"), 0));
        });
        server.post("/browsing/PostPaid/getPlnBill.do", req -> bill(req, "PLN", req.param("plnMeterNo", ""), 1));
        server.post("/browsing/PostPaid/getBPJSBill.do", req -> bill(req, "BPJS", req.param("noBpjs", ""), Math.max(1, req.intParam("month", 1))));
        server.post("/browsing/PostPaid/getPDAMBill.do", req -> bill(req, "PDAM", req.param("pdamMeterNo", ""), 1));
        server.post("/browsing/PostPaid/getMobilePhoneBill.do", req -> bill(req, "MOBILE", req.param("mobileNo", ""), 1));
        server.post("/browsing/PostPaid/getCBNBill.do", req -> bill(req, "CBN", req.param("customerNo", ""), 1));
        server.post("/browsing/PostPaid/getTelkomBill.do", req -> bill(req, "TELKOM", req.param("customerNo", ""), 1));
        server.get("/api/v3/pulsa/getHistNumber.do", req -> {
            JsonObject m = req.member(), docs = new JsonObject();
            JsonObject mine = m == null ? null : seed(req).getAsJsonObject("history").getAsJsonObject(Store.str(m, "memNo"));
            docs.add("pNumber", mine == null ? new JsonObject() : mine);
            return Reply.e(docs);
        });
        server.get("/api/v3/pulsa/getBannerList", req -> {
            JsonObject docs = new JsonObject();
            docs.add("banner", seed(req).getAsJsonArray("banners"));
            return Reply.e(docs);
        });
        server.get("/browsing/PulsaMain/getAquaProductDetail.do", req -> {
            JsonObject a = find(list(req, "aquaProducts"), "prdId", req.param("prdId", ""));
            if (a == null) return Reply.json(refusal("Produk Aqua tidak ditemukan."));
            JsonObject d = detail(Store.str(a, "prdNo"), (long) Store.num(a, "selPrc"));
            if (Store.num(a, "stock") <= 0) d = refusal("Stok " + Store.str(a, "prdNm") + " sedang habis.");
            d.addProperty("totStock", (long) Store.num(a, "stock"));
            return Reply.json(d);
        });
        server.get("/browsing/promotion/serverCurrentDateTimeAjax.do", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("currentDateTime", LocalDateTime.now(Store.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss")));
            return Reply.json(out);
        });
        server.post("/register/personalinfomation/googleAquaErrorCheck.do", PulsaHandlers::depot);
        server.post("/order/orderSheetDlvStep.do", req -> "Y".equals(req.param("payInstantYN")) ? instantPay(req) : orderSheet(req));
    }

    // ---- lookups

    private static JsonObject seed(Req req) {
        return req.store.seed("pulsa");
    }

    private static List<JsonObject> list(Req req, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed(req).getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (Store.str(o, key).equals(value)) return o;
        return null;
    }

    private static JsonObject result(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("result", code);
        return o;
    }

    private static JsonObject refusal(String msg) {
        JsonObject o = result("01");
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject operator(JsonObject o, String group) {
        JsonObject op = new JsonObject();
        op.addProperty("operator", Store.str(o, "operator"));
        op.addProperty("operatorNm", Store.str(o, "operatorNm"));
        op.addProperty("group", group);
        op.addProperty("dispYn", "Y");
        return op;
    }

    /** The product fields the order form posts (PulseDetail, ProductAquaDetail). */
    private static JsonObject detail(String prdNo, long price) {
        JsonObject d = result("00");
        d.addProperty("prdNo", prdNo);
        d.addProperty("mstrPrdNo", prdNo);
        d.addProperty("prdStckNo", "S" + prdNo);
        d.addProperty("selMthdCd", "01");
        d.addProperty("dispCtgrNo", "9000");
        d.addProperty("ldispCtgrNo", "9000");
        d.addProperty("bsnDealClf", "01");
        d.addProperty("selMnbdNo", "S99");
        d.addProperty("mobileYn", "Y");
        d.addProperty("iscpn", "N");
        d.addProperty("selStatCd", "103");
        d.addProperty("dlvDtlsMthdCd", "08");
        d.addProperty("dlvMthdCd", "08");
        d.addProperty("selPrc", Long.toString(price));
        d.addProperty("totPrdPrc", "0");
        d.addProperty("optionPrc", "0");
        d.addProperty("totPrdStckNo", "S" + prdNo);
        d.addProperty("optionStckNo", "S" + prdNo);
        d.addProperty("totStock", "999");
        d.addProperty("prdMinorYn", "N");
        return d;
    }

    /** The open bill of that type and customer number, or null. */
    private static JsonObject openBill(Req req, String type, String number) {
        for (JsonObject b : list(req, "bills")) {
            if (Store.str(b, "type").equals(type) && Store.str(b, "customerNo").equals(number.trim())) return b;
        }
        return null;
    }

    private static long total(JsonObject bill, int months) {
        return (long) Store.num(bill, "amount") * months + (long) Store.num(bill, "adminFee");
    }

    /** A postpaid bill inquiry: the bill data, or errCd/errMsg for an unknown, paid or mismatched one. */
    private static Reply bill(Req req, String type, String number, int months) {
        JsonObject b = openBill(req, type, number), out = new JsonObject();
        String code = req.param("code", "");
        if (b == null || (b.has("code") && !Store.str(b, "code").equals(code))) {
            out.addProperty("errCd", "14");
            out.addProperty("errMsg", "Nomor pelanggan " + number + " tidak terdaftar");
            return Reply.json(out);
        }
        if (Store.bool(b, "paid")) {
            out.addProperty("errCd", "88");
            out.addProperty("errMsg", "Tagihan periode " + Store.str(b, "period") + " sudah dibayar");
            return Reply.json(out);
        }
        String amount = Long.toString((long) Store.num(b, "amount") * months), admin = Long.toString((long) Store.num(b, "adminFee"));
        String name = Store.str(b, "name"), period = Store.str(b, "period");
        JsonObject d = new JsonObject(), desc = new JsonObject();
        String trId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        d.addProperty("trId", trId);
        d.addProperty("refId", "REF" + trId);
        d.addProperty("commands", code);
        d.addProperty("billFinalTotalAmout", Long.toString(total(b, months)));
        d.addProperty("deductedBalance", Long.toString(total(b, months)));
        d.addProperty("mobilePulsaResCd", "00");
        d.addProperty("mobilePulsaResMsg", "SUCCESS");
        JsonArray sheets = new JsonArray();
        JsonObject sheet = new JsonObject();
        sheet.addProperty("periode", period);
        sheet.addProperty("nilai_tagihan", amount);
        sheet.addProperty("admin", admin);
        sheets.add(sheet);
        switch (type) {
            case "PLN":
                put(d, "plnMeterNo", number, "plnMeterName", name, "plnBillPeriod", period, "plnBillAmount", amount, "plnBillAdminFee", admin);
                put(desc, "daya", Store.str(b, "power"), "lembarTagihan", Store.str(b, "sheets"), "tarif", "R1");
                desc.add("tagihan", sheets);
                break;
            case "BPJS":
                put(d, "noBpjs", number, "memberNameBpjs", name, "month", Integer.toString(months), "bpjsBillAmount", amount, "bpjsBillAdminFee", admin);
                put(desc, "branchCode", "JKS", "branchName", Store.str(b, "branch"), "jumlahPeserta", Store.str(b, "members"));
                break;
            case "PDAM":
                put(d, "pdamMeterNo", number, "pdamMeterName", name, "pdamBillPeriod", period, "pdamBillAmount", amount, "pdamBillAdminFee", admin);
                put(desc, "pdamName", code, "lembarTagihan", Store.str(b, "sheets"));
                desc.add("bill", sheets);
                break;
            case "MOBILE":
                put(d, "mobileNo", number, "memberNameMobile", name, "mobileBillPeriod", period, "mobileBillAmount", amount, "mobileBillAdminFee", admin);
                put(desc, "jumlahTagihan", "1");
                break;
            default:
                put(d, "customerNo", number, "customerName", name, "intBillAmount", amount, "intBillPeriod", period, "intBillAdminFee", admin,
                        "telkomBillAmount", amount, "telkomBillPeriod", period);
                put(desc, "jumlahTagihan", "1");
                desc.add("tagihan", sheets);
        }
        d.add("desc", desc);
        out.add("data", d);
        out.addProperty("signKey", Integer.toHexString((trId + total(b, months)).hashCode()));
        return Reply.json(out);
    }

    private static void put(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
    }

    /** The nearest Aqua depot whose radius covers the destination, or the error the app shows. */
    private static Reply depot(Req req) {
        JsonObject out = new JsonObject();
        double lat, lng;
        try {
            lat = Double.parseDouble(req.param("destinationLat", ""));
            lng = Double.parseDouble(req.param("destinationLong", ""));
        } catch (NumberFormatException e) {
            out.addProperty("error", "Lokasi pengiriman belum dipilih.");
            return Reply.json(out);
        }
        if (req.param("phoneNumber", "").length() < 4) {
            out.addProperty("error", "No telepon penerima tidak valid.");
            return Reply.json(out);
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject d : list(req, "depots")) {
            double km = km(lat, lng, Store.num(d, "lat"), Store.num(d, "lng"));
            if (km <= Store.num(d, "radiusKm") && km < bestKm) {
                best = d;
                bestKm = km;
            }
        }
        if (best == null) {
            out.addProperty("error", "Maaf, lokasi Anda di luar jangkauan depot Aqua.");
            return Reply.json(out);
        }
        out.addProperty("error", "");
        put(out, "ahsId", Store.str(best, "ahsId"), "ahsName", Store.str(best, "ahsName"), "ahsAddr", Store.str(best, "ahsAddr"),
                "ahsPhone", Store.str(best, "ahsPhone"), "storelat", Store.str(best, "lat"), "storelong", Store.str(best, "lng"),
                "accessToken", UUID.randomUUID().toString().replace("-", ""));
        return Reply.json(out);
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- the order form

    /** What a posted order form buys: name, group ("" for catalog products), unit price, quantity, bill. */
    private static final class Item {
        String name, group = "";
        long price;
        int qty = 1;
        JsonObject bill;
        int months = 1;
    }

    private static Item item(Req req) {
        String prdNo = req.param("prdNo", "");
        Item it = new Item();
        it.qty = Math.max(1, req.intParam("optionStock", 1));
        JsonObject n = find(list(req, "nominals"), "prdNo", prdNo);
        if (n != null) {
            String operator = Store.str(n, "operator");
            JsonObject op = find(list(req, "operators"), "operator", operator);
            if (op == null) op = find(list(req, "providers"), "operator", operator);
            it.group = Store.str(n, "group");
            for (String[] g : GROUPS) if (g[0].equals(it.group)) it.name = g[1];
            it.name += (op == null ? "" : " " + Store.str(op, "operatorNm")) + " " + Store.str(n, "option");
            it.price = (long) Store.num(n, "price");
            return it;
        }
        JsonObject a = find(list(req, "aquaProducts"), "prdNo", prdNo);
        if (a != null) {
            it.name = Store.str(a, "prdNm");
            it.price = (long) Store.num(a, "selPrc");
            return it;
        }
        JsonObject o = find(list(req, "billOptions"), "prdNo", req.param("tagihan_prdNo", prdNo));
        if (o != null) {
            it.group = Store.str(o, "companyCode");
            JsonObject provider = find(list(req, "billProviders"), "companyCode", it.group);
            it.name = Store.str(provider, "companyName") + " - " + Store.str(o, "prdNm");
            String type = billType(o), number = req.param("eCouponSms1", "") + req.param("eCouponSms2", "");
            if (req.param("postpaid_reqData") != null) {
                JsonObject r = new JsonParser().parse(req.param("postpaid_reqData")).getAsJsonObject();
                for (String k : new String[]{"plnMeterNo", "noBpjs", "pdamMeterNo", "mobileNo", "customerNo"}) if (r.has(k)) number = r.get(k).getAsString();
                if (r.has("month")) it.months = Math.max(1, Integer.parseInt(r.get("month").getAsString()));
            } else if ("BPJS".equals(type)) {
                it.months = Math.max(1, Integer.parseInt(Store.str(o, "prdNm").split(" ")[0]));
            }
            it.bill = openBill(req, type, number);
            it.price = it.bill == null ? 0 : total(it.bill, it.months);
            return it;
        }
        JsonObject p = prdNo.matches("\\d+") ? req.store.product(Long.parseLong(prdNo)) : null;
        if (p == null) return null;
        it.name = Store.str(p, "prdNm");
        it.price = Store.finalPrice(p);
        String qty = req.param("optQtyString", "").replaceAll("[^0-9].*", "");
        if (!qty.isEmpty()) it.qty = Integer.parseInt(qty);
        return it;
    }

    private static String billType(JsonObject option) {
        switch (Store.str(option, "companyCode")) {
            case "800": return "PLN";
            case "801": return "BPJS";
            case "802": return "PDAM";
            case "803": return "MOBILE";
            default: return "CBN".equals(Store.str(option, "prdNm")) ? "CBN" : "TELKOM";
        }
    }

    /** Pays the posted product with the member's points (reward points first). */
    private static Reply instantPay(Req req) {
        JsonObject m = req.member(), out = new JsonObject();
        if (m == null) return Reply.json(refusal("Silakan login terlebih dahulu."));
        Item it = item(req);
        if (it == null || it.price <= 0) return Reply.json(refusal(it != null && it.bill == null && !it.group.isEmpty() ? "Tagihan tidak ditemukan atau sudah dibayar." : "Produk tidak ditemukan."));
        long amount = it.price * it.qty;
        if (Store.points(m) < amount) return Reply.json(refusal("Poin quasalix Anda tidak cukup untuk pembayaran ini."));
        JsonObject point = m.getAsJsonObject("point");
        long reward = (long) Store.num(point, "reward"), fromReward = Math.min(reward, amount);
        point.addProperty("reward", reward - fromReward);
        point.addProperty("topUp", (long) Store.num(point, "topUp") - (amount - fromReward));
        if (it.bill != null) it.bill.addProperty("paid", true);
        String number = req.param("eCouponSms1", "") + req.param("eCouponSms2", "");
        if (!it.group.isEmpty() && !number.isEmpty()) remember(req, m, it.group, number);
        @SuppressWarnings("unchecked")
        List<JsonObject> orders = (List<JsonObject>) req.store.state.computeIfAbsent("pulsaOrders", k -> new ArrayList<JsonObject>());
        String ordNo = LocalDateTime.now(Store.ZONE).format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "-P" + (9001 + orders.size());
        out = result("00");
        put(out, "msg", "", "ordNo", ordNo, "prdNm", it.name, "selPrc", Long.toString(amount), "prdGroup", it.group,
                "rcvrNm", Store.str(m, "name"), "rcvrTlphn", number, "memNo", Store.str(m, "memNo"));
        orders.add(out);
        return Reply.json(out);
    }

    /** Puts the number first in the member's history of that group. */
    private static void remember(Req req, JsonObject m, String group, String number) {
        JsonObject history = seed(req).getAsJsonObject("history");
        String memNo = Store.str(m, "memNo");
        if (!history.has(memNo)) history.add(memNo, new JsonObject());
        JsonArray numbers = history.getAsJsonObject(memNo).getAsJsonArray(group), updated = new JsonArray();
        updated.add(number);
        if (numbers != null) for (JsonElement e : numbers) if (!e.getAsString().equals(number)) updated.add(e);
        history.getAsJsonObject(memNo).add(group, updated);
    }

    /** The checkout page of a posted order form (pulsa, bills, Aqua, or a catalog product). */
    private static Reply orderSheet(Req req) {
        JsonObject m = req.member();
        if (m == null) return Reply.page(page("Lembar Pesanan", "<p>Silakan login terlebih dahulu.</p><a href=\"/login.do\">Login</a>"));
        Item it = item(req);
        if (it == null) return Reply.page(page("Lembar Pesanan", "<p>Produk tidak ditemukan.</p>"));
        if (it.price <= 0) return Reply.page(page("Lembar Pesanan", "<p>Tagihan tidak ditemukan atau sudah dibayar.</p>"));
        StringBuilder body = new StringBuilder();
        body.append("<table><tr><td>Produk</td><td id=\"prdNm\">").append(it.name).append("</td></tr>")
                .append("<tr><td>Jumlah</td><td id=\"qty\">").append(it.qty).append("</td></tr>");
        String number = req.param("eCouponSms1", "") + req.param("eCouponSms2", "");
        if (!number.isEmpty()) body.append("<tr><td>Nomor tujuan</td><td>").append(number).append("</td></tr>");
        if (it.bill != null) body.append("<tr><td>Pelanggan</td><td>").append(Store.str(it.bill, "name")).append("</td></tr>");
        if (req.param("ahsName") != null) {
            body.append("<tr><td>Depot</td><td>").append(req.param("ahsName")).append("</td></tr>")
                    .append("<tr><td>Alamat</td><td>").append(req.param("aquaAddress", "")).append("</td></tr>");
        }
        body.append("<tr><td>Total</td><td id=\"total\">").append(Store.money(it.price * it.qty)).append("</td></tr></table>")
                .append("<p>Penerima: ").append(Store.str(m, "name")).append("</p><button>Bayar</button>");
        return Reply.page(page("Lembar Pesanan", body.toString()));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
