/*
 * Edits an existing delivery address or creates a new one, then sends it to the server and
 * finishes with result code 1351 on success. The caller passes the address as JSON in the "edit"
 * extra; its presence switches the screen into edit mode and shows the delete button. Startup is a
 * chain: loadProvince fetches the province list, processIntent fills the form and resolves the
 * saved province, and loadCity resolves the saved city from the cached city list. The province and
 * city fields hold the current picks for save(). originalCity holds the city resolved for the
 * stored address, and delete refuses to run until it is set.
 */
package id.co.quasalix.myelevenia.manageaccount.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.activity.TitleActionBarMainActivity;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MyEditTextView;
import id.co.quasalix.baseview.MyPhoneView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressDetail;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.DeleteAddressApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.UpdateAddressApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.UpdateAddressFeedback;
import id.co.quasalix.myelevenia.manageaccount.address.api.city.Cities;
import id.co.quasalix.myelevenia.manageaccount.address.api.city.City;
import id.co.quasalix.myelevenia.manageaccount.address.api.city.CityApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.Province;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.ProvinceApi;
import id.co.quasalix.myelevenia.manageaccount.address.api.province.Provinces;
import id.co.quasalix.util.ConvertUtil;
import id.co.quasalix.util.StringUtil;
import id.co.quasalix.view.custom.HCustomProgressbar;

/**
 * Province and city are picked from full-screen list dialogs opened by touching their read-only
 * fields. All other fields are typed and are checked in save().
 */
public class ChangeAddressActivity extends TitleActionBarMainActivity {

    private HCustomProgressbar hcpView;

    private MyEditTextView etLabel;
    private MyEditTextView etReceiver;
    private MyEditTextView etProvince;
    private MyEditTextView etCity;
    private MyEditTextView etAddressDetail;
    private MyPhoneView phoneNoView;
    private SwitchButton switchButton;
    private TextView tvDeleteAddress;
    private TextView tvSave;

    /**
     * Province picked from the dialog or resolved from the edited address; null until one is
     * known, and save() rejects a null value.
     */
    private Province province;
    /**
     * City currently chosen; the province dialog resets it to null when a different province is
     * picked, so a stale city is never sent with a new province.
     */
    private City city;
    /**
     * City matched from the edited address's MAILNO during loading; only loadCity sets it, and
     * doDeleteAddress does nothing while it is null.
     */
    private City originalCity;

    /**
     * Address parsed from the "edit" extra; stays null in create mode, which makes save() send an
     * empty id and the new-address flag.
     */
    private AddressDetail addressDetail;

    /**
     * Passing null opens the screen in create mode because no "edit" extra is added. The caller
     * receives result code 1351 through request code 0 when a save or delete succeeds.
     */
    public static void open(Activity activity, AddressDetail addressDetail) {
        Intent intent = new Intent(activity, ChangeAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (addressDetail != null) {
            // Serialized to JSON so the whole object fits in a single string extra; processIntent
            // parses it back with Gson.
            intent.putExtra("edit", new Gson().toJson(addressDetail));
        }
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addContentView(R.layout.activity_change_address);
        setTitle("Ubah Alamat Pengiriman");

        hcpView = (HCustomProgressbar) findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        etLabel = (MyEditTextView) findViewById(R.id.etLabel);
        etLabel.setHint("Label Alamat");

        etReceiver = (MyEditTextView) findViewById(R.id.etReceiver);
        etReceiver.setHint("Nama Penerima");

        etProvince = (MyEditTextView) findViewById(R.id.etProvince);
        etProvince.setShowClearButton(false);
        etProvince.setHint("Pilih Provinsi");
        // Opens the picker when the finger lifts. Returning false leaves the event unconsumed, so
        // the edit text still gets its normal touch handling.
        etProvince.getEditText().setOnTouchListener( (view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP ) {
                showProvinceDialog();
            }
            return false;
        });

        etCity = (MyEditTextView) findViewById(R.id.etCity);
        etCity.setHint(getString(R.string.choose_city));
        etCity.setShowClearButton(false);
        // Same pattern as the province field. showCityDialog returns at once when no province is
        // chosen yet.
        etCity.getEditText().setOnTouchListener( (view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP ) {
                showCityDialog();
            }
            return false;
        });

        etAddressDetail = (MyEditTextView) findViewById(R.id.etAddressDetail);
        etAddressDetail.setHint("Alamat Lengkap");

        phoneNoView = (MyPhoneView) findViewById(R.id.phoneNoView);

        switchButton = (SwitchButton) findViewById(R.id.switchButton);

        tvDeleteAddress = (TextView) findViewById(R.id.tvDeleteAddress);
        // The activity itself is the click listener; onClick routes by view id to delete or save.
        tvDeleteAddress.setOnClickListener(this);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvSave.setOnClickListener(this);

        // pertama load dulu provinsi karena kita butuh untuk load data kota
        loadProvince();
    }

    @Override
    protected String getName() {
        return "Address Management";
    }

    /**
     * Both the cached and the fresh result go to processIntent with the same Provinces object. On
     * the cached path the list comes from AppData, and on the response path it comes from
     * response.docs.
     */
    private void loadProvince() {
        etProvince.setProgressBar(View.VISIBLE);

        ProvinceApi provinceApi = new ProvinceApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi call, String errorMessage) {
                etProvince.setProgressBar(View.GONE);
                SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Gagal mengambil informasi provinsi");
            }

            @Override
            public void apiListenerOnCached(BaseApi call) {
                Provinces provinces = AppData.getInstance(ChangeAddressActivity.this).getProvinces();
                processIntent(getIntent(), provinces);
            }

            @Override
            public void apiListenerOnResponse(BaseApi call, ApiResponse response) {
                Provinces provinces = (Provinces) response.docs;
                processIntent(getIntent(), provinces);
            }
        });
        provinceApi.execute();
    }

    /**
     * The parameter is the MAILNO to preselect and it shadows the city field, so the field is
     * reached as ChangeAddressActivity.this.city. Passing null only fetches the list, which the
     * province dialog uses after a new pick.
     */
    private void loadCity(final String city) {
        if (province == null) {
            return;
        }
        etCity.setProgressBar(View.VISIBLE);

        // The fresh response is handled the same way as a cache hit. In both cases the city list
        // is read from AppData by province code, not from the response itself.
        CityApi cityApi = new CityApi(this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi call, String errorMessage) {
                etCity.setProgressBar(View.GONE);
                SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Gagal mengambil informasi kota/kabupaten");
            }

            @Override
            public void apiListenerOnCached(BaseApi call) {
                // Matching runs only when a MAILNO was requested. Otherwise this callback just
                // hides the progress bar at the end.
                if (city != null) {
                    Cities cities = AppData.getInstance(ChangeAddressActivity.this).getCities(province.code);
                    if (cities != null && cities.completelist != null) {
                        // Cleared before the search so a failed match leaves no city selected and
                        // the field shows the choose-city placeholder.
                        ChangeAddressActivity.this.city = null;
                        for (int i=0; i<cities.completelist.size(); i++) {
                            City candidate = cities.completelist.get(i);
                            // MAILNO is compared without regard to case. The match becomes both
                            // the current city and originalCity, which is what later lets delete
                            // go ahead.
                            if (candidate.MAILNO.equalsIgnoreCase(city)) {
                                ChangeAddressActivity.this.city = candidate;
                                originalCity = candidate;
                                break;
                            }
                        }
                        if (ChangeAddressActivity.this.city != null) {
                            etCity.setProgressBar(View.GONE);
                            etCity.setText(ChangeAddressActivity.this.city.ADDR);
                        } else {
                            etCity.setText(getString(R.string.choose_city));
                        }
                    }
                }
                etCity.setProgressBar(View.GONE);
            }

            @Override
            public void apiListenerOnResponse(BaseApi call, ApiResponse response) {
                apiListenerOnCached(call);
            }
        });
        // The city request is scoped to the province code; the same code is the AppData key that
        // the callback and showCityDialog read back.
        cityApi.setProvince(province.code);
        cityApi.execute();
    }

    /**
     * Called from both province callbacks, so it may run more than once when a cached result is
     * followed by a fresh one. Each run parses the extra again and redoes the province lookup.
     */
    private void processIntent(Intent intent, Provinces provinces) {
        tvDeleteAddress.setVisibility(intent.hasExtra("edit") ? View.VISIBLE : View.GONE);
        if (intent.hasExtra("edit")) {
            // Parsed here rather than in onCreate, so addressDetail stays null until the province
            // list has arrived.
            addressDetail = new Gson().fromJson(intent.getStringExtra("edit"), new TypeToken<AddressDetail>(){}.getType());

            etLabel.setText(addressDetail.label);
            etReceiver.setText(addressDetail.rcvrName);
            etAddressDetail.setText(addressDetail.detailAdd);
            phoneNoView.setText(addressDetail.phone);
            switchButton.setChecked(addressDetail.def);

            // cari detail province dari address ini
            if (provinces != null && provinces.provinces != null) {
                // Reset so an unmatched province code leaves the placeholder text and no stale
                // province.
                province = null;
                for (int i=0; i<provinces.provinces.size(); i++) {
                    Province candidate = provinces.provinces.get(i);
                    // The stored province code is compared with candidate codes regardless of
                    // case; for example, a stored code "jk" would match a candidate with code
                    // "JK".
                    if (candidate.code.equalsIgnoreCase(addressDetail.province)) {
                        province = candidate;
                        break;
                    }
                }

                if (province != null) {
                    etProvince.setProgressBar(View.GONE);
                    etProvince.setText(province.name);

                    // load city
                    loadCity(addressDetail.city);
                } else {
                    etProvince.setProgressBar(View.GONE);
                    etProvince.setText("Pilih Provinsi");
                }
            }

        } else {
            // Create mode shows the placeholders and leaves the default switch off.
            etProvince.setText("Pilih Provinsi");
            etProvince.setProgressBar(View.GONE);

            etCity.setText(getString(R.string.choose_city));

            switchButton.setChecked(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDeleteAddress) {
            deleteAddress();
        } else if (v.getId() == R.id.tvSave) {
            save();
        }
    }

    /**
     * A default address cannot be deleted; the user has to pick another default first. Otherwise a
     * confirm dialog runs doDeleteAddress only on OK.
     */
    private void deleteAddress() {
        if (addressDetail == null) {
            return;
        }
        if (addressDetail.def) {
            SimpleAlertDialog.show(this, "", "Anda tidak bisa menghapus alamat default. Silahkan pilih alamat lain sebagai default dan hapus alamat ini.");
            return;
        }
        SimpleAlertDialog.show(this, R.string.delete_address, "Apakah anda ingin menghapus alamat '" + ConvertUtil.toString(addressDetail.label) + "'?", R.string.ok, (dialog, which) -> {
            doDeleteAddress();
        }, R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });
    }

    private void doDeleteAddress() {
        // originalCity is set only once loadCity has matched the saved city, so a tap before city
        // loading finishes, or after a failed match, quietly does nothing.
        if (originalCity == null) {
            return;
        }
        // Disabling the button and showing the spinner blocks repeat taps while the request is in
        // flight; both the error and response callbacks re-enable it.
        tvDeleteAddress.setEnabled(false);
        hcpView.showAnimation();
        DeleteAddressApi updateAddressApi = new DeleteAddressApi(ChangeAddressActivity.this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi call, String errorMessage) {
                tvDeleteAddress.setEnabled(true);
                hcpView.hideAnimation();

                SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Server integrasi error terjadi. Silahkan coba kembali.");
            }

            @Override
            public void apiListenerOnCached(BaseApi call) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi call, ApiResponse response) {
                tvDeleteAddress.setEnabled(true);
                hcpView.hideAnimation();

                UpdateAddressFeedback feedback = (UpdateAddressFeedback) response.json;
                // Only a return code of "200" counts as success. Clearing the "AddressApi" cache
                // makes the next address read go back to the server instead of showing the deleted
                // entry.
                if ("200".equalsIgnoreCase(feedback.rtCd)) {
                    BaseApi.clearCache(ChangeAddressActivity.this, "AddressApi");

                    setResult(1351);
                    finish();
                } else {
                    SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Kesalahan pada penginputan alamat !!");
                }
            }
        });
        // Sends the stored address with originalCity, not the city currently chosen. The last
        // argument is false because an existing address is being deleted.
        updateAddressApi.setAddress(addressDetail, province, originalCity, false);
        updateAddressApi.execute();
    }

    /**
     * Checks run in screen order and stop at the first failure, focusing that field and showing
     * its message. All errors are cleared first so a message from a previous attempt does not stay
     * after it is fixed.
     */
    private void save() {
        etLabel.setError("");
        etReceiver.setError("");
        etProvince.setError("");
        etCity.setError("");
        etAddressDetail.setError("");
        phoneNoView.setError("");

        String label = etLabel.getText().trim();
        if (label.length() == 0) {
            etLabel.requestFocus();
            etLabel.setError("Masukkan label alamat");
            return;
        } else if (!StringUtil.checkSpecialChars(label)) {
            etLabel.requestFocus();
            etLabel.setError("Label alamat tidak boleh mengandung karakter khusus");
            return;
        }

        String receiverName = etReceiver.getText().trim();
        if (receiverName.length() == 0) {
            etReceiver.requestFocus();
            etReceiver.setError("Masukkan nama penerima");
            return;
        } else if (!StringUtil.checkSpecialChars(receiverName)) {
            etReceiver.requestFocus();
            etReceiver.setError("Nama penerima tidak boleh mengandung karakter khusus");
            return;
        }

        if (province == null) {
            etProvince.requestFocus();
            etProvince.setError("Silahkan pilih provinsi");
            return;
        }

        if (city == null) {
            etCity.requestFocus();
            etCity.setError("Silahkan pilih kabupaten/kota");
            return;
        }

        String addressDetailStr = etAddressDetail.getText().trim();
        if (addressDetailStr.length() == 0)
        {
            etAddressDetail.requestFocus();
            etAddressDetail.setError("Masukkan alamat lengkap");
            return;
        }

        String phonePrefix = phoneNoView.getPrefix();
        if (phonePrefix.length() == 0) {
            phoneNoView.requestFocus();
            phoneNoView.setError("Silahkan masukkan bagian pertama nomor telepon anda");
            return;
        } else if (phonePrefix.length() < 3) {
            phoneNoView.requestFocus();
            phoneNoView.setError("Bagian pertama nomor telepon harus terdiri dari 3-8 digit.");
            return;
        }

        String phoneSuffix = phoneNoView.getSuffix();
        if (phoneSuffix.length() == 0) {
            phoneNoView.requestFocus();
            phoneNoView.setError("Silahkan masukkan bagian kedua dari nomor telepon.");
            return;
        } else if (phoneSuffix.length() < 5) {
            phoneNoView.requestFocus();
            phoneNoView.setError("Digit terakhir dari nomor telepon harus lebih dari 5 karakter dan kurang dari 8 karakter");
            return;
        }

        // Built as a fresh object from the form fields rather than by editing addressDetail.
        // Province and city travel separately through setAddress.
        AddressDetail request = new AddressDetail();
        request.label = label;
        request.rcvrName = receiverName;
        request.detailAdd = addressDetailStr;
        // Prefix and suffix are joined with a hyphen; for example "021" and "12345" are sent as
        // "021-12345".
        request.phone = phoneNoView.getPrefix() + "-" + phoneNoView.getSuffix();
        // An empty id together with the true flag passed to setAddress marks a new address. In
        // edit mode the stored id is kept and the flag is false.
        request.id = addressDetail != null ? addressDetail.id : "";
        request.def = switchButton.isChecked();

        tvSave.setEnabled(false);
        hcpView.showAnimation();
        UpdateAddressApi updateAddressApi = new UpdateAddressApi(ChangeAddressActivity.this, new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi call, String errorMessage) {
                tvSave.setEnabled(true);
                hcpView.hideAnimation();

                SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Server integrasi error terjadi. Silahkan coba kembali.");
            }

            @Override
            public void apiListenerOnCached(BaseApi call) {

            }

            @Override
            public void apiListenerOnResponse(BaseApi call, ApiResponse response) {
                tvSave.setEnabled(true);
                hcpView.hideAnimation();

                UpdateAddressFeedback feedback = (UpdateAddressFeedback) response.json;
                // Success handling matches delete: the "AddressApi" cache is cleared, result 1351
                // is returned and the screen closes. Any other return code keeps the form open
                // with an alert.
                if ("200".equalsIgnoreCase(feedback.rtCd)) {
                    BaseApi.clearCache(ChangeAddressActivity.this, "AddressApi");

                    setResult(1351);
                    finish();
                } else {
                    SimpleAlertDialog.show(ChangeAddressActivity.this, "", "Kesalahan pada penginputan alamat !!");
                }
            }
        });
        // Uses the currently chosen city, unlike delete, which uses originalCity.
        updateAddressApi.setAddress(request, province, city, addressDetail == null);
        updateAddressApi.execute();
    }

    private void showProvinceDialog() {
        // Reads only the cached list. When it is empty, a ProvinceApi call with no listener is
        // started so a later tap can find data, and this tap only shows a toast.
        Provinces provinces = AppData.getInstance(this).getProvinces();
        if (provinces == null) {
            Toast.makeText(this, "Data propinsi tidak ditemukan. Coba lagi", Toast.LENGTH_SHORT).show();

            ProvinceApi provinceApi = new ProvinceApi(this, null);
            provinceApi.execute();

            return;
        }
        FullScreenListDialog<Province> dialog = new FullScreenListDialog<>(ChangeAddressActivity.this, R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object object, int position, RecyclerView.ViewHolder vh) {
                dialog.dismiss();

                // The tapped item is stored before the comparison, so re-picking the current row
                // keeps it. Returning early there keeps the chosen city and skips a city reload.
                province = (Province) object;
                if (position == dialog.getSelectedIndex()) {
                    return;
                }

                etProvince.setText(province.name);
                etCity.setText(getString(R.string.choose_city));
                // A different province invalidates the city, so it is cleared and the city list
                // for the new province is fetched without preselection.
                city = null;

                loadCity(null);
            }

            @Override
            public void onLast(int last) {

            }
        });
        dialog.setList(provinces.provinces);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle("Pilih Provinsi");

        // The index of the current province is found by code so the dialog can mark it; it stays
        // -1 when nothing is chosen or there is no match.
        int selectedIndex = -1;
        if (provinces != null && provinces.provinces != null && province != null) {
            for (int i=0; i<provinces.provinces.size(); i++) {
                if (provinces.provinces.get(i).code.equalsIgnoreCase(province.code)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
    }

    /**
     * Needs a chosen province, whose code is the key for the cached city list. When that cache
     * entry is missing an alert is shown instead of the dialog.
     */
    private void showCityDialog() {
        if (province == null) {
            return;
        }

        Cities cities = AppData.getInstance(this).getCities(province.code);
        if (cities == null) {
            SimpleAlertDialog.show(this, "", "Gagal mengambil informasi kota/kabupaten");
            return;
        }
        FullScreenListDialog<City> dialog = new FullScreenListDialog<>(ChangeAddressActivity.this, R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object object, int position, RecyclerView.ViewHolder vh) {
                dialog.dismiss();

                // Re-picking the marked row leaves the field text as it is; any other pick shows
                // the city's ADDR value.
                city = (City) object;
                if (position == dialog.getSelectedIndex()) {
                    return;
                }

                etCity.setText(city.ADDR);
            }

            @Override
            public void onLast(int last) {

            }
        });
        dialog.setList(cities.completelist);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.choose_city));

        // The current city is located by MAILNO regardless of case. For example, with completelist
        // holding A, B, C and the chosen city matching B, the index is 1 and that row is marked.
        int selectedIndex = -1;
        if (cities != null && cities.completelist != null && city != null) {
            for (int i=0; i<cities.completelist.size(); i++) {
                if (cities.completelist.get(i).MAILNO.equalsIgnoreCase(city.MAILNO)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(selectedIndex);
        dialog.show();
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
