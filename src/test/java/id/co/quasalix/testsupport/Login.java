package id.co.quasalix.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Session;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.login.LoginQuasalixApi;
import id.co.quasalix.login.MemberInfoApi;

/**
 * Logs a member in through the app's own login, as LoginFragment does on a successful login:
 * LoginQuasalixApi posts the form (its answer's session cookies go to the app's cookie store, so
 * later API calls and web pages carry the member's session), the session remembers the email, the
 * cache times are cleared and MemberInfoApi stores the member, so MemberInfo.isLogged() holds.
 * It grants the app INTERNET and ACCESS_NETWORK_STATE first (see as()).
 * Start the backend first (Backend.url(); Backend.reset() in @Before when a test changes state).
 */
public final class Login {

    private Login() {
    }

    /** Logs in as that member; fails the test when the server refuses the login. */
    public static void as(String email, String password) {
        Backend.url();
        Context context = RuntimeEnvironment.getApplication();
        // Android grants the manifest's normal permissions at install; without them BaseApi sends nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        Object[] body = new Object[1];
        LoginQuasalixApi api = new LoginQuasalixApi(context, listener(body));
        api.setEmail(email);
        api.setPassword(password);
        api.setReturnUrl("");
        api.execute();
        String page = String.valueOf(await(body));
        if (!page.contains("errorCode=0")) throw new AssertionError("login refused: " + page);

        Session session = AppData.getInstance(context).getSession();
        if (session == null) session = new Session();
        session.email = email;
        AppData.getInstance(context).setSession(session);
        AppData.getInstance(context).clearCacheTime();
        Object[] info = new Object[1];
        new MemberInfoApi(context, listener(info)).execute(true);
        await(info);
        MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
        if (memberInfo == null || !memberInfo.isLogged()) throw new AssertionError("no member info after login");
    }

    private static ApiListener listener(Object[] result) {
        return new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                result[0] = new AssertionError("API error: " + errorMessage);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                result[0] = "cached";
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                result[0] = response.json != null ? response.json : "ok";
            }
        };
    }

    /** Runs the main looper until the request answered (Calls.waitFor). */
    private static Object await(Object[] result) {
        Calls.waitFor(() -> result[0] != null, "the server's answer");
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
        return result[0];
    }
}
