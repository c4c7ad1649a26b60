/*
 * Shows a searchable, paged list of stores for the current product and opens map directions to a
 * tapped store. setProductDetailData must come first: load() returns early without it, or when
 * isAppliedMobileCd is not "01". load() records the search type and reaches loadLocation() either
 * directly or through the GoogleApiClient connection callback; loadLocation() clears the list and
 * checks location permission, then loadLocation(boolean) requests pages of five rows from
 * SellerLocationApi. Further pages load when the adapter reports its last row, until totalCount
 * rows are shown. The distance filter, name search and clear button all restart from page one.
 */
package id.co.quasalix.pdp.detail.sellerlocation;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocation;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationApi;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationDetail;
import id.co.quasalix.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SellerLocationView extends FrameLayout implements View.OnClickListener
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private SellerLocationAdapter adapter;
    private EditText etFindStore;
    private View ivClear, ivSearch;
    private View flProgress;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    /**
     * Last type passed to load(), one of "DEFALUT", "LOCATION" or "STORENAME" here; it is sent as
     * the searchType parameter and checked when the first page comes back empty.
     */
    private String searchType;
    private TextView tvNearby;
    private ProductDetailData productDetailData;
    /**
     * Created on the first load(); set to null when a connection fails, so the next load() builds
     * a new one.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Device location, cleared and read again only when a first page is requested; later pages
     * reuse it.
     */
    private Location myLocation;
    /**
     * Radius string "3", "5" or "10" chosen in the filter dialog, or null for the Random entry.
     */
    private String distance;
    private ImageView ivIconLocation;
    /**
     * Filter labels whose order must match the index switch in showFilterDialog, because index 0
     * means no distance and indexes 1 to 3 map to the radii.
     */
    private List<String> nearbyList;
    /**
     * Total reported with the first page; onLast stops requesting pages once the adapter holds
     * this many rows.
     */
    private long totalCount;
    /**
     * Request code passed to requestPermissions.
     */
    public static final int MY_PERMISSIONS_REQUEST_GPS = 13522;

    public SellerLocationView(Context context) {
        super(context);
        init();
    }

    public SellerLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public SellerLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public SellerLocationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();

    }

    /**
     * Inflates the layout and wires every listener. If an OutOfMemoryError occurs, the whole view
     * is hidden instead of failing.
     */
    private void init() {
        try {
            setVisibility(VISIBLE);
            View view = inflate(getContext(), R.layout.view_seller_location, this);
            // In a layout editor preview only the inflated layout is shown; no listeners or
            // adapter are set up.
            if (isInEditMode()) return;

            ivSearch = findViewById(R.id.ivSearch);
            ivClear = findViewById(R.id.ivClear);
            // ivClear starts hidden and replaces ivSearch only after a non-empty name search.
            ivClear.setVisibility(GONE);

            etFindStore = (EditText) view.findViewById(R.id.etFindStore);
            // The keyboard search action runs the same search() as the button; returning false
            // lets the editor keep its default handling.
            etFindStore.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            });

            etFindStore.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Any edit, including the setText("") calls in this class, switches back to the
                // search icon, so the next button press searches instead of clearing.
                @Override
                public void afterTextChanged(Editable s) {
                    ivClear.setVisibility(GONE);
                    ivSearch.setVisibility(VISIBLE);
                }
            });
            flProgress = view.findViewById(R.id.flProgress);
            flProgress.setVisibility(GONE);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setVisibility(GONE);
            tvEmpty = (TextView) view.findViewById(R.id.tvEmpty);
            tvEmpty.setVisibility(GONE);

            View flSearch = view.findViewById(R.id.flSearch);
            // While ivClear shows, the button clears the query and reloads using the current
            // filter label: "Random" gives "DEFALUT" and any distance label gives "LOCATION".
            // Otherwise it runs a name search.
            flSearch.setOnClickListener(v -> {
                if (ivClear.getVisibility() == VISIBLE) {
                    etFindStore.setText("");
                    load("Random".equalsIgnoreCase(tvNearby.getText().toString().trim()) ? "DEFALUT" : "LOCATION");
                } else {
                    search();
                }
            });

            view.findViewById(R.id.llStoreNearby).setOnClickListener(this);
            ivIconLocation = (ImageView) view.findViewById(R.id.ivIconLocation);
            tvNearby = (TextView) view.findViewById(R.id.tvNearby);

            RecyclerView rv = (RecyclerView) view.findViewById(R.id.locationRecyclerView);
            adapter = new SellerLocationAdapter(getContext());
            adapter.setListener(new MyRecyclerViewAdapterListener() {
                @Override
                public void onLast(int index) {
                    // For example, with 5 rows and totalCount 12 another page loads; with 12 or
                    // more rows nothing is requested.
                    if (adapter.getItemListCount() >= totalCount) {
                        return;
                    }
                    // The flag has no effect here, because with rows already shown the page is
                    // above one, so the location read is skipped and myLocation is reused.
                    loadLocation(true);
                }

                @Override
                public void onClick(Object item, int index, RecyclerView.ViewHolder holder) {
                    SellerLocation location = (SellerLocation) item;
                    try {
                        // A missing maps app opens web directions. The origin is added only when
                        // myLocation is known, for example "/dir/-6.2,106.8/-6.3,106.9".
                        if (getContext().getPackageManager().getPackageInfo("com.google.android.apps.maps", 0) == null) {
                            String fromP = myLocation == null ? "" : "/" + myLocation.getLatitude() + "," + myLocation.getLongitude();
                            String toP = "/" + location.strLatNo + "," + location.strLngNo;
                            String url = "https://www.google.co.id/maps/dir" + fromP + toP;
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            getContext().startActivity(i);
                            return;
                        }
                        map(location);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Builds the same web directions URL as the branch above, used when
                        // getPackageInfo throws because the package is absent.
                        String fromP = myLocation == null ? "" : "/" + myLocation.getLatitude() + "," + myLocation.getLongitude();
                        String toP = "/" + location.strLatNo + "," + location.strLngNo;
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.id/maps/dir" + fromP + toP)));
                    }
                }
            });
            rv.setAdapter(adapter);
            rv.setLayoutManager(new WrapperLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

            // Labels shown by showFilterDialog; the distance values are assigned by index there.
            nearbyList = new ArrayList<>();
            nearbyList.add("Random");
            nearbyList.add("Nearby (3km)");
            nearbyList.add("Nearby (5km)");
            nearbyList.add("Nearby (10km)");
        } catch (OutOfMemoryError e) {
            setVisibility(GONE);
        }

    }

    /**
     * Starts navigation to the store's coordinates in the maps package; if no activity handles
     * that intent, opens a web map centred on the store instead.
     */
    private void map(SellerLocation location) {
        try {
            Uri uri = Uri.parse("google.navigation:q=" + location.strLatNo + "," + location.strLngNo);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            i.setPackage("com.google.android.apps.maps");
            getContext().startActivity(i);
        } catch (ActivityNotFoundException e) {
            String uri = String.format(Locale.getDefault(), "https://www.google.co.id/maps/@%s,%s,15z?hl=en",
                    Double.valueOf(location.strLatNo), Double.valueOf(location.strLngNo));
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            getContext().startActivity(i);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llStoreNearby) {
            showFilterDialog();
        }
    }

    /**
     * Hides the keyboard first. An empty or whitespace-only query shows an alert and refocuses the
     * box without loading anything.
     */
    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (etFindStore.getText().toString().trim().length() == 0) {
            SimpleAlertDialog.show(getContext(), "", "Harap masukkan kata pencarian");
            etFindStore.requestFocus();
        } else {
            // Swapping to ivClear makes the next button press clear the query instead of searching
            // again.
            ivClear.setVisibility(VISIBLE);
            ivSearch.setVisibility(GONE);
            load("STORENAME");
        }
    }

    /**
     * Choosing an entry closes the dialog, clears the name query and reloads from page one. Index
     * 0 clears distance and loads with "DEFALUT"; indexes 1 to 3 set "3", "5" or "10" and load
     * with "LOCATION".
     */
    private void showFilterDialog() {
        final FullScreenListDialog<String> dialog = new FullScreenListDialog<>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onLast(int index) {

            }

            @Override
            public void onClick(Object item, int index, RecyclerView.ViewHolder holder) {
                dialog.dismiss();
                tvNearby.setText((String) item);
                // The location icon shows as selected for any distance entry, but not for Random.
                ivIconLocation.setSelected(index > 0);
                etFindStore.setText("");
                switch (index) {
                    case 1:
                        distance = "3";
                        break;
                    case 2:
                        distance = "5";
                        break;
                    case 3:
                        distance = "10";
                        break;
                    default:
                        distance = null;
                        break;
                }
                load(distance == null ? "DEFALUT" : "LOCATION");
            }
        });
        dialog.setList(nearbyList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Location");
        // Reverses the switch above so the dialog opens with the current choice marked; for
        // example distance "5" selects index 2, and null selects 0.
        int selectedIndex = "3".equalsIgnoreCase(distance) ? 1 : "5".equalsIgnoreCase(distance) ? 2 : "10".equalsIgnoreCase(distance) ? 3 : 0;
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    public void setProductDetailData(ProductDetailData productDetailData) {
        this.productDetailData = productDetailData;
        // The view is shown only when isAppliedMobileCd equals "01", the same check load()
        // repeats.
        setVisibility("01".equalsIgnoreCase(productDetailData.isAppliedMobileCd) ? VISIBLE : GONE);
    }


    /**
     * A first call builds the client and connects it, and onConnected then loads; an existing but
     * disconnected client is reconnected the same way. Only an already connected client loads at
     * once.
     */
    public void load(final String searchType) {
        if (productDetailData == null || !"01".equalsIgnoreCase(productDetailData.isAppliedMobileCd)) {
            return;
        }
        this.searchType = searchType;
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
        } else if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        } else {
            loadLocation();
        }
    }

    private void loadLocation() {
        // Emptying the adapter first makes loadLocation(boolean) compute page one.
        adapter.clear();
        adapter.notifyDataSetChanged();
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Permission was refused before: load without the device location
                loadLocation(false);
            } else {
                // When no rationale is shown, only the permission request is made; no load starts
                // from this branch.
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_GPS);
            }
        } else {
            loadLocation(true);
        }
    }

    public void loadLocation(final boolean gpsOn) {
        // Derives the page from rows already shown at five per page: 0 rows give page 1 (start 1,
        // end 5), and 10 rows give page 3 (start 11, end 15).
        final int page = (int) Math.floor(adapter.getItemListCount() / 5.0) + 1;

        // Only a first page resets totalCount, shows the progress overlay, and reads the device
        // location again, which needs gpsOn plus either fine or coarse permission.
        if (page <= 1) {
            totalCount = 0;
            flProgress.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            tvEmpty.setVisibility(GONE);
            myLocation = null;
            if (gpsOn) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    myLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                }
            }
        }

        SellerLocationApi api = new SellerLocationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi baseApi, String error) {
                // An error only hides the progress; rows already shown stay.
                flProgress.setVisibility(GONE);
                progressBar.setVisibility(GONE);
            }

            @Override
            public void apiListenerOnCached(BaseApi baseApi) {
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                // A null body hides the progress and leaves the list as it was; page is the value
                // captured when the request was built.
                SellerLocationDetail locationDetail = (SellerLocationDetail) apiResponse.docs;
                flProgress.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                if (locationDetail == null) return;
                if (page <= 1) {
                    totalCount = locationDetail.totalCount;
                }
                // An empty first page hides the whole view for a "DEFALUT" search, but for
                // location or name searches it shows the empty message.
                if ((locationDetail.productStoreList == null || locationDetail.productStoreList.size() == 0) && page <= 1) {
                    if ("DEFALUT".equalsIgnoreCase(SellerLocationView.this.searchType)) {
                        SellerLocationView.this.setVisibility(GONE);
                    }
                    flProgress.setVisibility(VISIBLE);
                    tvEmpty.setVisibility(VISIBLE);
                }
                // Rows are appended, so each page extends the count that the next page number is
                // derived from.
                adapter.add(locationDetail.productStoreList);
                adapter.notifyDataSetChanged();
            }
        });
        api.addParam("prdNo", productDetailData.prdNo);
        api.addParam("searchType", searchType);
        api.addParam("start", ConvertUtil.toString(1 + (page - 1) * 5));
        api.addParam("end", ConvertUtil.toString(page * 5));
        if ("STORENAME".equalsIgnoreCase(searchType)) {
            api.addParam("strDtlNm", etFindStore.getText().toString().trim());
        }
        // With no distance chosen, the radius parameter is still sent as 3.
        api.addParam("distanceClsf", "" + (distance == null ? 3 : distance));
        // Coordinates are sent only when both a distance and a device location exist, so the
        // Random entry never sends them.
        if (myLocation != null && distance != null) {
            api.addParam("strLatNo", ConvertUtil.toString(myLocation.getLatitude()));
            api.addParam("strLngNo", ConvertUtil.toString(myLocation.getLongitude()));
        }
        api.execute();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disconnecting leaves the client non-null but disconnected, so a later load() reconnects
        // it instead of building a new one.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Each successful connection starts a fresh first-page load with the last searchType.
     */
    @Override
    public void onConnected(Bundle bundle) {
        loadLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Dropping the failed client makes the next load() build a new one; nothing is loaded
        // after a failure.
        googleApiClient = null;
    }

}
