package id.co.quasalix.maps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import id.co.quasalix.R;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.maps.renderer.LatLng;
import id.co.quasalix.maps.renderer.MapView;
import id.co.quasalix.view.custom.HCustomProgressbar;

import java.util.Locale;

/**
 * Base of the location pickers. The map opens on the "latitude"/"longitude" extras when given; a
 * tap on the map chooses the location, whose address goes to the address line (idle). The address
 * line can be edited. Choosing runs sendLocation, and doSendLocation returns RESULT_OK with
 * "address", "latitude", "longitude" and whatever addLocationIntentParams adds.
 */
public abstract class MapsActivity extends TitleActionBarMainActivity {

    protected LatLng location;
    protected MapView mapView;
    protected AutoCompleteTextView autoCompleteTextView;
    protected View llTermCondition;
    protected View flProgressBar;
    protected HCustomProgressbar hcpView;
    private TextView tvAddressInfo;

    /** Finds the subclass's own views and reads its extras; runs once the common views are found. */
    protected abstract void initLayout();

    protected abstract void addLocationIntentParams(Intent intent);

    /** The user chose the location; checks it and ends with doSendLocation. */
    protected abstract void sendLocation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(getLayout());
        setTitle(getString(R.string.map_title));

        mapView = findViewById(R.id.mapView);
        autoCompleteTextView = findViewById(R.id.autoCompleteTextView);
        flProgressBar = findViewById(R.id.flProgressBar);
        hcpView = findViewById(R.id.hcpView);
        closeProgress();
        llTermCondition = findViewById(R.id.llTermCondition);
        llTermCondition.setVisibility(View.GONE);
        findViewById(R.id.llAddressInfo).setVisibility(isShowAddressInfo() ? View.VISIBLE : View.GONE);
        tvAddressInfo = findViewById(R.id.tvAddressInfo);
        tvAddressInfo.setText(R.string.choose_location_on_map);

        View tvSendLocation = findViewById(R.id.tvSendLocation);
        if (tvSendLocation != null) {
            tvSendLocation.setOnClickListener(v -> {
                if (location == null) {
                    SimpleAlertDialog.show(this, getString(R.string.map_title), getString(R.string.choose_location_on_map));
                } else {
                    sendLocation();
                }
            });
        }
        mapView.setOnMapClickListener(point -> {
            onMapClicked();
            choose(point);
        });

        initLayout();

        Intent intent = getIntent();
        double latitude = intent.getDoubleExtra("latitude", 0);
        double longitude = intent.getDoubleExtra("longitude", 0);
        if (latitude != 0 || longitude != 0) {
            mapView.setCenter(new LatLng(latitude, longitude));
            choose(new LatLng(latitude, longitude));
        }
    }

    private void choose(LatLng point) {
        location = point;
        mapView.setMarker(point);
        idle(String.format(Locale.US, "%.6f, %.6f", point.latitude, point.longitude));
    }

    protected int getLayout() {
        return R.layout.activity_maps;
    }

    /** The map came to rest on a location; address describes it. */
    protected void idle(String address) {
        autoCompleteTextView.setText(address);
        tvAddressInfo.setText(address);
    }

    /** A tap on the map, before the location moves there. */
    protected void onMapClicked() {
    }

    protected boolean isShowAddressInfo() {
        return true;
    }

    protected void showProgress() {
        flProgressBar.setVisibility(View.VISIBLE);
        hcpView.showAnimation();
    }

    protected void closeProgress() {
        flProgressBar.setVisibility(View.GONE);
        hcpView.hideAnimation();
    }

    protected void doSendLocation() {
        Intent intent = new Intent();
        intent.putExtra("address", autoCompleteTextView.getText().toString());
        intent.putExtra("latitude", location.latitude);
        intent.putExtra("longitude", location.longitude);
        addLocationIntentParams(intent);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getAppBarLayout() {
        return R.layout.app_bar_maps;
    }

    @Override
    protected String getName() {
        return "Maps";
    }

    @Override
    protected String getAppIndexingTitle() {
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }
}
