/*
 * Map screen that asks the server whether a route from the seller's coordinates to the chosen
 * location is valid before handing that location on. open() packs both coordinate pairs into the
 * launching intent, and initLayout reads the seller pair back. sendLocation builds a JSON payload
 * from both points and sends it. It calls doSendLocation only when the reply carries no error
 * message.
 */
package id.co.quasalix.maps.gojek;

import android.app.Activity;
import android.content.Intent;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.maps.MapsActivity;

public class GojekMapsActivity extends MapsActivity {

    private double sellerLatitude;
    private double sellerLongitude;

    public static void open(Activity activity, double latitude, double longitude, double sellerLatitude, double sellerLongitude) {
        Intent i = new Intent(activity, GojekMapsActivity.class);
        i.putExtra("latitude", latitude);
        i.putExtra("longitude", longitude);
        i.putExtra("sellerLatitude", sellerLatitude);
        i.putExtra("sellerLongitude", sellerLongitude);
        // The caller receives the result through onActivityResult with request code 3523.
        activity.startActivityForResult(i, 3523);
    }

    @Override
    protected void initLayout() {
        Intent i = getIntent();
        // Missing extras default to 0, which would send 0,0 as the origin.
        sellerLatitude = i.getDoubleExtra("sellerLatitude", 0);
        sellerLongitude = i.getDoubleExtra("sellerLongitude", 0);
    }

    @Override
    protected void addLocationIntentParams(Intent intent) {

    }

    @Override
    protected void sendLocation() {
        showProgress();
        GojekLocationValidationApi api = new GojekLocationValidationApi(this, new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                closeProgress();
                // The cast matches the type that the API's getGsonType asks Gson to produce.
                GojekLocationValidation locValid = (GojekLocationValidation) apiResponse.json;
                // A null or empty message counts as valid and lets the location through.
                if (locValid.errorMsg != null && locValid.errorMsg.length() > 0) {
                    SimpleAlertDialog.show(GojekMapsActivity.this, "Alamat Pengiriman", locValid.errorMsg);
                } else {
                    doSendLocation();
                }
            }


            @Override
            public void apiListenerOnError(BaseApi baseApi, String error) {
                closeProgress();
                SimpleAlertDialog.show(GojekMapsActivity.this, "Pilih Lokasi Pengiriman", error);
            }
        });

        // %s on a double uses Double.toString, so seller -6.2,106.8 and chosen 1.5,2.5 give
        // {"originLatLong": "-6.2,106.8", "destinationLatLong":"1.5,2.5"}.
        String data = String.format("{\"originLatLong\": \"%s,%s\",", sellerLatitude, sellerLongitude)
                + String.format(" \"destinationLatLong\":\"%s,%s\"}", location.latitude, location.longitude);

        api.addParam("data", data);
        api.execute();
    }
}
