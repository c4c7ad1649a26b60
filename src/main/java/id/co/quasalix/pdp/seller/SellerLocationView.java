/*
 * Shows a product's seller store locations as a list that loads five stores per page, with a
 * store-name search, a distance filter and links into maps. setData wires the listeners and starts
 * the first load. load makes sure a location client exists; once it is connected, loadLocation
 * checks permission and calls loadLocation(boolean), which sends a request and appends the
 * response to the adapter. The search type, distance, last known location, total count and request
 * sequence are shared fields, read both by the first load and by later pages. The view stays
 * hidden until a first-page response arrives.
 */
package id.co.quasalix.pdp.seller;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.kyleduo.switchbutton.SwitchButton;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.base.recycler.WrapperLinearLayoutManager;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.pdp.api.ProductDetailData;
import id.co.quasalix.pdp.detail.sellerlocation.SellerLocationAdapter;
import id.co.quasalix.pdp.detail.sellerlocation.SellerLocationListener;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocation;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationApi;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocationDetail;
import id.co.quasalix.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SellerLocationView extends FrameLayout implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to requestPermissions when fine location has to be asked for.
     */
    public static final int MY_PERMISSIONS_REQUEST_GPS = 13522;
    private View ivSearch, ivClear;
    private EditText etFindStore;
    private View flProgress;
    private ProgressBar progressBar;
    private TextView tvEmpty;
    private View flSearch, llStoreNearby;
    private ImageView ivIconLocation;
    private TextView tvNearby;
    private RecyclerView locationRecyclerView;
    private TextView tvSeeMore;
    private SellerLocationAdapter adapter;
    /**
     * searchType holds the type given to the last load call and is sent with every page; distance
     * is null for the "Random" filter, otherwise "3", "5" or "10".
     */
    private String searchType, distance;
    private SellerLocationListener locationListener;
    private ProductDetailData productDetailData;
    private Location myLocation;
    private List<String> nearbyList;
    private GoogleApiClient googleApiClient;
    /**
     * Total store count reported by the first page; onLast stops paging once the adapter holds
     * this many.
     */
    private long totalCount;
    private SwitchButton sbGps;
    /**
     * Raised on each first-page load; a response whose captured value differs is dropped, so
     * results from an older query never mix into a newer list.
     */
    private int requestSeq;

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

    public void setLocationListener(SellerLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    private void init() {
        // skip view setup when in edit mode
        View itemView = inflate(getContext(), R.layout.view_pdp_seller_location_view, this);
        if (isInEditMode()) {
            return;
        }

        // Stays hidden until a first-page response in loadLocation makes it visible.
        setVisibility(GONE);

        ivSearch = itemView.findViewById(R.id.ivSearch);
        ivClear = itemView.findViewById(R.id.ivClear);
        ivClear.setVisibility(GONE);
        etFindStore = itemView.findViewById(R.id.etFindStore);
        flProgress = itemView.findViewById(R.id.flProgress);
        flProgress.setVisibility(GONE);
        progressBar = itemView.findViewById(R.id.progressBar);
        progressBar.setVisibility(GONE);
        tvEmpty = itemView.findViewById(R.id.tvEmpty);
        tvEmpty.setVisibility(GONE);
        flSearch = itemView.findViewById(R.id.flSearch);
        llStoreNearby = itemView.findViewById(R.id.llStoreNearby);
        ivIconLocation = itemView.findViewById(R.id.ivIconLocation);
        tvNearby = itemView.findViewById(R.id.tvNearby);
        locationRecyclerView = itemView.findViewById(R.id.locationRecyclerView);
        adapter = new SellerLocationAdapter(getContext());
        locationRecyclerView.setLayoutManager(new WrapperLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
        nearbyList = new ArrayList<>();
        sbGps = itemView.findViewById(R.id.sbGps);
        // Disabled, so it only reflects the client state set in onConnected and
        // onConnectionFailed.
        sbGps.setEnabled(false);
    }

    public void setData(ProductDetailData productDetailData, String searchType) {
        // Stored before the checks, so a later loadLocation call still reads it even when this
        // call returns early.
        this.productDetailData = productDetailData;
        // only available when isAppliedMobileCd = "01"
        if (productDetailData == null) {
            return;
        }
        // Nothing is wired and no load starts unless the code is "01", so the view then stays
        // hidden.
        if (!"01".equalsIgnoreCase(productDetailData.isAppliedMobileCd)) {
            return;
        }

        etFindStore.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
            }
            // Returning false leaves the default editor handling in place after the search runs.
            return false;
        });
        etFindStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit switches the button back to search mode, so the clear icon shows only
                // while the text still matches the last search.
                ivClear.setVisibility(GONE);
                ivSearch.setVisibility(VISIBLE);
            }
        });
        etFindStore.setOnFocusChangeListener(((v, hasFocus) -> {
            if (locationListener != null) {
                locationListener.onFocus();
            }
        }));
        flSearch.setOnClickListener(v -> {
            // Clear mode: emptying the text also fires the watcher above, which restores the
            // search icon. The reload returns to the filter in effect: "DEFALUT" when the label
            // reads "Random", otherwise "LOCATION".
            if (ivClear.getVisibility() == VISIBLE) {
                etFindStore.setText("");
                load("Random".equalsIgnoreCase(tvNearby.getText().toString().trim()) ? "DEFALUT" : "LOCATION");
            } else {
                search();
            }
        });
        llStoreNearby.setOnClickListener(v -> showFilterDialog());
        findViewById(R.id.llSwitch).setOnClickListener(v -> {
        });
        adapter.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                SellerLocation sellerLocation = (SellerLocation) item;
                try {
                    // check map app are installed or not
                    PackageManager self = getContext().getPackageManager();
                    PackageInfo packageInfo = self.getPackageInfo("com.google.android.apps.maps", 0);
                    if (packageInfo == null) {
                        // Builds a web directions URL to the store's coordinates, starting from
                        // the last known location when there is one.
                        String tempSatFrom = myLocation == null ? "" : ("/" + myLocation.getLatitude() + "," + myLocation.getLongitude());
                        String satTo = "/" + sellerLocation.strLatNo + "," + sellerLocation.strLngNo;
                        String satUrl = "https://www.google.co.id/maps/dir" + tempSatFrom + satTo;
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(satUrl));
                        getContext().startActivity(intent);
                    } else {
                        // open maps only available when map app are found
                        map(sellerLocation);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    map(sellerLocation);
                }
            }

            @Override
            public void onLast(int position) {
                // Runs when the last row shows; it fetches the next page until the list reaches
                // the server total.
                if (adapter.getItemListCount() >= totalCount) {
                    return;
                }
                loadLocation(true);
            }
        });
        locationRecyclerView.setAdapter(adapter);

        nearbyList.add("Random");
        nearbyList.add("Nearby (3km)");
        nearbyList.add("Nearby (5km)");
        nearbyList.add("Nearby (10km)");

        load(searchType);
    }

    /**
     * show filter dialog
     */
    private void showFilterDialog() {
        FullScreenListDialog dialog = new FullScreenListDialog<String>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object item, int position, RecyclerView.ViewHolder holder) {
                dialog.dismiss();
                String text = (String) item;
                tvNearby.setText(text);
                // Position 0 is "Random", so the icon is marked selected only for a distance
                // filter.
                ivIconLocation.setSelected(position > 0);
                // Clearing the text drops any store-name search and, through the watcher, restores
                // the search icon.
                etFindStore.setText("");
                // Positions follow the order of nearbyList; for example, "Nearby (5km)" at
                // position 2 sets distance to "5" and reloads with "LOCATION".
                if (position == 1) {
                    distance = "3";
                } else if (position == 2) {
                    distance = "5";
                } else if (position == 3) {
                    distance = "10";
                } else {
                    distance = null;
                }
                load(distance == null ? "DEFALUT" : "LOCATION");
            }

            @Override
            public void onLast(int position) {

            }
        });
        dialog.setList(nearbyList);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Location");
        // Reverses the mapping above, so the dialog opens with the current filter highlighted; a
        // null distance selects index 0.
        dialog.setSelectedIndex("3".equalsIgnoreCase(distance) ? 1 : "5".equalsIgnoreCase(distance) ? 2 : "10".equalsIgnoreCase(distance) ? 3 : 0);
        dialog.show();
    }

    // show list for more location
    private void showMoreLocationDialog(ProductDetailData productDetailData, String searchType, String distance, String textTyped, Location myLocation, long totalCount) {
        SellerLocationMoreDialog dialog = new SellerLocationMoreDialog(getContext(), R.style.Theme_FullDialog);
        dialog.setTitleBackgroundResource(R.color.white_text);
        dialog.setTitle("Location");
        dialog.setTitleColor(Color.parseColor("#404040"));
        dialog.setCloseDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_close));
        dialog.setProductDetailData(productDetailData);
        dialog.setSearchType(searchType);
        dialog.setDistance(distance);
        dialog.setTextTyped(textTyped);
        dialog.setLocation(myLocation);
        dialog.setTotalCount(totalCount);
        dialog.show();
    }

    /**
     * Records the type first, because loadLocation and its response handler both read this field.
     */
    private void load(String searchType) {
        this.searchType = searchType;

        // The first call builds and connects the client, and onConnected then runs loadLocation.
        // Later calls skip the wait and load at once.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient.connect();
        } else {
            // client already created
            loadLocation();
        }
    }

    /**
     * load nearby location
     */
    private void loadLocation() {
        // Emptying the adapter makes loadLocation(boolean) compute page 1, so this path always
        // starts a fresh list.
        adapter.clear();
        adapter.notifyDataSetChanged();

        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // These casts require the view's Context to be an Activity. When a rationale is due,
            // the list loads without GPS; otherwise permission is requested and no load starts on
            // this path.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                loadLocation(false);
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(),
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_GPS);
            }
        } else {
            loadLocation(true);
        }
    }

    /**
     * Fetches one page of up to five stores and appends it. The page number comes from the adapter
     * size, so an empty adapter starts over and a filled one continues.
     */
    public void loadLocation(boolean gpsOn) {
        // the page shown
        int page = (int) Math.floor(adapter.getItemListCount() / 5.0) + 1;

        // Only the first page resets the total, the sequence and the location. For example, with 5
        // items already loaded, page is floor(5/5.0)+1 = 2, which requests start 6 and end 10.
        if (page <= 1) {
            totalCount = 0;
            requestSeq++;
            flProgress.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            tvEmpty.setVisibility(GONE);
            myLocation = null;

            // The location is read only on the first page, and only when gpsOn is set and fine or
            // coarse permission is granted; later pages reuse myLocation.
            if (gpsOn && (ActivityCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                myLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            }
        }

        // Captured for each request; later pages also capture the current value, so a newer
        // first-page load invalidates them as well.
        final int seq = requestSeq;
        SellerLocationApi sellerLocationApi = new SellerLocationApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnCached(BaseApi baseApi) {

            }

            @Override
            public void apiListenerOnError(BaseApi baseApi, String errMsg) {
                // Only hides the spinner; the list and the view's visibility stay as they were.
                flProgress.setVisibility(GONE);
                progressBar.setVisibility(GONE);
            }

            @Override
            public void apiListenerOnResponse(BaseApi baseApi, ApiResponse apiResponse) {
                if (seq != requestSeq) {
                    return;
                }
                SellerLocationDetail sellerLocationDetail = (SellerLocationDetail) apiResponse.docs;
                flProgress.setVisibility(GONE);
                progressBar.setVisibility(GONE);

                if (sellerLocationDetail == null) {
                    return;
                }
                // The total is taken from the first page only.
                if (page <= 1) {
                    totalCount = sellerLocationDetail.totalCount;
                    setVisibility(VISIBLE);
                }
                if ((sellerLocationDetail.productStoreList == null || sellerLocationDetail.productStoreList.size() == 0)) {
                    if (page <= 1) {
                        // An empty default listing hides the whole section; an empty search or
                        // distance result keeps it visible and shows the empty message inside the
                        // progress frame.
                        if ("DEFALUT".equalsIgnoreCase(searchType)) {
                            setVisibility(GONE);
                        }
                        flProgress.setVisibility(VISIBLE);
                        tvEmpty.setVisibility(VISIBLE);
                    }
                }

                // Rebound on every response; the listener reads the fields and the search text at
                // click time, not at bind time.
                tvSeeMore.setText("LIHAT SEMUA LOKASI (" + totalCount + ")");
                tvSeeMore.setOnClickListener(v -> showMoreLocationDialog(productDetailData, searchType, distance, etFindStore.getText().toString().trim(), myLocation, totalCount));
                adapter.add(sellerLocationDetail.productStoreList);
                adapter.notifyDataSetChanged();
            }
        });
        sellerLocationApi.addParam("prdNo", productDetailData.prdNo);
        sellerLocationApi.addParam("searchType", searchType);
        // Rows are 1-based and inclusive: page 1 asks for 1 to 5, and page 3 asks for 11 to 15.
        sellerLocationApi.addParam("start", ConvertUtil.toString((page - 1) * 5 + 1));
        sellerLocationApi.addParam("end", ConvertUtil.toString(page * 5));
        // specify text when search
        if ("STORENAME".equalsIgnoreCase(searchType)) {
            // Only store-name searches send the typed text.
            sellerLocationApi.addParam("strDtlNm", etFindStore.getText().toString().trim());
        }
        // specify distance
        sellerLocationApi.addParam("distanceClsf", distance != null ? distance : "3");
        // if myLocation not null and distance not null
        if (myLocation != null && distance != null) {
            // Coordinates are sent only when there is both a location and a distance filter;
            // without a filter, distanceClsf still defaults to "3".
            sellerLocationApi.addParam("strLatNo", ConvertUtil.toString(myLocation.getLatitude()));
            sellerLocationApi.addParam("strLngNo", ConvertUtil.toString(myLocation.getLongitude()));
        }
        sellerLocationApi.execute();
    }

    /**
     * Tries turn-by-turn navigation in the maps app; if no activity handles that intent, it opens
     * the web map centred on the store at zoom 15.
     */
    private void map(SellerLocation sellerLocation) {
        try {
            // Create a Uri from an intent string. Use the result to create an Intent.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + sellerLocation.strLatNo + "," + sellerLocation.strLngNo);
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Make the Intent explicit by setting the Google Maps package
            mapIntent.setPackage("com.google.android.apps.maps");
            // Attempt to start an activity that can handle the Intent
            getContext().startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // Double.valueOf throws if a coordinate string is not numeric, and that exception is
            // not caught here.
            String url = String.format(Locale.getDefault(), "https://www.google.co.id/maps/@%s,%s,15z?hl=en", Double.valueOf(sellerLocation.strLatNo), Double.valueOf(sellerLocation.strLngNo));
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            getContext().startActivity(intent);
        }
    }

    /**
     * Hides the keyboard first; an empty query shows an alert and refocuses the field instead of
     * searching.
     */
    private void search() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (etFindStore.getText().toString().trim().length() == 0) {
            SimpleAlertDialog.show(getContext(), "", "Harap masukkan kata pencarian");
            etFindStore.requestFocus();
            return;
        }
        // Switches the button to clear mode before loading by store name.
        ivClear.setVisibility(VISIBLE);
        ivSearch.setVisibility(GONE);
        load("STORENAME");
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Marks GPS as available and runs the first load that load put off until the connection
        // was made.
        sbGps.setChecked(true);
        loadLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Dropping the client makes the next load build and connect a new one.
        this.googleApiClient = null;
        sbGps.setChecked(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and disconnecting stop callbacks from reaching a detached view; nulling
        // the field lets the next load after reattaching reconnect.
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient.disconnect();
            googleApiClient = null;
        }
    }
}
