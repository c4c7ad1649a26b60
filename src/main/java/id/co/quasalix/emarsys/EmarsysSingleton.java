/*
 * Sends Emarsys calls: member login, anonymous login, logout and opened push messages go through
 * the three endpoint request classes, and product recommendations go through the Emarsys Predict
 * Session. One lazily created instance keeps the application context that every request,
 * Preference lookup and AppData lookup uses. setLoginUserLoginEndPoint loads biodata first and
 * builds the login request only after it arrives. setNotLoginUserLoginEndPoint builds the request
 * straight away without contact fields. sendRecommendedItem returns the stored list from AppData
 * while its Preference timestamp is younger than the caller's cache time; otherwise it asks
 * Predict and stores the new list and timestamp.
 */
package id.co.quasalix.emarsys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.emarsys.predict.CompletionHandler;
import com.emarsys.predict.ErrorHandler;
import com.emarsys.predict.RecommendationRequest;
import com.emarsys.predict.RecommendationResult;
import com.emarsys.predict.RecommendedItem;
import com.emarsys.predict.Session;
import com.emarsys.predict.Transaction;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.cache.Preference;
import id.co.quasalix.cache.Product;
import id.co.quasalix.gcm.CustomNotificationManager;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataApi;
import id.co.quasalix.myelevenia.manageaccount.accountinfo.BiodataDetail;
import id.co.quasalix.util.ConvertUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class EmarsysSingleton {

    /**
     * Holds the one shared instance, created on the first getInstance call and kept as a static
     * for the life of the process.
     */
    private static EmarsysSingleton instance;
    private Context context;
    private static final String EMARSYS_CACHE_KEY = "emarsys_cache";

    /**
     * Only the application context is kept, so the singleton never holds the Activity or Service
     * passed in. Once the instance exists, later calls ignore their context argument.
     */
    public static EmarsysSingleton getInstance(final Context context) {
        if (instance == null) {
            instance = new EmarsysSingleton(context.getApplicationContext());
        }
        return instance;
    }

    private EmarsysSingleton(Context context) {
        this.context = context;
    }

    /**
     * Password half of the basic-auth pair that each endpoint class sets in sendWithPost.
     */
    public static String getPasswordAuth(){
        return "YOUR_EMARSYS_PASSWORD";
    }

    /**
     * Used both as the basic-auth username and as the application_id param of every request built
     * here.
     */
    public static String getUsername(){
        return "YOUR_EMARSYS_APPLICATION_ID";
    }

    public void setLoginUserLoginEndPoint(){
        // The calendar's GMT zone does not change the output, since getTime returns an instant and
        // the formatter prints the device's default zone offset.
        final Date currentLocalTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        // UTC offset such as +0700
        DateFormat date = new SimpleDateFormat("Z", Locale.getDefault());
        final String localTime = date.format(currentLocalTime);
        // Stays empty if the package lookup fails, and that empty string is sent as
        // application_version.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        BiodataApi biodataApi;
        final String finalVersionName = versionName;
        // The login request is built only once biodata arrives, from the cache or the network; the
        // error callback does nothing, so no login is sent then.
        biodataApi = new BiodataApi(context, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {

            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The cached path reads the stored biodata from AppData instead of from a
                // response.
                BiodataDetail biodataDetail = AppData.getInstance(context).getBiodataDetail();
                hitLoginApi(biodataDetail, localTime, finalVersionName);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                // The fresh path takes the parsed BiodataDetail from response.docs.
                BiodataDetail biodataDetail = (BiodataDetail) response.docs;
                hitLoginApi(biodataDetail, localTime, finalVersionName);
            }
        });
        biodataApi.execute();
    }

    private void hitLoginApi(BiodataDetail biodataDetail, String localTime, String versionName) {
        // A null or empty memNO means there is no member to report, so no login request is made;
        // for example, memNO "" skips the call.
        if (biodataDetail != null && biodataDetail.details != null && biodataDetail.details.memNO != null && biodataDetail.details.memNO.length() > 0){
            EmarsysLoginEndPointApi emarsysLoginEndPointApi = new EmarsysLoginEndPointApi(context, null);
            emarsysLoginEndPointApi.addParam("application_id", getUsername(), false);
            emarsysLoginEndPointApi.addParam("hardware_id", "", false);
            emarsysLoginEndPointApi.addParam("platform", "android", false);
            // The member number is sent as the value of this fixed contact field id, which brings
            // the total to the 11 params that EmarsysLoginEndPointApi.sendWithPost checks for.
            emarsysLoginEndPointApi.addParam("contact_field_id", "8881", false);
            emarsysLoginEndPointApi.addParam("contact_field_value", biodataDetail.details.memNO, false);
            emarsysLoginEndPointApi.addParam("language", Locale.getDefault().getLanguage(), false);
            emarsysLoginEndPointApi.addParam("timezone", localTime, false);
            emarsysLoginEndPointApi.addParam("device_model", Build.MODEL, false);
            emarsysLoginEndPointApi.addParam("application_version", versionName, false);
            emarsysLoginEndPointApi.addParam("os_version", Build.VERSION.RELEASE, false);
            emarsysLoginEndPointApi.addParam("push_token", "", false);
            emarsysLoginEndPointApi.execute();
        }
    }

    /**
     * Anonymous variant with the same device params but no contact_field_id or
     * contact_field_value, so the login request carries 9 params and logs the not-logged-in
     * branch.
     */
    public void setNotLoginUserLoginEndPoint(){
        final Date currentLocalTime = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        // UTC offset such as +0700
        DateFormat date = new SimpleDateFormat("Z", Locale.getDefault());
        final String localTime = date.format(currentLocalTime);
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        EmarsysLoginEndPointApi emarsysLoginEndPointApi = new EmarsysLoginEndPointApi(context, null);
        emarsysLoginEndPointApi.addParam("application_id", getUsername(), false);
        emarsysLoginEndPointApi.addParam("hardware_id", "", false);
        emarsysLoginEndPointApi.addParam("platform", "android", false);
        emarsysLoginEndPointApi.addParam("language", Locale.getDefault().getLanguage(), false);
        emarsysLoginEndPointApi.addParam("timezone", localTime, false);
        emarsysLoginEndPointApi.addParam("device_model", Build.MODEL, false);
        emarsysLoginEndPointApi.addParam("application_version", versionName, false);
        emarsysLoginEndPointApi.addParam("os_version", Build.VERSION.RELEASE, false);
        // Unlike the member login, push_token here is the string "false" rather than an empty
        // string.
        emarsysLoginEndPointApi.addParam("push_token", "false", false);
        emarsysLoginEndPointApi.execute();
    }

    /**
     * Sends only the application and hardware ids; no member identifier is included.
     */
    public void setLogoutUserLogoutEndPoint(){
        EmarsysLogoutEndPointApi emarsysLogoutEndPointApi = new EmarsysLogoutEndPointApi(context, null);
        emarsysLogoutEndPointApi.addParam("application_id", getUsername(), false);
        emarsysLogoutEndPointApi.addParam("hardware_id", "", false);
        emarsysLogoutEndPointApi.execute();
    }

    /**
     * Reports an opened push message, taking its sid from the intent; if no sid is found, the
     * request is still sent without one.
     */
    public void setOpenMessage(Intent mIntent){
        EmarsysMessageEndPointApi emarsysMessageEndPointApi = new EmarsysMessageEndPointApi(context, null);
        emarsysMessageEndPointApi.addParam("application_id", getUsername(), false);
        emarsysMessageEndPointApi.addParam("hardware_id", "", false);

        // An explicit message id extra takes priority over parsing the data bundle.
        if (mIntent.hasExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID)){
            emarsysMessageEndPointApi.addParam("sid", mIntent.getStringExtra(CustomNotificationManager.PUSH_INTENT_MSG_ID));
        } else if (mIntent.hasExtra("data")){
            Bundle bundle = mIntent.getBundleExtra("data");
            if (bundle != null && bundle.get("u") != null) {
                // The sid is the second quoted value of the "u" JSON payload
                String sid = ConvertUtil.toString(bundle.get("u"));
                // Example: {"sid":"abc"} splits on quotes into {, sid, :, abc, }, and index 3 is abc.
                // The payload needs at least two quoted strings, or no sid is sent.
                String[] parts = sid == null ? new String[0] : sid.split("\"");
                if (parts.length > 3) {
                    sid = parts[3];
                    // Drops backslashes left over from escaped characters in the payload before
                    // the sid is sent.
                    if (sid.contains("\\")) sid = sid.replace("\\", "");
                    Log.d("Emarsys", "sid : " + sid);
                    emarsysMessageEndPointApi.addParam("sid", sid);
                }
            }
        }
        emarsysMessageEndPointApi.execute();
    }

    /**
     * A null or empty productNo asks for 8 PERSONAL items cached under emarsys_cache_PERSONAL; a
     * product number asks for 20 RELATED items cached per product, for example under
     * emarsys_cache_RELATED_123.
     */
    public void sendRecommendedItem(String productNo, final long cachetime, final EmarsysRecommendItemListener listener){
        Preference preference = Preference.getInstance(context);
        long time = preference.getLong(productNo != null && productNo.length() > 0 ? EMARSYS_CACHE_KEY + "_RELATED_" + productNo : EMARSYS_CACHE_KEY+"_PERSONAL");
        boolean needToUpdate = true;
        final Date currentTime = new Date();
        // Age of the stored list in milliseconds. Example: stored at 1,000,000, now 1,600,000 and
        // cachetime 1,000,000 give 600,000, which is below cachetime, so the stored list is
        // returned with no network call. A cachetime of 0 refetches unless the clock has gone
        // back.
        long totaltime = currentTime.getTime() - time;
        if (totaltime < cachetime) needToUpdate = false;
        if (!needToUpdate) {
            if (listener != null)
                listener.onComplete(AppData.getInstance(context).getEmarsysRecommendedItem(productNo != null && productNo.length() > 0 ? productNo : ""));
        } else {
            Transaction transaction = new Transaction();
            // Only the RELATED case records a product view in the transaction.
            if (productNo != null && productNo.length() > 0) transaction.view(productNo);
            RecommendationRequest recommendationRequest = new RecommendationRequest(productNo != null && productNo.length() > 0 ? "RELATED" : "PERSONAL");
            recommendationRequest.setLimit(productNo != null && productNo.length() > 0 ? 20 : 8);

            final String finalProductNo = productNo;
            // The recommendation request is attached to the transaction before sendTransaction
            // below sends it; results arrive in this handler.
            transaction.recommend(recommendationRequest, new CompletionHandler() {
                @Override
                public void onCompletion(RecommendationResult recommendationResult) {
                    Log.d("Emarsys", recommendationResult.getFeatureId());
                    List<Product> productList = new ArrayList<>();
                    // Each item's raw field map is copied into a new Product, kept in the order
                    // Predict returned.
                    for (RecommendedItem recommendedItem : recommendationResult.getProducts()) {
                        Map<String, Object> map = recommendedItem.getData();
                        Product product = new Product();
                        product.copy(map);
                        productList.add(product);
                    }
                    Preference preference = Preference.getInstance(context);
                    // The timestamp and list are stored under the same product-or-personal choice
                    // used for the read above, so the next call within cachetime gets this list
                    // from AppData.
                    preference.put(finalProductNo != null && finalProductNo.length() > 0 ? EMARSYS_CACHE_KEY + "_RELATED_" + finalProductNo : EMARSYS_CACHE_KEY+"_PERSONAL", new Date().getTime());
                    AppData.getInstance(context).setEmarsysRecommendedItem(productList, finalProductNo != null && finalProductNo.length() > 0 ? finalProductNo : "");

                    if (listener != null)
                        listener.onComplete(productList);
                }
            });
            // Errors are only logged, so the listener hears back only from the completion handler
            // or the stored-list branch.
            Session.getInstance().sendTransaction(transaction, new ErrorHandler() {
                @Override
                public void onError(com.emarsys.predict.Error error) {
                    Log.d("Emarsys", error.toString());
                }
            });
        }
    }
}
