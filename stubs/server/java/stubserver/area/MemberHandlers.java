/*
 * Replacement backend for the app's server (stand-in): login and the member session. /login.do
 * checks the email and password (or the linked SNS id) of members.json and answers the script page
 * the app scans for location.replace('...?errorCode=n'): 0 ok (sets TMALL_AUTH and TP beside the
 * session's JSESSIONID), 3 rejected, 31 after five failures in a row, 14/15/16/17 for an unverified,
 * blocked, suspended or phone-unverified account. Logout ends the session. Also the left-menu member
 * info, the profile, the daily login reward and the cart badge.
 */
package stubserver.area;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubserver.Reply;
import stubserver.Store;
import stubserver.StubServer;

public final class MemberHandlers implements StubServer.Area {

    private static final int MAX_FAILURES = 5;
    private static final int DAILY_TOKENS = 5;

    @Override
    public void register(StubServer server) {
        server.post("/login.do", req -> {
            Store store = req.store;
            String email = req.param("email", "").trim();
            JsonObject m = store.member(email);
            @SuppressWarnings("unchecked")
            Map<String, Integer> failures = (Map<String, Integer>) store.state.computeIfAbsent("loginFailures", k -> new HashMap<String, Integer>());
            int code;
            if (m == null) {
                code = 3;
            } else if (failures.getOrDefault(m.get("email").getAsString(), 0) >= MAX_FAILURES) {
                code = 31;
            } else if ("snsLogin".equals(req.param("authMethod"))
                    ? !linked(m, req.param("SNS_Id", ""))
                    : !Store.str(m, "password").equals(req.param("ordScrtNO"))) {
                int n = failures.merge(m.get("email").getAsString(), 1, Integer::sum);
                code = n >= MAX_FAILURES ? 31 : 3;
            } else {
                failures.remove(m.get("email").getAsString());
                code = statusCode(Store.str(m, "status"));
            }
            // No return URL in it: the app URL-decodes the target before parsing it, and a ':' there would read as a scheme.
            String target = "/?errorCode=" + code;
            Reply reply = Reply.page("<html><body><script>location.replace('" + target + "');</script></body></html>");
            if (code == 0) {
                req.session.email = Store.str(m, "email");
                req.session.auth = UUID.randomUUID().toString().replace("-", "");
                reply.cookie("TMALL_AUTH", req.session.auth)
                        .cookie("TP", URLEncoder.encode("loginName|" + req.session.email + "#memNo|" + Store.str(m, "memNo"), "UTF-8"));
            }
            return reply;
        });
        server.get("/api/main/logout.do", req -> {
            req.session.email = null;
            req.session.auth = null;
            return Reply.text("OK").dropCookie("TMALL_AUTH").dropCookie("TP");
        });
        server.get("/api/v3/app/menu/left", req -> {
            JsonObject docs = new JsonObject();
            docs.add("memberInfo", req.store.memberInfo(req.member()));
            return Reply.e(docs);
        });
        server.get("/api/v3/member/getMemInfo", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.needLogin();
            JsonObject docs = new JsonObject();
            docs.add("details", biodata(m));
            return Reply.e(docs);
        });
        server.get("/daily-login-ajax.do", req -> {
            JsonObject m = req.member();
            if (m == null) return Reply.text("{\"result\":\"LOGIN\"}");
            String today = LocalDate.now(Store.ZONE).toString();
            if (today.equals(Store.str(m, "dailyLogin"))) return Reply.text("{\"result\":\"ALREADY\"}");
            m.addProperty("dailyLogin", today);
            JsonObject token = m.getAsJsonObject("token");
            long total = Store.tokens(m) + DAILY_TOKENS;
            token.addProperty("total", total);
            JsonObject h = new JsonObject();
            h.addProperty("dateStart", today);
            h.addProperty("dateEnd", LocalDate.now(Store.ZONE).plusMonths(6).toString());
            h.addProperty("label", "Login harian");
            h.addProperty("detail", "Hadiah login hari ini");
            h.addProperty("amt", Integer.toString(DAILY_TOKENS));
            h.addProperty("total", Long.toString(total));
            JsonArray history = new JsonArray();
            history.add(h);
            history.addAll(token.getAsJsonArray("history"));
            token.add("history", history);
            return Reply.text("{\"result\":\"SUCCESS\",\"token\":" + DAILY_TOKENS + "}");
        });
        server.get("/api/main/cart/status.do", req -> {
            JsonObject m = req.member();
            JsonObject out = new JsonObject();
            out.addProperty("count", m == null ? 0 : m.getAsJsonArray("cart").size());
            return Reply.json(out);
        });
    }

    /** Whether the SNS id (LINE mid or Facebook id) is linked to the member. */
    private static boolean linked(JsonObject m, String snsId) {
        for (JsonElement id : m.getAsJsonArray("snsIds")) if (id.getAsString().equals(snsId)) return true;
        return false;
    }

    /** The login result code of an account whose password matched. */
    private static int statusCode(String status) {
        switch (status) {
            case "unverified": return 14;
            case "fds": return 15;
            case "suspended": return 16;
            case "phoneUnverified": return 17;
            default: return 0;
        }
    }

    /** The app's Biodata of a member; the address fields come from the default address. */
    public static JsonObject biodata(JsonObject m) {
        JsonObject b = new JsonObject();
        b.addProperty("memID", Store.str(m, "email"));
        b.addProperty("memNM", Store.str(m, "name"));
        b.addProperty("memNO", Store.str(m, "memNo"));
        b.addProperty("memClf", "01");
        b.addProperty("memTypCD", "01");
        b.addProperty("fdsStatCD", "fds".equals(Store.str(m, "status")) ? "Y" : "N");
        b.addProperty("memPrtblTlphnNO1", Store.str(m, "phone1"));
        b.addProperty("memPrtblTlphnNO2", Store.str(m, "phone2"));
        b.addProperty("birthDate", Long.parseLong(Store.str(m, "birthDate").replace("-", "")));
        b.addProperty("sex", Store.str(m, "sex"));
        b.addProperty("line", "");
        b.addProperty("newsletter", Store.bool(m, "newsletter"));
        b.addProperty("sms", Store.bool(m, "sms"));
        b.addProperty("adltCrtfYN", !LocalDate.parse(Store.str(m, "birthDate")).plusYears(17).isAfter(LocalDate.now(Store.ZONE)));
        b.addProperty("verified", Store.bool(m, "phoneVerified"));
        for (JsonElement e : m.getAsJsonArray("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (!Store.bool(a, "def")) continue;
            b.addProperty("addrSeq", Long.parseLong(Store.str(a, "id")));
            b.addProperty("addrNM", Store.str(a, "label"));
            b.addProperty("addrCD", Store.str(a, "address"));
            b.addProperty("mailNO", Store.str(a, "mailNo"));
            b.addProperty("mailNOSeq", 1);
            b.addProperty("provId", Store.str(a, "province"));
        }
        return b;
    }
}
