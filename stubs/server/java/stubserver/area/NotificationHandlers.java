/*
 * Replacement backend for the app's server (stand-in): the notification centre and push contents.
 * /api/push/noticeInfo.do gives the content of a promo push by its msgId; /api/v3/app/push/list the
 * promos sent so far (oldest first); /api/v3/app/push/inbox/order and /qna a member's order status
 * and Q&A answer notifications (newest first, pages of 20, with the unread count); /inbox/read marks
 * one read. Order notifications come from mokado.json, Q&A answers from the seller replies in
 * pdp.json to the member's questions; read marks are kept per member until a reset.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class NotificationHandlers implements StubServer.Area {

    private static final int PAGE = 20;
    private static final DateTimeFormatter SEED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter PUSH_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");

    @Override
    public void register(StubServer server) {
        server.post("/api/push/noticeInfo.do", req -> {
            JsonObject promo = promo(req.store, req.param("msgId", ""));
            JsonObject out = new JsonObject();
            if (promo == null) {
                out.addProperty("errCode", "1");
                out.addProperty("errMsg", "Pesan tidak ditemukan");
                return Reply.json(out);
            }
            out.addProperty("errCode", "0");
            for (String k : new String[]{"title", "message", "notiMessage", "bannerUrl", "thumbnailUrl", "detailUrl"}) out.addProperty(k, Store.str(promo, k));
            out.addProperty("notiTitle", Store.str(promo, "title"));
            out.addProperty("pushDate", sent(req.store, promo).format(PUSH_DATE));
            out.addProperty("pushExpiredDays", Store.str(promo, "expiredDays"));
            return Reply.json(out);
        });
        server.get("/api/v3/app/push/list", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : section(req.store).getAsJsonArray("promos")) {
                JsonObject p = e.getAsJsonObject();
                LocalDateTime sent = sent(req.store, p);
                JsonObject item = new JsonObject();
                item.addProperty("pushMsgNm", p.get("msgId").getAsLong());
                item.addProperty("appPushTitle", Store.str(p, "title"));
                item.addProperty("message", Store.str(p, "message"));
                item.addProperty("image", Store.str(p, "bannerUrl"));
                item.addProperty("icon", Store.str(p, "thumbnailUrl"));
                item.addProperty("link", Store.str(p, "detailUrl"));
                item.addProperty("dispatchDate", sent.format(SHOWN));
                item.addProperty("receiveDate", sent.format(SHOWN));
                item.addProperty("time", sent.atZone(Store.ZONE).toInstant().toEpochMilli());
                list.add(item);
            }
            JsonObject docs = new JsonObject();
            docs.add("infoList", list);
            return Reply.e(docs);
        });
        server.get("/api/v3/app/push/inbox/order", req -> {
            JsonObject member = req.member();
            if (member == null) return Reply.needLogin();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : section(req.store).getAsJsonArray("orders")) {
                JsonObject n = e.getAsJsonObject();
                if (Store.str(n, "memNo").equals(Store.str(member, "memNo"))) items.add(orderItem(req, member, n));
            }
            return Reply.e(page(req, items));
        });
        server.get("/api/v3/app/push/inbox/qna", req -> {
            JsonObject member = req.member();
            if (member == null) return Reply.needLogin();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : req.store.seed("pdp").getAsJsonArray("qna")) {
                JsonObject q = e.getAsJsonObject();
                if (!Store.str(q, "memNo").equals(Store.str(member, "memNo"))) continue;
                for (JsonElement r : q.getAsJsonArray("replies")) {
                    if (Store.bool(r.getAsJsonObject(), "seller")) items.add(0, qnaItem(req, member, q, r.getAsJsonObject()));
                }
            }
            return Reply.e(page(req, items));
        });
        server.get("/api/v3/app/push/inbox/read", req -> {
            JsonObject member = req.member();
            if (member == null || !Store.str(member, "email").equalsIgnoreCase(req.param("memId", ""))) return Reply.text("0");
            read(req.store, member, req.param("type", "qna")).add(req.param("id", ""));
            return Reply.text("1");
        });
    }

    private static JsonObject section(Store store) {
        return store.seed("mokado").getAsJsonObject("notifications");
    }

    private static JsonObject promo(Store store, String msgId) {
        for (JsonElement e : section(store).getAsJsonArray("promos")) {
            if (Store.str(e.getAsJsonObject(), "msgId").equals(msgId.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** When the promo was sent; one without a date is being sent now, and keeps that time. */
    private static LocalDateTime sent(Store store, JsonObject promo) {
        if (!promo.has("sent")) promo.addProperty("sent", LocalDateTime.now(Store.ZONE).withNano(0).format(SEED));
        return LocalDateTime.parse(Store.str(promo, "sent"), SEED);
    }

    /** Ids the member has marked read through /inbox/read, per type (order, qna). */
    @SuppressWarnings("unchecked")
    private static Set<String> read(Store store, JsonObject member, String type) {
        Map<String, Set<String>> all = (Map<String, Set<String>>) store.state.computeIfAbsent("notificationRead", k -> new java.util.HashMap<String, Set<String>>());
        return all.computeIfAbsent(Store.str(member, "memNo") + "/" + type, k -> new HashSet<>());
    }

    private static final String[][] STATUS = {
            {"paid", "Pembayaran diterima", "Pembayaran pesanan %s sudah kami terima."},
            {"shipping", "Dalam pengiriman", "Pesanan %s sedang dalam pengiriman."},
            {"delivered", "Pesanan tiba", "Pesanan %s sudah tiba, konfirmasi penerimaan ya."},
            {"confirmed", "Selesai", "Terima kasih, pesanan %s sudah selesai."},
            {"cancelled", "Dibatalkan", "Pesanan %s dibatalkan."}};

    private static JsonObject orderItem(Req req, JsonObject member, JsonObject n) {
        String ordNo = Store.str(n, "ordNo");
        JsonObject order = null;
        for (JsonElement o : member.getAsJsonArray("orders")) if (Store.str(o.getAsJsonObject(), "ordNo").equals(ordNo)) order = o.getAsJsonObject();
        String[] status = STATUS[0];
        for (String[] s : STATUS) if (s[0].equals(Store.str(n, "status"))) status = s;
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.str(n, "id"));
        item.addProperty("ordNo", ordNo);
        item.addProperty("title", status[1]);
        item.addProperty("message", String.format(status[2], ordNo));
        item.addProperty("orderStatus", status[1]);
        item.addProperty("sendTime", LocalDateTime.parse(Store.str(n, "sent"), SEED).format(SHOWN));
        if (order != null) {
            JsonArray lines = order.getAsJsonArray("lines");
            JsonObject line = lines.get(0).getAsJsonObject();
            JsonObject p = req.store.product(line.get("prdNo").getAsLong());
            item.addProperty("prdNm", (p == null ? "" : Store.str(p, "prdNm")) + (lines.size() > 1 ? " +" + (lines.size() - 1) : ""));
            String option = option(p, line);
            item.addProperty("opt", (option.isEmpty() ? "" : option + " ") + "x" + Store.str(line, "qty"));
        }
        for (JsonElement c : req.store.seed("pdp").getAsJsonArray("couriers")) {
            if (Store.str(c.getAsJsonObject(), "dlvEtprsCd").equals(Store.str(n, "courier"))) item.addProperty("dlvEtprsNm", Store.str(c.getAsJsonObject(), "dlvEtprsNm"));
        }
        boolean read = Store.bool(n, "read") || read(req.store, member, "order").contains(Store.str(n, "id"));
        item.addProperty("read", read ? "Y" : "N");
        return item;
    }

    private static String option(JsonObject p, JsonObject line) {
        if (p == null || !p.has("options") || !line.has("optNo")) return "";
        for (JsonElement s : p.getAsJsonObject("options").getAsJsonArray("stock")) {
            JsonObject o = s.getAsJsonObject();
            if (o.get("optNo").getAsLong() == line.get("optNo").getAsLong()) {
                List<String> values = new ArrayList<>();
                for (JsonElement v : o.getAsJsonArray("values")) values.add(v.getAsString());
                return String.join(", ", values);
            }
        }
        return "";
    }

    private static JsonObject qnaItem(Req req, JsonObject member, JsonObject q, JsonObject reply) {
        JsonObject p = req.store.product(q.get("prdNo").getAsLong());
        String id = Store.str(q, "id");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("brdInfoNo", id);
        item.addProperty("prdNo", Store.str(q, "prdNo"));
        item.addProperty("prdName", p == null ? "" : Store.str(p, "prdNm"));
        item.addProperty("sellerName", Store.str(reply, "memNm"));
        item.addProperty("title", "Pertanyaan Anda dijawab");
        item.addProperty("message", Store.str(reply, "content"));
        item.addProperty("sendTime", Store.str(reply, "date"));
        JsonArray seedRead = section(req.store).getAsJsonObject("qnaRead").getAsJsonArray(Store.str(member, "memNo"));
        boolean read = Store.contains(seedRead, q.get("id").getAsLong()) || read(req.store, member, "qna").contains(id);
        item.addProperty("read", read ? "Y" : "N");
        return item;
    }

    /** {total, totalUnRead, list}: page pageNum (from 1) of the items, newest first. */
    private static JsonObject page(Req req, List<JsonObject> items) {
        items.sort((a, b) -> sortKey(b).compareTo(sortKey(a)));
        int unread = 0;
        for (JsonObject i : items) if ("N".equals(Store.str(i, "read"))) unread++;
        JsonObject docs = new JsonObject();
        docs.addProperty("total", items.size());
        docs.addProperty("totalUnRead", unread);
        JsonArray list = new JsonArray();
        for (JsonObject i : Store.page(items, req.intParam("pageNum", 1), PAGE)) list.add(i);
        docs.add("list", list);
        return docs;
    }

    /** "dd/MM/yyyy HH:mm" or "yyyy-MM-dd" as a sortable "yyyyMMddHHmm". */
    private static String sortKey(JsonObject item) {
        String t = Store.str(item, "sendTime");
        if (t.contains("/")) return t.substring(6, 10) + t.substring(3, 5) + t.substring(0, 2) + t.substring(11);
        return t.replace("-", "");
    }
}
