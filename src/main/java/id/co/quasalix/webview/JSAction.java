/*
 * Dispatches named actions sent from web page script to native behaviour of the hosting activity.
 * execute matches the key without regard to case, and then starts another screen, changes the
 * WebViewActivity toolbar, title and menu, shows an autocomplete dialog, shares through a social
 * SDK or records an analytics event. Most UI work is posted onto the WebView's handler, so it runs
 * on the main thread, often after a short delay. The autocomplete paths keep the request JSON in
 * jsParam, and onSelectedItem later sends it back with the chosen item to the page's clientAction
 * function through a javascript: URL.
 */
package id.co.quasalix.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusShare;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.MainActivity;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.common.util.CUtil;
import id.co.quasalix.common.util.HGoogleAnalyticWrapperSingleton;
import id.co.quasalix.mainpage.MainPageActivity;
import id.co.quasalix.mainpage.MainTabType;
import id.co.quasalix.maps.gojek.GojekMapsActivity;
import id.co.quasalix.maps.gojek.LatLng;
import id.co.quasalix.oneklik.OneKlikRegistrationActivity;
import id.co.quasalix.oneklik.OneKlikUpdateLimitActivity;
import id.co.quasalix.oneklik.UpdateLimit;
import id.co.quasalix.review.orderreview.OrderReviewActivity;
import id.co.quasalix.review.productconfirmation.ProductConfirmationActivity;
import id.co.quasalix.review.productreview.ProductReviewActivity;
import id.co.quasalix.sns.Sns;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.view.dialog.AutoCompleteDialog;
import id.co.quasalix.view.dialog.AutoCompleteGroupDialog;
import id.co.quasalix.view.dialog.CommonDialogInterface;
import id.co.quasalix.webview.cache.WebProperty;
import id.co.quasalix.zendesk.ZendeskChatActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Implements CommonDialogInterface so the autocomplete dialogs it creates report their selections
 * back to onSelectedItem.
 */
public class JSAction implements CommonDialogInterface {
    /**
     * Created together on the first facebook share and reused afterwards; callbackManager is
     * exposed through getFacebookCallback so the host can pass activity results to it.
     */
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private Activity activity;
    private WebView webView;
    private AutoCompleteDialog dlgAutoComplete;
    /**
     * Declared as AutoCompleteDialog but holds an AutoCompleteGroupDialog; onSelectedItem compares
     * its getDialog() with the reporting dialog to tell the two dialog kinds apart.
     */
    private AutoCompleteDialog dlgAutoCompleteGroup;
    /**
     * Type and preselected text the current dlgAutoComplete was built with; showDialogAutoComplete
     * rebuilds the dialog when either of them differs.
     */
    private int dlgAutoCompleteType;
    private String dlgAutoCompleteSelectedText;
    /**
     * Raw JSON of the most recently shown autocomplete request; onSelectedItem echoes it back to
     * the page without its data list.
     */
    private String jsParam = "";

    /**
     * The activity is the target for started screens and dialogs; the WebView supplies the handler
     * used for posting and receives the selection reply.
     */
    public JSAction(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * jsonData is the raw string from the page, and its meaning depends on the key: a JSON object,
     * a plain word such as open, or a count. Many branches return at once, while close, back,
     * combineDlv and webProperty only schedule work.
     */
    public void execute(String key, final String jsonData) {
        if ("oneKlikEditLimit".equalsIgnoreCase(key)) {
            UpdateLimit data = new Gson().fromJson(jsonData, new TypeToken<UpdateLimit>() {}.getType());
            // Null data or an empty xcoid shows an alert instead of opening the limit screen.
            if (data == null || data.xcoid == null || data.xcoid.length() == 0) {
                SimpleAlertDialog.show(activity, "One Klik", "Invalid Parameter");
                return;
            }

            // Opened after 100 ms on the WebView's handler, so the launch happens on the main
            // thread.
            webView.postDelayed(() -> OneKlikUpdateLimitActivity.open(activity, data.xcoid), 100);
            return;
        }
        if ("oneKlikRegistration".equalsIgnoreCase(key)) {
            OneKlikRegistrationActivity.open(activity);
            return;
        }

        if (key.equalsIgnoreCase("liveChat")) {
            ZendeskChatActivity.startActivity(activity);
            return;
        }

        if (key.equalsIgnoreCase("openMap")) {

            if (activity instanceof Activity) {
                webView.postDelayed(() -> {
                    // Parsed inside the delayed task; the four coordinates go straight to the map
                    // screen.
                    LatLng data = new Gson().fromJson(jsonData, new TypeToken<LatLng>() {}.getType());
                    GojekMapsActivity.open(activity, data.buyerLat, data.buyerLng, data.sellerLat, data.sellerLng);
                }, 100);
            }
            return;
        }

        if (key.equalsIgnoreCase("close") && activity instanceof Activity) {
            webView.postDelayed(() -> activity.finish(), 100);
        }

        if (key.equalsIgnoreCase("back") && activity instanceof WebViewActivity) {
            webView.postDelayed(() -> activity.onBackPressed(), 100);
        }

        if (key.equalsIgnoreCase("combineDlv") && activity instanceof WebViewActivity) {
            WebViewActivity activity1 = (WebViewActivity) activity;
            webView.postDelayed(() -> {
                // jsonData is a plain word here: open hides the toolbar, close calls
                // showHideToolbar, and any other value does nothing.
                if ("open".equalsIgnoreCase(jsonData)) {
                    activity1.hideToolbar();
                } else if ("close".equalsIgnoreCase(jsonData)) {
                    activity1.showHideToolbar();
                }
            }, 400);
        }

        if (key.equalsIgnoreCase("webProperty") && activity instanceof WebViewActivity) {
            WebViewActivity activity1 = (WebViewActivity) activity;
            // Parsed on the calling thread, while the title and menu changes are posted with a 10
            // ms delay.
            WebProperty webProperty = new Gson().fromJson(jsonData, new TypeToken<WebProperty>() {}.getType());
            if (webProperty != null) {
                webView.postDelayed(() -> {
                    if (activity1.getGNBView() != null) {
                        // The title is trimmed and, when longer than one character, its first
                        // letter is upper-cased, so "promo page" becomes "Promo page". A single
                        // character stays as it is, and an empty title leaves the bar, app
                        // indexing and screen tracking untouched.
                        String title = ConvertUtil.toString(webProperty.title).trim();
                        if (title.length() > 0) {
                            if (title.length() > 1) {
                                title = title.substring(0, 1).toUpperCase() + title.substring(1);
                            }
                            activity1.getGNBView().setTitle(title);
                            activity1.sendAppIndexing(title, activity1.getUrlLoaded());
                            HGoogleAnalyticWrapperSingleton.getInstance(activity).startActivity(title);
                        }
                    }
                    // Menu visibility is applied even when the title is empty or the GNB view is
                    // absent, and invalidateOptionsMenu makes the new flag take effect.
                    activity1.setIsShowMenu(webProperty.showMenu);
                    activity1.invalidateOptionsMenu();
                }, 10);
                // The hidden GNB state is marked immediately, while the toolbar itself is hidden
                // 400 ms later.
                if (!webProperty.showGNB) {
                    activity1.setHideGnb();
                    webView.postDelayed(() -> activity1.hideToolbar(false), 400);
                }
            }
        }

        if (key.equalsIgnoreCase("sns")) {
            // The Sns object is created on the main thread and handles jsonData itself.
            webView.post(() -> new Sns(activity, jsonData));
            return;
        }

        if (key.equalsIgnoreCase("home")) {
            goHome(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("share")) {
            goShare();
            return;
        }
        if (key.equalsIgnoreCase("google")) {
            gplus(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("twitter")) {
            twitter(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("facebook")) {
            facebook(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("showImage")) {
            showImage(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("updateCart")) {
            updateCart(jsonData);
            return;
        }
        if (key.equalsIgnoreCase("showKeyboard")) {
            showKeyboard();
            return;
        }
        if (key.equalsIgnoreCase("autoComplete")) {
            showDialogAutoComplete(jsonData);
            return;
        }

        if (key.equalsIgnoreCase("autoCompleteGroup")) {
            showDialogAutoCompleteGroup(jsonData);
            return;
        }

        if (key.equalsIgnoreCase("appsflyer")) {
            appsflyer(jsonData);
            return;
        }

        if (key.equalsIgnoreCase("ulasanPembelian")) {
            OrderReviewActivity.show(activity, jsonData);
            return;
        }

        if (key.equalsIgnoreCase("ulasanProduk")) {
            ProductReviewActivity.show(activity, jsonData, false);
            return;
        }

        if (key.equalsIgnoreCase("ubahUlasanProduk")) {
            ProductReviewActivity.show(activity, jsonData, true);
            return;
        }

        if (key.equalsIgnoreCase("penerimaanProduk")) {
            ProductConfirmationActivity.show(activity, jsonData);
            return;
        }

        if (key.equalsIgnoreCase("post")) {
            // Both the url and param keys must be present or nothing opens. param is URL-decoded
            // before being passed to WebViewActivity.open, so a%3D1 becomes a=1, and if decoding
            // fails the raw value is kept.
            Map data = (Map) JSONValue.parse(jsonData);
            if (false == data.containsKey("url")) {
                return;
            }
            if (false == data.containsKey("param")) {
                return;
            }
            String url = CUtil.convertToString(data.get("url"));
            String param = CUtil.convertToString(data.get("param"));
            try {
                param = URLDecoder.decode(param, "UTF-8");
            } catch (UnsupportedEncodingException ue) {
            }
            WebViewActivity.open(activity, url, "", param);
        }
    }

    /**
     * Reads the current URL and title on the WebView's thread and offers them to a text/plain
     * chooser. An empty URL shows an alert instead, and a missing handler gives a toast.
     */
    private void goShare() {
        webView.post(() -> {
            if (webView == null)
                return;
            String url = CUtil.convertToString(webView.getUrl());
            if (url.length() == 0) {
                SimpleAlertDialog.show(activity, R.string.app_name, R.string.webpage_empty);
                return;
            }
            String title = CUtil.convertToString(webView.getTitle());
            try {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, title);
                i.putExtra(Intent.EXTRA_TEXT, url);
                activity.startActivity(Intent.createChooser(i, activity.getString(R.string.share_webpage)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Gagal share " + url + " .", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Expects {"event": name, "params": map}. An empty event name skips tracking, and any
     * exception, such as malformed JSON or params that is not a map, is dropped silently.
     */
    private void appsflyer(String jsonData) {
        try {
            Map data = (Map) JSONValue.parse(jsonData);
            String event = CUtil.convertToString(data.get("event"));
            if (event.length() == 0)
                return;
            Map params = (Map) data.get("params");
            AppsFlyerLib.getInstance().trackEvent(activity, event, params);
        } catch (Exception e) {
        }
    }

    private void showDialogAutoCompleteGroup(String jsonData) {
        // Skipped when the activity is finishing or, on API 17 and above where isDestroyed exists,
        // destroyed, so no dialog is attached to a dead window.
        if (activity.isFinishing())
            return;
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())
            return;

        jsParam = jsonData;
        Map data = (Map) JSONValue.parse(jsonData);
        if (jsonData == null)
            return;
        if (jsonData.length() <= 0)
            return;
        String title = CUtil.convertToString(data.get("title"));

        // The group dialog is created once, with the first request's title, and reused; later
        // titles reach it only through show.
        if (dlgAutoCompleteGroup == null) {
            dlgAutoCompleteGroup = new AutoCompleteGroupDialog(activity, title, "", 2, this);
        }
        List<Map> list = (List<Map>) data.get("data");
        List<String> listDlg = new LinkedList<String>();
        // Flattens groups into JSON strings. Each group adds a header row with group "1", whose
        // code is empty when absent, and then one row with group "0" for each entry in results.
        // For example, one group "A" with two results yields three rows.
        for (int i = 0; i < list.size(); i++) {
            Map map = list.get(i);
            String groupNm = CUtil.convertToString(map.get("groupnm"));
            if (map.containsKey("code")) {
                // Values go through JSONValue.escape so quotes or backslashes in names cannot
                // break the hand-built JSON.
                listDlg.add("{\"group\":\"1\",\"name\": \"" + JSONValue.escape(groupNm) + "\",\"code\":\""
                        + JSONValue.escape(CUtil.convertToString(map.get("code"))) + "\"}");
            } else {
                listDlg.add("{\"group\":\"1\",\"name\": \"" + JSONValue.escape(groupNm) + "\",\"code\":\"" + "" + "\"}");
            }

            List<Map> listChild = (List<Map>) map.get("results");
            for (int j = 0; j < listChild.size(); j++) {
                Map mapChild = listChild.get(j);
                listDlg.add("{\"group\":\"0\",\"name\": \"" + JSONValue.escape(CUtil.convertToString(mapChild.get("name")))
                        + "\",\"code\":\"" + JSONValue.escape(CUtil.convertToString(mapChild.get("code"))) + "\"}");
            }
        }

        dlgAutoCompleteGroup.show(listDlg, title);

    }

    /**
     * Expects title and a data list of strings, with optional val for the preselected text and
     * search for the dialog type. The type defaults to 2, which is also used when search is not an
     * integer.
     */
    private void showDialogAutoComplete(String jsonData) {
        if (activity.isFinishing())
            return;
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())
            return;
        jsParam = jsonData;
        Map data = (Map) JSONValue.parse(jsonData);
        if (jsonData == null)
            return;
        if (jsonData.length() <= 0)
            return;

        String selectedText = "";
        if (data.containsKey("val")) {
            selectedText = data.get("val").toString();
        }
        int autoCompleteType = 2;
        if (data.containsKey("search")) {
            try {
                autoCompleteType = Integer.parseInt(data.get("search").toString());
            } catch (NumberFormatException e) {
                autoCompleteType = 2;
            }
        }

        // Rebuilt when no dialog exists or when the type or preselected text changed since it was
        // built; otherwise the existing dialog shows the new list. For example, a request with
        // search 1 after one without a search key rebuilds, since 1 differs from 2.
        if (dlgAutoComplete == null || dlgAutoCompleteType != autoCompleteType
                || !selectedText.equals(dlgAutoCompleteSelectedText)) {
            dlgAutoComplete = new AutoCompleteDialog(activity, data.get("title").toString(), selectedText, autoCompleteType,
                    this);
            dlgAutoCompleteType = autoCompleteType;
            dlgAutoCompleteSelectedText = selectedText;
        }
        List<String> list = (List<String>) data.get("data");
        dlgAutoComplete.show(list, data.get("title").toString());
    }

    /**
     * Toggles the soft keyboard with SHOW_IMPLICIT after 100 ms; being a toggle, a second call can
     * hide a keyboard that is already showing.
     */
    private void showKeyboard() {
        if (webView == null)
            return;
        webView.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }, 100);
    }

    /**
     * The string is the new cart count, converted with ConvertUtil.toInt; hosts other than
     * MainActivity ignore it, and the count is set on the UI thread.
     */
    private void updateCart(final String count) {
        if (!(activity instanceof MainActivity))
            return;
        activity.runOnUiThread(() -> ((MainActivity) activity).setCartCount(ConvertUtil.toInt(count)));
    }

    /**
     * Null until the first facebook share; the host activity passes its results here so the share
     * callbacks fire.
     */
    public CallbackManager getFacebookCallback() {
        return callbackManager;
    }

    /**
     * Expects tab and an optional message, and does nothing without tab. A tab number that
     * MainTabType.get maps to NONE falls back to tab 0, and the message is handed to
     * openWithAlert.
     */
    private void goHome(String jsonData) {
        Map data = (Map) JSONValue.parse(jsonData);
        if (false == data.containsKey("tab"))
            return;
        try {
            int tab = ConvertUtil.toInt(data.get("tab"));
            String message = CUtil.convertToString(data.get("message"));

            if (MainTabType.NONE == MainTabType.get(tab)) {
                tab = 0;
            }

            MainPageActivity.openWithAlert(activity, MainTabType.get(tab), message);
        } catch (NumberFormatException e) {
            return;
        }
    }

    /**
     * Only checks Google Play services; when they are unavailable, the error dialog for the
     * returned code is shown with request code 0.
     */
    private void gplus(String jsonData) {
        // Check that Google Play services is available
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode == ConnectionResult.SUCCESS) {
            return;
        } else {
            GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 0).show();
        }
    }

    /**
     * Text is URL-decoded first and left as it is if that fails. The stream's MIME type comes from
     * the content resolver, falling back to text/plain, which is also used when there is no file.
     */
    private void composeGplus(String text, String url, File file) {
        try {
            text = URLDecoder.decode(text, "UTF-8");
        } catch (Exception ex) {
        }

        try {
            PlusShare.Builder share = new PlusShare.Builder(activity);
            share.setText(text);
            share.setContentUrl(Uri.parse(url));
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                share.addStream(uri);
                String type = activity.getContentResolver().getType(uri);
                if (type != null) {
                    share.setType(type);
                } else {
                    share.setType("text/plain");
                }
            } else {
                share.setType("text/plain");
            }
            Intent intent = share.getIntent();
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException e) {

            try {
                url = url.replace("http://verify-m", "http://www");
                url = url.replace("http://m", "http://www");
                url = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/share?url=" + url)));
        }
    }

    private void twitter(String jsonData) {
    }

    public void twitterCallback(Intent data) {
    }

    /**
     * The decoded text gets a trailing newline and the URL is attached separately. An invalid URL
     * ends the method without starting anything, and a result returns under request code 3521.
     */
    private void composeTweet(String text, String url, File file) {
        try {
            text = URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }
        try {
            TweetComposer.Builder builder = new TweetComposer.Builder(activity)
                    .text(text + "\n")
                    .url(new URL(url));
            if (file != null) {
                builder.image(Uri.fromFile(file));
            }
            Intent intentTwitter = builder.createIntent();
            activity.startActivityForResult(intentTwitter, 3521);
        } catch (MalformedURLException m) {

        }
    }

    /**
     * Expects prdName and prdDesc, both URL-decoded, plus prdUrl and prdImg. The dialog and its
     * callback are set up once and reused, so later calls only build new content.
     */
    private void facebook(String jsonData) {
        Map data = (Map) JSONValue.parse(jsonData);

        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity);

            callbackManager = CallbackManager.Factory.create();

            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    // A success is announced only when the result carries a post ID.
                    if (result.getPostId() != null) {
                        SimpleAlertDialog.show(activity, R.string.facebook_share, R.string.facebook_share_succes);
                    }
                }

                @Override
                public void onError(FacebookException exception) {
                    String message = exception.getMessage();
                    // Errors without a message are not shown.
                    if (message == null) {
                        return;
                    }
                    final String messageTitle = activity.getResources().getString(R.string.facebook_share);
                    SimpleAlertDialog.show(activity, messageTitle, message);
                }

                @Override
                public void onCancel() {
                }

            });
        }
        String productName = CUtil.convertToString(data.get("prdName"));
        String productDesc = CUtil.convertToString(data.get("prdDesc"));

        try {
            productName = URLDecoder.decode(productName, "UTF-8");
            productDesc = URLDecoder.decode(productDesc, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
        }

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(productName)
                .setContentDescription(productDesc)
                .setContentUrl(Uri.parse(CUtil.convertToString(data.get("prdUrl"))))
                .setImageUrl(Uri.parse(CUtil.convertToString(data.get("prdImg"))))
                .build();

        shareDialog.show(content);
    }

    /**
     * img is passed unchanged as the data extra. REORDER_TO_FRONT brings an existing zoom screen
     * forward instead of stacking another one, and results come back under request code 1001.
     */
    private void showImage(String img) {
        Intent i = new Intent(activity, ImageZoomActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        i.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        i.putExtra("data", img);
        activity.startActivityForResult(i, 1001);
    }

    @Override
    public void onSelectedItem(String val, Object item, Dialog dialog) {
        webView.post(() -> {
            JSONObject json = new JSONObject();
            String key;

            if (dlgAutoCompleteGroup != null && dialog == dlgAutoCompleteGroup.getDialog()) {
                json.put("selectedCode", CUtil.convertToString(item.toString()));
                key = "autoCompleteGroupSelected";
            } else {
                json.put("selectedIndex", CUtil.convertToString(item.toString()));
                key = "autoCompleteSelected";
            }
            json.put("selectedText", val);
            String json1 = json.toJSONString();
            Map data1 = (Map) JSONValue.parse(jsParam);

            data1.remove("data");
            // jsParam is overwritten with the trimmed request, so it no longer holds the list.
            jsParam = JSONObject.toJSONString(data1);

            // Both arguments are escaped before being placed inside single quotes, since they are
            // spliced into script source.
            String js = String.format(Locale.US, "javascript:clientAction('" + key + "', '%s', '%s')",
                    escapeJsString(jsParam), escapeJsString(json1));
            webView.loadUrl(js);
        });
    }

    private static String escapeJsString(String value) {
        if (value == null)
            return "";
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>' || c < 0x20
                    || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
