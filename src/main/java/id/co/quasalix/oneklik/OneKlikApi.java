/*
 * Builds the POST request that fetches a OneKlik access token. The constructor sets a Basic
 * authorization header from the client id and secret, and a client-credentials grant parameter.
 * The base class then sends the request to API_HOST and parses the JSON reply into a TokenResponse
 * via getGsonType. The key, secret and merchant id constants are not sent here; the activities
 * pass them to the widget.
 */
package id.co.quasalix.oneklik;

import android.content.Context;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.api.PostApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Locale;

public class OneKlikApi extends PostApi {
	// The quasalix.server setting (see APIResManager) points the payment host at another server too.
	public static String API_HOST = System.getProperty("quasalix.server", "https://pay.store.example") + "/BCA/oneklik/token.do";

	/**
	 * Passed to both widget constructors, so it selects the widget environment for registration
	 * and limit changes alike.
	 */
	public static String ENVIRONMENT = "PRODUCTION";

	public final static String CLIENT_ID = "YOUR_CLIENT_ID";
	public final static String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	public final static String API_KEY = "YOUR_API_KEY";
	public final static String API_SECRET = "YOUR_API_SECRET";

	public final static String MERCHANT_ID = "YOUR_MERCHANT_ID";

	public OneKlikApi(Context context, ApiListener listener) {
		super(context, listener);
		// Basic auth header built from the client credentials
		String token = String.format(Locale.getDefault(), "%s:%s", CLIENT_ID, CLIENT_SECRET);
		byte[] data;
		try {
			data = token.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always available on Android, so this fallback to the platform charset only
			// satisfies the checked exception.
			data = token.getBytes();
		}
		// NO_WRAP keeps the encoded text on one line; a line break inside a header value would
		// corrupt the header.
		String base64 = Base64.encodeToString(data , Base64.NO_WRAP);
		addHeader("X-BCA-Authorization", "Basic " + base64);
		addParam("grant_type", "client_credentials");
	}

	@Override
	protected String getUrl() {
		return API_HOST;
	}

	@Override
	protected String getName() {
		return null;
	}

	@Override
	protected long getIntervalCache() {
		return 0;
	}
	@Override
	protected Type getGsonType() {
		// The anonymous subclass keeps the generic type at runtime, so the parsed reply can later
		// be cast to TokenResponse.
		return new TypeToken<TokenResponse>() {}.getType();
	}

	@Override
	protected boolean isJSONApi() {
		return true;
	}

	@Override
	protected void onResponse(BaseApi apiBase, ApiResponse apiResponse) {

	}
}
