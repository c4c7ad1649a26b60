/*
 * Sends real HTTP calls through an OkHttp client whose cookie jar is WebkitCookieManagerProxy,
 * then reads the WebView's CookieManager directly to see what the login left there. setUp clears
 * the WebView store and builds a fresh client before every test, so no cookie survives from an
 * earlier test.
 */
package id.co.quasalix.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import id.co.quasalix.testsupport.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One session for the native calls and the web pages: the login's cookies, kept by the API
 * client's cookie jar, are in the WebView's cookie store and go with the next API call.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCookieTest {

    private String server;
    private OkHttpClient client;

    @Before
    public void setUp() {
        server = Backend.url();
        Backend.reset();
        CookieManager.getInstance().removeAllCookies(null);
        client = new OkHttpClient.Builder().cookieJar(new WebkitCookieManagerProxy()).build();
    }

    private String get(String path) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(server + path).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void loginSessionIsSharedWithTheWebViewAndTheNextCall() throws Exception {
        // This is checked before logging in, so the later match can only come from the login's
        // cookies.
        assertFalse(get("/api/v3/app/menu/left").contains("budi@example.com"));

        FormBody form = new FormBody.Builder().add("email", "budi@example.com").add("ordScrtNO", "rahasia123").build();
        // The response is closed unread, because only the cookies it sets matter.
        client.newCall(new Request.Builder().url(server + "/login.do").post(form).build()).execute().close();

        // The cookies are asked for under a page path other than the login's, so they must apply
        // across the site. getCookie returns null when none apply, and the next line would then
        // throw.
        String webCookies = CookieManager.getInstance().getCookie(server + "/myelevenia/getMyQuasalixMain.do");
        assertTrue(webCookies, webCookies.contains("JSESSIONID=") && webCookies.contains("TMALL_AUTH="));
        assertTrue(get("/api/v3/app/menu/left").contains("budi@example.com"));
    }
}
