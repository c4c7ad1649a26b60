/*
 * Replacement backend for the app's server (stand-in): sign-up and the rest of the login area.
 * Buyer registration checks an email for banned words (login.json), duplicates and a malformed
 * address or a domain that takes no mail, a phone number for a verified owner, and creates the
 * member (its phone is then verified by SMS code, see MyPageHandlers). Also the resend of
 * the verification email, LINE and Facebook account linking, the seller-registration banners and
 * web forms, per-member notification switches, app feedback, the Go-Send coverage check and the
 * Korean concierge requests (kept per member), and a stand-in for the OneKlik token service.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

import stubserver.Reply;
import stubserver.Req;
import stubserver.Store;
import stubserver.StubServer;

public final class LoginHandlers implements StubServer.Area {

    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}");

    @Override
    public void register(StubServer server) {
        server.get("/member/getMemberIdKeyWardFilterCnt.do", req -> Reply.text(Integer.toString(bannedCount(req, req.param("content", "")))));
        server.get("/member/isIdDupAjax.do", req -> Reply.text(req.store.member(req.param("memID")) != null ? "Y" : "N"));
        server.get("/member/isValidEmail.do", req -> Reply.text(validEmail(req, req.param("memID", "").trim()) ? "Y" : "N"));
        server.get("/register/getPrtblTlphnNoIsVerSMS.do", req -> {
            JsonObject out = new JsonObject();
            out.addProperty("result", phoneOwner(req, req.param("prtblTlphnNO", ""), null) != null ? "Y" : "N");
            return Reply.json(out);
        });
        server.post("/member/memberJoinBS.do", LoginHandlers::join);
        server.post("/register/personalinfomation/reSendEmailCert.do", req -> {
            String email;
            try {
                email = new String(Base64.getDecoder().decode(req.param("loginId", "")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return Reply.text("N");
            }
            JsonObject m = req.store.member(email);
            return Reply.text(m != null && "unverified".equals(Store.str(m, "status")) ? "Y" : "N");
        });
        server.post("/register/linkFB.do", req -> {
            JsonObject m = req.store.member(req.param("emailId"));
            String id = req.param("idSns", "");
            JsonObject out = new JsonObject();
            if (m == null || id.isEmpty() || req.param("snsToken", "").isEmpty()) {
                out.addProperty("result", "FAIL");
            } else {
                if (!linked(m, id)) m.getAsJsonArray("snsIds").add(id);
                out.addProperty("result", "SUCCESS");
            }
            return Reply.json(out);
        });
        server.get("/api/v3/app/login/line", LoginHandlers::line);
        server.get("/api/v3/app/banner/sellerRegis", req -> {
            JsonObject docs = new JsonObject();
            docs.add("banner", req.store.seed("login").get("sellerBanners"));
            return Reply.e(docs);
        });
        for (String form : new String[]{"individual", "business", "global"}) {
            server.get("/registration/seller/" + form + ".do", req -> Reply.page("<html><body><h1>Pendaftaran penjual (" + form + ")</h1><form method=post></form></body></html>"));
        }
        server.get("/login/searchIDPWDForm.do", req -> Reply.page("<html><body><h1>Lupa password</h1><form method=post><input name=email></form></body></html>"));
        server.get("/api/v3/app/push/inbox/notification", LoginHandlers::notification);
        server.post("/api/v2/customer/feedback.do", LoginHandlers::feedback);
        server.get("/escrow/GojekAPIAction/callGojekEstimates.do", LoginHandlers::goSend);
        server.post("/browsing/promotion/registerAjxKorConcSvcInfo.do", LoginHandlers::concierge);
        server.post("/BCA/oneklik/token.do", LoginHandlers::oneKlikToken);
    }

    /**
     * Stand-in for the OneKlik payment gateway's token service (billing is not rebuilt): a client
     * that sends client credentials as Basic "id:secret" gets a bearer token; the card service
     * itself is the widget's stand-in (XCOApi), which answers "not registered".
     */
    private static Reply oneKlikToken(Req req) {
        String auth = req.headers.getOrDefault("x-bca-authorization", "");
        String credentials = "";
        try {
            if (auth.startsWith("Basic ")) credentials = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            credentials = "";
        }
        JsonObject out = new JsonObject();
        int colon = credentials.indexOf(':');
        // Any non-empty id before the colon and any non-empty secret after it get a token here,
        // because neither is compared with a registered client. A real OAuth 2.0
        // client-credentials endpoint rejects unknown clients and wrong secrets.
        if (!"client_credentials".equals(req.param("grant_type")) || colon <= 0 || colon == credentials.length() - 1) {
            out.addProperty("ErrorCode", "ESB-14-001");
            JsonObject message = new JsonObject();
            message.addProperty("Indonesian", "Otorisasi klien tidak valid");
            message.addProperty("English", "Invalid client authorization");
            out.add("ErrorMessage", message);
            return Reply.json(out);
        }
        out.addProperty("access_token", java.util.UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        out.addProperty("scope", "resource.WRITE resource.READ");
        return Reply.json(out);
    }

    /** How many banned words the email's name part holds. */
    private static int bannedCount(Req req, String email) {
        String name = email.toLowerCase().split("@")[0];
        int n = 0;
        for (JsonElement w : req.store.seed("login").getAsJsonArray("bannedWords")) if (name.contains(w.getAsString())) n++;
        return n;
    }

    /** Well-formed, and on a domain that takes mail. */
    private static boolean validEmail(Req req, String email) {
        if (!EMAIL.matcher(email).matches()) return false;
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        for (JsonElement d : req.store.seed("login").getAsJsonArray("invalidDomains")) if (domain.equals(d.getAsString())) return false;
        return true;
    }

    /** The member other than `except` who verified this phone number, if any. */
    private static JsonObject phoneOwner(Req req, String phone, JsonObject except) {
        for (JsonElement e : req.store.seed("members").getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m != except && Store.bool(m, "phoneVerified") && (Store.str(m, "phone1") + Store.str(m, "phone2")).equals(phone)) return m;
        }
        return null;
    }

    private static boolean linked(JsonObject m, String snsId) {
        for (JsonElement id : m.getAsJsonArray("snsIds")) if (id.getAsString().equals(snsId)) return true;
        return false;
    }

    private static Reply join(Req req) {
        String email = req.param("memID", "").trim();
        String password = req.param("memScrtNO", "");
        String name = req.param("memNM", "").trim();
        String phone1 = req.param("memPrtblTlphnNO1", ""), phone2 = req.param("memPrtblTlphnNO2", "");
        LocalDate birth;
        try {
            birth = LocalDate.of(req.intParam("year", 0), req.intParam("month", -1) + 1, req.intParam("day", 0));
        } catch (java.time.DateTimeException e) {
            return Reply.text("FAIL: tanggal lahir tidak valid");
        }
        String error = null;
        if (!validEmail(req, email) || bannedCount(req, email) > 0) error = "email tidak valid";
        else if (req.store.member(email) != null) error = "email sudah terdaftar";
        else if (name.length() < 3) error = "nama minimal 3 karakter";
        else if (!password.matches("(?=.*[A-Za-z])(?=.*[0-9])\\S{6,15}") || !password.equals(req.param("confirm_password"))) error = "password tidak valid";
        else if (!phone1.matches("08\\d\\d") || !phone2.matches("\\d{6,9}") || phoneOwner(req, phone1 + phone2, null) != null) error = "nomor ponsel tidak valid";
        if (error != null) return Reply.text("FAIL: " + error);
        JsonArray members = req.store.seed("members").getAsJsonArray("members");
        JsonObject m = new JsonObject();
        m.addProperty("email", email);
        m.addProperty("password", password);
        m.addProperty("memNo", "M" + (1001 + members.size()));
        m.addProperty("name", name);
        m.addProperty("status", "active");
        m.addProperty("phone1", phone1);
        m.addProperty("phone2", phone2);
        m.addProperty("phoneVerified", false);
        m.addProperty("birthDate", birth.toString());
        m.addProperty("sex", "F".equals(req.param("sex")) ? "F" : "M");
        m.addProperty("gradeCode", "MEMBER");
        m.addProperty("gradeName", "Member");
        m.addProperty("newsletter", "Y".equals(req.param("emailRcvYN")));
        m.addProperty("sms", "Y".equals(req.param("smsRcvYN")));
        JsonArray sns = new JsonArray();
        if (!req.param("fbId", "").isEmpty()) sns.add(req.param("fbId"));
        m.add("snsIds", sns);
        JsonObject notify = new JsonObject();
        for (String k : new String[]{"orderNoti", "qnaNoti", "promoNoti"}) notify.addProperty(k, true);
        m.add("notify", notify);
        JsonObject point = new JsonObject();
        point.addProperty("reward", 0);
        point.addProperty("topUp", 0);
        point.add("history", new JsonArray());
        m.add("point", point);
        JsonObject token = new JsonObject();
        token.addProperty("total", 0);
        token.add("history", new JsonArray());
        m.add("token", token);
        for (String k : new String[]{"vouchers", "addresses", "wishlist", "favSellers", "cart", "recentViews", "orders"}) m.add(k, new JsonArray());
        members.add(m);
        return Reply.text("SUCCESS");
    }

    /** LINE: 1 = linked, log in as email; 2 = linked now to the member logged in; 3 = linked to another; 4 = not linked. */
    private static Reply line(Req req) {
        String mid = req.param("mid", "");
        JsonObject owner = null;
        for (JsonElement e : req.store.seed("members").getAsJsonArray("members")) {
            if (!mid.isEmpty() && linked(e.getAsJsonObject(), mid)) owner = e.getAsJsonObject();
        }
        JsonObject me = req.member();
        JsonObject r = new JsonObject();
        if (owner != null && (me == null || me == owner)) {
            r.addProperty("status", 1);
            r.addProperty("email", Store.str(owner, "email"));
        } else if (owner != null) {
            r.addProperty("status", 3);
            r.addProperty("message", "Akun LINE ini sudah terhubung dengan akun lain.");
        } else if (me != null && !mid.isEmpty()) {
            me.getAsJsonArray("snsIds").add(mid);
            r.addProperty("status", 2);
            r.addProperty("message", "Akun LINE berhasil dihubungkan.");
        } else {
            r.addProperty("status", 4);
            r.addProperty("message", "Akun LINE Anda belum terhubung. Silakan login lalu hubungkan akun LINE Anda.");
        }
        return Reply.e(r);
    }

    /** Notification switch: order and qna per member (login needed), promo per device. */
    private static Reply notification(Req req) {
        String type = req.param("type", "");
        boolean on = "Y".equalsIgnoreCase(req.param("value"));
        if ("promo".equals(type)) {
            JsonObject device = PushHandlers.devices(req.store).computeIfAbsent(req.param("deviceId", ""), id -> {
                JsonObject d = new JsonObject();
                d.add("settings", new JsonObject());
                return d;
            });
            device.getAsJsonObject("settings").addProperty("NOTI_SHP_EVT_BNFT_INST_YN", on);
            return Reply.text("OK");
        }
        JsonObject m = req.member();
        if (m == null) return Reply.text("LOGIN");
        if (!"order".equals(type) && !"qna".equals(type)) return Reply.text("FAIL");
        m.getAsJsonObject("notify").addProperty(type + "Noti", on);
        return Reply.text("OK");
    }

    private static Reply feedback(Req req) {
        JsonObject m = req.member();
        String type = req.param("type", ""), content = req.param("content", "").trim(), orderId = req.param("orderId", "");
        String error = null;
        if (m == null) error = "Silakan login terlebih dahulu.";
        else if (!req.store.seed("login").getAsJsonArray("feedbackTypes").contains(new JsonParser().parse('"' + type + '"'))) error = "Jenis feedback tidak dikenal.";
        else if ("ORD".equals(type) && !ownsOrder(m, orderId)) error = "No. pesanan tidak ditemukan.";
        else if (!"ORD".equals(type) && (content.length() < 50 || content.length() > 1024)) error = "Feedback harus 50 sampai 1024 karakter.";
        JsonObject out = new JsonObject();
        out.addProperty("status", error == null ? 1 : 0);
        if (error != null) {
            out.addProperty("message", error);
            return Reply.json(out);
        }
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        f.addProperty("content", content);
        f.addProperty("orderId", orderId);
        f.addProperty("email", req.param("email", ""));
        f.addProperty("deviceId", req.param("deviceId", ""));
        f.addProperty("date", LocalDate.now(Store.ZONE).toString());
        if (!m.has("feedback")) m.add("feedback", new JsonArray());
        m.getAsJsonArray("feedback").add(f);
        out.addProperty("message", "Terima kasih, feedback Anda sudah kami terima.");
        return Reply.json(out);
    }

    private static boolean ownsOrder(JsonObject m, String orderId) {
        for (JsonElement o : m.getAsJsonArray("orders")) if (Store.str(o.getAsJsonObject(), "ordNo").equals(orderId)) return true;
        return false;
    }

    /** Go-Send covers a route up to goSendMaxKm long between two known points. */
    private static Reply goSend(Req req) {
        JsonObject out = new JsonObject();
        double[] from, to;
        try {
            JsonObject data = new JsonParser().parse(req.param("data", "{}")).getAsJsonObject();
            from = latLng(Store.str(data, "originLatLong"));
            to = latLng(Store.str(data, "destinationLatLong"));
        } catch (RuntimeException e) {
            from = to = null;
        }
        double max = Store.num(req.store.seed("login"), "goSendMaxKm");
        if (from == null || to == null || (from[0] == 0 && from[1] == 0) || (to[0] == 0 && to[1] == 0)) {
            out.addProperty("errorMsg", "Lokasi pengiriman tidak valid.");
        } else if (km(from, to) > max) {
            out.addProperty("errorMsg", String.format("Jarak pengiriman Go-Send maksimal %.0f km.", max));
        } else {
            out.addProperty("errorMsg", "");
        }
        return Reply.json(out);
    }

    private static double[] latLng(String s) {
        String[] p = s.split(",");
        double lat = Double.parseDouble(p[0].trim()), lng = Double.parseDouble(p[1].trim());
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180) throw new IllegalArgumentException(s);
        return new double[]{lat, lng};
    }

    /** Great-circle distance. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static Reply concierge(Req req) {
        JsonObject m = req.member();
        JsonObject out = new JsonObject();
        String url = req.param("prdUrl", "").trim(), opt = req.param("prdOpt", "").trim();
        List<String> images = new ArrayList<>();
        for (String f : req.files.keySet()) if (f.startsWith("attach_file") && req.files.get(f).length > 0) images.add(f);
        String error = null;
        if (m == null) error = "Silakan login terlebih dahulu.";
        else if (url.isEmpty() || opt.isEmpty() || images.isEmpty()) error = "URL, keterangan dan foto produk wajib diisi.";
        else if (!koreanShop(req, url)) error = "URL harus dari toko online Korea yang didukung.";
        if (error != null) {
            out.addProperty("RESULT", "FAIL");
            out.addProperty("MSG", error);
            return Reply.json(out);
        }
        if (!m.has("conciergeRequests")) m.add("conciergeRequests", new JsonArray());
        JsonArray requests = m.getAsJsonArray("conciergeRequests");
        String no = String.format("KC%s%03d", LocalDate.now(Store.ZONE).toString().replace("-", ""), requests.size() + 1);
        JsonObject r = new JsonObject();
        r.addProperty("reqNo", no);
        r.addProperty("prdUrl", url);
        r.addProperty("prdOpt", opt);
        r.addProperty("images", images.size());
        requests.add(r);
        out.addProperty("RESULT", "SUCCESS");
        out.addProperty("REQNO", no);
        return Reply.json(out);
    }

    private static boolean koreanShop(Req req, String url) {
        String host;
        try {
            host = java.net.URI.create(url).getHost();
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (host == null) return false;
        for (JsonElement s : req.store.seed("login").getAsJsonArray("conciergeShops")) {
            if (host.equals(s.getAsString()) || host.endsWith("." + s.getAsString())) return true;
        }
        return false;
    }
}
