/*
 * Runs one HTTP request per execute call on an AsyncTask and hands the parsed result to an
 * ApiListener on the UI thread. Subclasses supply the name, URL, method, body, Gson type and
 * response hook. execute first skips the network while a per-name timestamp in Preference is
 * younger than getIntervalCache; otherwise init lazily builds one OkHttpClient and header builder
 * that later calls reuse. sendWithGet or sendWithPost fill responseBytes (text mode) or
 * responseReader (streamed mode), and buildApiResponse parses them, saves the timestamp and calls
 * onResponse on the worker thread. The error, cached, errorMessage and apiResponse fields carry
 * state from the worker to onPostExecute, which picks the error, cached or response callback.
 */
package id.co.quasalix.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.WebSettings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import id.co.quasalix.R;
import id.co.quasalix.base.BaseHandler;
import id.co.quasalix.base.HandlerType;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.UserData;
import id.co.quasalix.cache.memberinfo.MemberInfo;
import id.co.quasalix.common.LogHelper;
import id.co.quasalix.util.ConvertUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each subclass describes one endpoint; one instance can be executed repeatedly and keeps its
 * client, header builder and params between runs.
 */
public abstract class BaseApi
{
	private static final String BASE_API = "BaseAPI";

	private static final String AUTH = "Authorization";

	/**
	 * Suffix added to getName() to form the Preference key holding the last successful fetch time
	 * in milliseconds, e.g. name "banner" gives key "banner_update".
	 */
	private static final String UPDATE = "_update";

	private static final String ELEVENIAPP = "11iapp";

	private static final String UTF_8 = "UTF-8";

	private static final String ERROR_MESSAGE = "Jaringan terputus, silahkan cek\\nkoneksi Anda dan coba lagi.";

	public static final MediaType JSON = MediaType.parse("application/json");

	/**
	 * A zero interval means execute never consults the stored timestamp, so every call goes to the
	 * network.
	 */
	public boolean isNoCache()
	{
		return getIntervalCache() == 0;
	}
	/**
	 * Reflects the reload flag of the most recent execute call.
	 */
	public boolean isReload()
	{
		return force;
	}

	/**
	 * The client is not built here; init runs on the first execute, so timeouts, user agent and
	 * custom headers are fixed at that point.
	 */
	public BaseApi(final Context context, ApiListener listener)
	{
		this.context = context;
		this.listener = listener;
		this.responseBytes = null;
		this.responseReader = null;
		this.params = new ConcurrentHashMap<>();
	}

	/**
	 * Holds the whole body as a String and is set only in text mode (isText); null in streamed
	 * mode.
	 */
	protected String responseBytes;
	/**
	 * Streamed body handed to Gson in streamed mode; doInBackground closes it and resets it to
	 * null after parsing.
	 */
	protected Reader responseReader;
	protected Context context;
	protected ApiListener listener;

	/**
	 * When true, both interval checks in execute are bypassed and the request always goes out.
	 */
	protected boolean force; // false

	private boolean error;
	/**
	 * Set true in onPreExecute and cleared only once a request is actually sent, so a cancelled
	 * run or a worker-side interval hit ends in apiListenerOnCached.
	 */
	private boolean cached;
	private String errorMessage;
	private ApiResponse apiResponse;
	/**
	 * Snapshot taken in execute so the worker and buildApiResponse compare against the same
	 * interval the caller-thread check used.
	 */
	private long intervalCache = 0;

	private OkHttpClient client;
	/**
	 * Shared by every request of this instance; the send methods remove a header before adding it
	 * so repeated runs do not stack duplicate values.
	 */
	protected Request.Builder builder;

	protected abstract String getName();
	/**
	 * Milliseconds, compared with the difference of two Date.getTime values; zero or negative
	 * disables caching.
	 */
	protected abstract long getIntervalCache(); //response cache
	protected abstract String getUrl();
	protected abstract ApiMethod getHttpMethod();
	protected abstract RequestBody getPostBody();
	protected abstract Type getGsonType();
	/**
	 * Called on the worker thread from buildApiResponse, and on the caller thread from readAsset,
	 * always before the listener callback.
	 */
	protected abstract void onResponse(BaseApi api, ApiResponse response);

	protected boolean canRetryOnConnectionFailure() {
		return true;
	}

	/**
	 * Seconds, passed to connectTimeout.
	 */
	protected int getConnectionTimeout() {
		return 5;
	}

	protected String getContentType() {
		return "application/x-www-form-urlencoded;charset=UTF-8;";
	}

	/**
	 * Builds the client and base headers; runs once per instance because execute calls it only
	 * while client is null.
	 */
	private void init()
	{
		int readWriteTimeout = 30;
		// A GET with no listener is a fire-and-forget background refresh, so its read and write
		// timeouts drop from 30 to 3 seconds.
		if (listener == null && getHttpMethod() == ApiMethod.GET) {
			//allow background non-existed response, time-out in 3 secs.
			readWriteTimeout = 3;
		}
		client = new OkHttpClient.Builder()
				.connectTimeout(getConnectionTimeout(), TimeUnit.SECONDS)
				.readTimeout(readWriteTimeout, TimeUnit.SECONDS)
				.writeTimeout(readWriteTimeout, TimeUnit.SECONDS)
				.cookieJar(new WebkitCookieManagerProxy())
				.retryOnConnectionFailure(canRetryOnConnectionFailure())
				.build();
		builder = new Request.Builder();

		String userAgent = "";
		// getDefaultUserAgent exists from API 17; older devices, or a failure here, start from an
		// empty agent string.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			try
			{
				userAgent = WebSettings.getDefaultUserAgent(context);
			}
			catch (Exception e)
			{
				userAgent = "";
			}
		}

		// append the app identification unless the default user agent already carries it
		if (!userAgent.contains(APP_NAME) || userAgent.endsWith(")") == false)
		{
			// Fallback used when context is null or the package lookup fails.
			String appVersion = "3.9.2";

			try
			{
				if (context != null)
				{
					PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					appVersion = pInfo.versionName;
				}
			}
			catch (PackageManager.NameNotFoundException e)
			{
			}

			// Fallback density used when display metrics are unavailable.
			String dpi = String.valueOf(480);
			if (context != null && context.getResources() != null && context.getResources().getDisplayMetrics() != null)
			{
				dpi = String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
			}

			// With the fallback values this appends " CP_QUASALIX (01; 3.9.2; playstore; 480)" to
			// the default agent.
			userAgent = String.format("%s %s (%s; %s; %s; %s)", userAgent, APP_NAME, APP_ID, appVersion, STORE_NAME, dpi);
			LogHelper.d("userAgent", userAgent);
		}

		try
		{
			// The whole agent, spaces and parentheses included, is URL-encoded so the header value
			// stays in the ASCII range OkHttp accepts; spaces become '+'.
			userAgent = URLEncoder.encode(userAgent, UTF_8);
		}
		catch (UnsupportedEncodingException e)
		{
		}

		// header replaces any existing User-Agent, while addHeader below appends values.
		builder.header("User-Agent", userAgent);
		builder.addHeader("Content-Encoding", UTF_8);
		builder.addHeader("Content-Type", getContentType());
		builder.addHeader("Cache-Control", "no-cache");

		// Headers added through addHeader after the first execute are not applied, because this
		// loop runs only inside init.
		if (headers != null)
		{
			for (Map.Entry<String, String> entry : headers.entrySet())
			{
				builder.addHeader(entry.getKey(), entry.getValue());
			}
		}
	}

	static public final String APP_NAME = "CP_QUASALIX";

	static public final String APP_ID = "01";

	static public final int WEB_ITEM_PER_PAGE = 10;

	static public final String STORE_NAME_PLAYSTORE = "playstore";

	/**
	 * Mutable so the store name can be changed before init reads it into the user agent.
	 */
	static public String STORE_NAME = STORE_NAME_PLAYSTORE;

	/**
	 * When true, the raw Gson result goes into apiResponse.json instead of being parsed as an
	 * ApiResponse, and no docs/stat validation is done.
	 */
	protected boolean isJSONApi()
	{
		return false;
	}

	/**
	 * When true, the body is read fully into responseBytes and a non-2xx status becomes an error;
	 * in streamed mode the status code is not examined.
	 */
	protected boolean isText()
	{
		return false;
	}

	protected boolean isCheckEmergency()
	{
		return true;
	}

	/**
	 * When true, the fetch timestamp is saved only while a member is logged in, so data fetched
	 * while logged out is not treated as fresh.
	 */
	protected boolean isSession()
	{
		return false;
	}
	
	protected boolean saveErrorLog()
	{
		return false;
	}
	
	/**
	 * Selects the validation branch that requires apiResponse.response instead of docs and stat.
	 */
	protected boolean isOldApi()
	{
		return false;
	}


////////////////Custom Authorization/////////////////////

	protected boolean isUsingBasicAuth() {
		return false;
	} //true when needed

	private String basicCredential;

	/**
	 * The credential is sent only when a subclass also returns true from isUsingBasicAuth.
	 */
	public void setBasicAuth(String user, String pass){
		this.basicCredential = Credentials.basic(user, pass);
	}

////////////////Cancel/////////////////////

	private boolean cancelled = false;

	/**
	 * Checked only at the start of doInBackground; a request already on the wire is not stopped. A
	 * cancelled run reports through apiListenerOnCached.
	 */
	public void cancel() {
		cancelled = true;
	}

	public void resume() {
		cancelled = false;
	}

	public void execute()
	{
		execute(false);
	}

	/**
	 * Order: permission check, caller-thread freshness check, lazy init, then the AsyncTask that
	 * sends, parses and reports.
	 */
	public void execute(final boolean reload)
	{
		force = reload;

		////////////////Permission Check/////////////////////

		if (context != null && (
				ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED ||
						ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED))
		{
			Toast.makeText(context, "Silahkan buka permisi koneksi internet Anda.", Toast.LENGTH_SHORT).show();
			return;
		}

		////////////////Cek Update Time/////////////////////

		long intervalCache = this.intervalCache = getIntervalCache();
		// This check runs on the caller thread, so a fresh cache answers synchronously without
		// starting a task.
		if (force == false && intervalCache > 0)
		{
			long now = new Date().getTime();
			String key = getName() + UPDATE;
			long last = Preference.getInstance(context).getLong(key);

			// Example: interval 60000, timestamp saved 30000 ms ago gives 30000 <= 60000, so the
			// cached path is taken; a stored value of 0 never counts as fresh.
			if (last > 0 && now - last <= intervalCache)
			{
				if (listener != null)
				{
					listener.apiListenerOnCached(this);
				}

				UserData data = AppData.getInstance(context).getUserData();
				// The emergency check still runs on a cache hit, using the stored server delta.
				checkEmergency(data);

				return;
			}
		}

		if (client == null)
		{
			init();
		}

		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected void onPreExecute()
			{
				error = false;
				cached = true;
				super.onPreExecute();
			}

			@Override
			protected Void doInBackground(Void... params)
			{
				if (cancelled == true)
				{
					LogHelper.d(BASE_API, getName() + " cancelled");
					return null;
				}

				long now = new Date().getTime();
				String key = getName() + UPDATE;

				// Checked again on the worker because the shared per-name timestamp may have been
				// written after the caller-thread check, e.g. by another instance with the same
				// name.
				if (force == false && intervalCache > 0 && context != null)
				{
					long last = Preference.getInstance(context).getLong(key);
					if (last > 0 && now - last <= intervalCache)
					{
						return null;
					}
				}

				cached = false;

				// Every method other than POST goes through sendWithGet.
				switch (getHttpMethod())
				{
					case POST:
						sendWithPost();
						break;

					default: //GET
						sendWithGet();
						break;
				}

				if (error == false && cached == false)
				{
					LogHelper.d(BASE_API, ConvertUtil.toString(responseBytes));

					// Exceptions from Gson or from a subclass's onResponse are logged and turned
					// into the error callback instead of crashing the worker.
					try {
						buildApiResponse();
					}catch (Exception e){
						AppData.getInstance(context).addErrorApiLog(e.getMessage() );
						error = true;
						errorMessage = e.getMessage();
						LogHelper.d(BASE_API, e.getMessage());
					}
				}

				// Closing the reader releases the OkHttp response body and its connection.
				if (responseReader != null)
				{
					try
					{
						responseReader.close();
					}
					catch (IOException e)
					{
					}
					responseReader = null;
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result)
			{
				// Runs on the UI thread; error takes priority over cached, and only a clean run
				// reaches callbackUIResponse.
				if (error){
					if (listener == null) {
						return;
					}
					listener.apiListenerOnError(BaseApi.this, errorMessage);
					return;
				}

				if (cached){
					if (listener == null)
						return;
					listener.apiListenerOnCached(BaseApi.this);
					return;
				}

				callbackUIResponse();
			}

		}.execute();
	}

	/**
	 * Sends the subclass body to getUrl(); params are not added to the URL here, so a POST carries
	 * only what getPostBody builds.
	 */
	protected void sendWithPost()
	{
		builder.removeHeader(ELEVENIAPP);
		builder.addHeader(ELEVENIAPP, "11IAPP_SECRET_PLACEHOLDER");

		builder.removeHeader("11iappdml");
		builder.addHeader("11iappdml", "11IAPPDML_SECRET_PLACEHOLDER");

		if(isUsingBasicAuth() && basicCredential != null){
			builder.removeHeader(AUTH);
			builder.addHeader(AUTH, basicCredential);
		}

		try
		{
			///////////////////Berjalan di Background/////////////////////

			LogHelper.v("BaseAPI: Post " , getUrl());
			// A null body or an invalid URL makes OkHttp throw IllegalArgumentException, handled
			// by the last catch below.
			Request request = builder.url(getUrl()).post(getPostBody()).build();
			Response response = client.newCall(request).execute();

			LogHelper.v("BaseAPI: Post" ,"Response");
			if (response == null )
			{
				errorMessage= "Terjadi kesalahan pada server kami. Silahkan dicoba kembali.";

				if (context != null && context.getResources() != null)
				{
					errorMessage = context.getResources().getString(R.string.error_api);
				}

				error = true;
				return;
			}

			if (response.body() == null)
			{
				errorMessage= "Terjadi kesalahan pada server kami. Silahkan dicoba kembali.";

				if (context != null && context.getResources() != null)
				{
					errorMessage = context.getResources().getString(R.string.error_api);
				}

				error = true;
				return;
			}

			ResponseBody body = response.body();

			if (isText())
			{
				// Text-mode POST bodies are trimmed before storage.
				responseBytes = body.string().trim();

				if (!response.isSuccessful())
				{
					AppData.getInstance(context).addErrorApiLog("error status " + response.code());
					errorMessage = context.getResources().getString(R.string.error_api);
					error = true;

					return;
				}
			}
			else
			{
				// The reader stays open here; buildApiResponse consumes it and doInBackground
				// closes it.
				responseReader = body.charStream();
			}
		}
		////////////////////Eksekusi GAGAL////////////////////////

		catch (InterruptedIOException e)
		{
			if (e != null)
			{
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()) + " (-1)");
			}
			errorMessage = null;

			if (context != null && context.getResources() != null)
			{
				errorMessage = context.getResources().getString(R.string.txt_disconnection);
			}
			else
			{
				errorMessage = ERROR_MESSAGE;
			}

			error = true;
		}
		catch (IOException e)
		{
			if (context != null && context.getResources() != null)
			{
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()) + " (-2)");
				errorMessage = context.getResources().getString(R.string.txt_disconnection);
			}
			else
			{
				errorMessage = ERROR_MESSAGE;
			}

			error = true;

		}
		catch (IllegalArgumentException e)
		{
			if (e != null) {
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()) + " (-3)");
			}
			errorMessage = context.getResources().getString(R.string.error_api);

			error = true;


		}
	}

	/**
	 * Keys are stored raw; for non-POST methods addParam stores values already URL-encoded, ready
	 * to be joined into a query string.
	 */
	protected Map<String, String> params;
	/**
	 * Created on the first addHeader call and read only by init.
	 */
	private Map<String, String> headers;

	public Map<String, String> getParams()
	{
		return this.params;
	}

	/**
	 * Without encoding the caller's map itself becomes params, so later changes to that map affect
	 * this request.
	 */
	public void setParams(Map<String, String> params)
	{
		setParams(params, false);
	}

	public void addHeader(String key, String val){

		if (this.headers == null){
			this.headers = new HashMap<>();
		}

		this.headers.put(key,val);
	}

	/**
	 * With encoding, entries are merged into the existing params one by one through addParam
	 * rather than replacing them.
	 */
	public void setParams(Map<String, String> params, boolean encode)
	{
		if (encode == false)
		{
			this.params = params;
		}
		else
		{
			Map<String, String> copy = new HashMap<String, String>(params);
			for (Map.Entry<String, String> entry : copy.entrySet())
			{
				String key = entry.getKey();
				String val = entry.getValue();
				addParam(key, val, true);
			}
		}
	}

	public void addParam(String key, String value)
	{
		addParam(key, value, true);
	}

	public void removeParam(String key)
	{
		if (this.params == null)
		{
			return;
		}

		this.params.remove(key);
	}

	/**
	 * Returns the value URL-decoded, e.g. a stored "a+b" comes back as "a b"; null when the key is
	 * absent.
	 */
	public String getParam(String key)
	{
		if (this.params != null && this.params.containsKey(key))
		{
			String val = this.params.get(key);
			try
			{
				val = URLDecoder.decode(val, UTF_8);
			}
			catch (UnsupportedEncodingException e)
			{
			}
			return val;
		}

		return null;
	}

	/**
	 * A null value is ignored, so an existing entry for the key stays; for POST the encode flag
	 * has no effect and values are kept raw.
	 */
	public void addParam(String key, String value, boolean encode)
	{

		if (value == null)
		{
			return;
		}

		if (encode == true && getHttpMethod() != ApiMethod.POST)
		{
			try
			{
				value = URLEncoder.encode(value, UTF_8);
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}

		params.put(key, value);
	}

	/**
	 * Unlike the instance version, this encodes whenever encode is true, whatever the HTTP method.
	 */
	public static void addParam(Map<String, String> map, String key, String value, boolean encode)
	{
		if (encode)
		{
			try
			{
				value = URLEncoder.encode(value, UTF_8);
			}
			catch (UnsupportedEncodingException e)
			{
			}
		}

		map.put(key, value);
	}

	// builds the URL with the parameters sorted by key
	public String getApiUrl()
	{
		// Keys are sorted so the same params always give the same URL, e.g. params {b=2, a=1} on
		// "x?y=0" give "x?y=0&a=1&b=2".
		String queryString = null;

		if (params != null && params.size() > 0)
		{
			int size = params.size();

			String array[] = new String[size];
			params.keySet().toArray(array);
			Arrays.sort(array);

			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < size; ++i) {
				String key = array[i];
				if (sb.length() > 0)
				{
					sb.append("&");
				}

				sb.append(key);
				sb.append("=");
				sb.append(params.get(key));
			}

			queryString = sb.toString();
		}

		String url = getUrl();

		if (queryString != null)
		{
			if (url.contains("?"))
			{
				url = String.format("%s&%s", getUrl(), queryString);
			}
			else
			{
				url = String.format("%s?%s", getUrl(), queryString);
			}
		}

		return url;
	}

////////////////GET/////////////////////

	private String fullUrl;

	protected String getFullUrl()
	{
		return fullUrl;
	}

	/**
	 * Milliseconds timestamp written by buildApiResponse after the last successful fetch under
	 * this name.
	 */
	public long getLastUpdate()
	{
		String key = getName() + UPDATE;

		return Preference.getInstance(context).getLong(key);
	}

	/**
	 * Joins params in the map's own iteration order without sorting, unlike getApiUrl; values are
	 * used as addParam stored them.
	 */
	protected void sendWithGet()
	{
		builder.removeHeader(ELEVENIAPP);
		builder.addHeader(ELEVENIAPP, "11IAPP_SECRET_PLACEHOLDER");

		if(isUsingBasicAuth() && basicCredential != null){
			builder.removeHeader(AUTH);
			builder.addHeader(AUTH, basicCredential);
		}

		///////////////////////Query String/////////////////
		String query = null;
		if (params != null && params.size() > 0)
		{
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet())
			{
				if (sb.length() > 0)
				{
					sb.append("&");
				}

				sb.append(entry.getKey());
				sb.append("=");
				sb.append(entry.getValue());
			}

			query = sb.toString();
		}

		String url = getUrl();

		if (query != null)
		{
			if (url.contains("?"))
			{
				url = String.format("%s&%s", getUrl(), query);
			}
			else
			{
				url = String.format("%s?%s", getUrl(), query);
			}
		}

		if (url == null)
		{
			return;
		}

		LogHelper.v(BASE_API + " GET ", url + ((listener == null) ? " background" : " foreground"));

		// url replaces any URL left on the shared builder by an earlier run.
		Request request = builder.url(url).build();

		try
		{
			///////////////////Berjalan di Background/////////////////////

			Response response = client.newCall(request).execute();

			LogHelper.v(BASE_API + " GET", "Response");

			if (response == null)
			{
				AppData.getInstance(context).addErrorApiLog("empty response");
				errorMessage = context.getResources().getString(R.string.error_api);
				error = true;

				return;
			}

			if (response.body() == null)
			{
				AppData.getInstance(context).addErrorApiLog("empty body response");
				errorMessage = context.getResources().getString(R.string.error_api);
				error = true;

				return;
			}

			ResponseBody body = response.body();

			if (isText())
			{
				responseBytes = body.string();

				if (!response.isSuccessful())
				{
					AppData.getInstance(context).addErrorApiLog("error status " + response.code());
					errorMessage = context.getResources().getString(R.string.error_api);
					error = true;

					return;
				}
			}
			else
			{
				responseReader = body.charStream();
			}
		}
		////////////////////Eksekusi GAGAL////////////////////////

		catch (InterruptedIOException | SecurityException e) {
			if (e != null) {
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()));
				AppData.getInstance(context).addErrorApiLog("error 1"+ ConvertUtil.toString(e.getMessage()));
			}
			errorMessage = null;

			if (context != null && context.getResources() != null) {
				errorMessage = context.getResources().getString(R.string.txt_disconnection);
			} else {
				errorMessage = ERROR_MESSAGE;
			}

			error = true;
		}

		catch (IOException e)
		{
			if (e != null) {
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()));
				AppData.getInstance(context).addErrorApiLog("error 2"+ ConvertUtil.toString(e.getMessage()));
			}

			if (context != null && context.getResources() != null){
				errorMessage = context.getResources().getString(R.string.txt_disconnection);
			} else {
				errorMessage = ERROR_MESSAGE;
			}

			error = true;
		}

		catch (OutOfMemoryError e)
		{
			if (e != null) {
				LogHelper.d(BASE_API, ConvertUtil.toString(e.getMessage()));
				AppData.getInstance(context).addErrorApiLog("error 3"+ ConvertUtil.toString(e.getMessage()));
			}

			errorMessage = context.getResources().getString(R.string.txt_disconnection);

			error = true;
		}
	}

	/**
	 * Handles three modes: text, raw JSON (isJSONApi) and ApiResponse objects validated by the old
	 * or new rules; each success saves the timestamp and calls onResponse.
	 */
	private void buildApiResponse()
	{

		if (isText())
		{
			// Text mode saves the timestamp whenever a name exists, even when the interval is
			// zero.
			if (getName() != null)
			{
				String key = getName() + UPDATE;
				Preference.getInstance(context).put(key, new Date().getTime());
			}

			apiResponse = new ApiResponse();

			// Removes the two marker strings so content wrapped in them reaches onResponse without
			// them.
			responseBytes = responseBytes.replace("<!-\u2014android", "");
			responseBytes = responseBytes.replace("android-\u2014>", "");

			apiResponse.json = responseBytes;
			onResponse(BaseApi.this, apiResponse);
			return;
		}
		else
		{
			// Returning without a response leaves apiResponse null, which callbackUIResponse
			// reports as error_api.
			if (getGsonType() == null)
			{
				return;
			}

			if (isJSONApi())
			{
				apiResponse = new ApiResponse();

				Gson gson = new Gson();
				apiResponse.json = gson.fromJson(responseReader, getGsonType());

				if (intervalCache > 0)
				{
					boolean savable = true;

					if (isSession())
					{
						MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
						savable = (memberInfo != null && memberInfo.isLogged());
					}

					if (savable)
					{
						String key = getName() + UPDATE;
						Preference.getInstance(context).put(key, new Date().getTime());
					}
				}

				onResponse(BaseApi.this, apiResponse);
			}
			else
			{
				/////////////API Object/////////////////////

				try
				{
					Gson gson = new Gson();
					apiResponse = gson.fromJson(responseReader, getGsonType());
				}
				catch (OutOfMemoryError e)
				{
					error = true;
					errorMessage = "Terjadi kesalahan";
					return;
				}

				// Old-style responses are valid when the response field is present; stat is not
				// checked.
				if(isOldApi())
				{
					if(apiResponse == null || apiResponse.response == null)
					{
						error = true;
						errorMessage = context.getResources().getString(R.string.error_api);
						return;
					}

					if (intervalCache > 0)
					{
						boolean savable = true;

						if (isSession())
						{
							MemberInfo memberInfo = AppData.getInstance(context).getMemberInfo();
							savable = (memberInfo != null && memberInfo.isLogged());
						}

						if (savable)
						{
							String key = getName() + UPDATE;
							Preference.getInstance(context).put(key, new Date().getTime());
						}
					}

					onResponse(BaseApi.this, apiResponse);
				}
				else
				{
					if(apiResponse == null || apiResponse.docs == null)
					{
						error = true;
						errorMessage = context.getResources().getString(R.string.error_api);
						return;
					}

					// Any stat other than 1 is a server-side failure, and the server's msg becomes
					// the error text shown to the listener.
					if(apiResponse.stat != 1)
					{
						error = true;
						errorMessage = apiResponse.msg;
						return;
					}

					if (intervalCache > 0)
					{

						String key = getName() + UPDATE;
						Preference.getInstance(context).put(key, new Date().getTime());
					}

					onResponse(BaseApi.this, apiResponse);
				}
			}
		}
	}

	public ApiResponse getResponse()
	{
		return apiResponse;
	}

	/**
	 * Runs on the UI thread; after a successful callback it stores the server's emergency delta
	 * and may ask MainActivity to run the emergency check.
	 */
	protected void callbackUIResponse()
	{
		if (listener == null)
		{
			return;
		}

		if (apiResponse == null)
		{
			errorMessage = context.getResources().getString(R.string.error_api);
			error = true;
			listener.apiListenerOnError(BaseApi.this, errorMessage);
			return;
		}

		// Catches an error set after parsing, e.g. by a subclass's onResponse.
		if (error == true && errorMessage != null)
		{
			listener.apiListenerOnError(BaseApi.this, errorMessage);
			return;
		}

		listener.apiListenerOnResponse(BaseApi.this, apiResponse);

		////////////////////////////////////////////////////
		// check for emergency
		////////////////////////////////////////////////////

		if (isCheckEmergency() == false)
		{
			return;
		}

		UserData data = AppData.getInstance(context).getUserData();

		if (data == null)
		{
			data = new UserData();
		}

		// A fresh UserData is created when none is stored, so the delta from this response is
		// always persisted.
		data.serverEmergencyDelta = apiResponse.emerg;
		AppData.getInstance(context).setUserData(data);
		checkEmergency(data);
	}

	/**
	 * Example: appEmergencyDelta 2 and serverEmergencyDelta 3 gives 2 < 3, so CHECK_EMERGENCY is
	 * sent; nothing happens unless context is a MainActivity with a handler.
	 */
	private void checkEmergency(UserData data)
	{
		if (data == null || data.appEmergencyDelta < data.serverEmergencyDelta)
		{
			if (context instanceof MainActivity)
			{
				BaseHandler handler = ((MainActivity) context).handler;
				if (handler == null)
				{
					return;
				}

				handler.sendEmptyMessage(HandlerType.CHECK_EMERGENCY.ordinal());
			}
		}
	}

	private Reader getAssetReader(AssetManager am, String path)
	{
		Reader reader = null;

		try
		{
			try(InputStream is = am.open(path))
			{
				reader = new BufferedReader(new InputStreamReader(is));
			}
		}
		catch (Exception e)
		{
		}

		return reader;
	}

	/**
	 * Any failure, including a missing asset, yields null.
	 */
	private String getAssetContent(AssetManager am, String path)
	{
		String content = null;

		try
		{
			try(InputStream is = am.open(path))
			{
				byte[] bytes = new byte[is.available()];
				is.read(bytes);
				is.close();
				content = new String(bytes, UTF_8);
			}
		}
		catch (Exception e)
		{

		}

		return content;
	}

	/**
	 * Runs synchronously on the caller thread with no timestamp saved; msg is set to "asset" so
	 * handlers can tell this result from a network one.
	 */
	public void readAsset(String path)
	{
		LogHelper.d(BASE_API, "read asset: " + path);

		AssetManager am = context.getAssets();

		String content = getAssetContent(am, path);
		if (content == null)
		{
			if (listener != null)
				listener.apiListenerOnError(this, context.getResources().getString(R.string.error_api));
		}
		else
		{
			Gson gson = new Gson();

			ApiResponse response = gson.fromJson(content, getGsonType());
			response.msg = "asset";

			onResponse(this, response);

			if (listener != null)
				listener.apiListenerOnResponse(this, response);
		}
	}

	////////////Preference Clear/////////////////////

	public void clearCache()
	{
		// Deleting the timestamp makes the next execute go to the network even inside the
		// interval.
		String key = getName() + UPDATE;
		Preference.getInstance(context).delete(key);
	}

	/**
	 * True when any timestamp is stored for the name, whatever its age.
	 */
	public static boolean cached(Context context, String api)
	{
		return Preference.getInstance(context).contain(api + UPDATE);
	}

	public static void clearCache(Context context, String api)
	{
		String key = api + UPDATE;
		Preference.getInstance(context).delete(key);
	}

}//#END#
