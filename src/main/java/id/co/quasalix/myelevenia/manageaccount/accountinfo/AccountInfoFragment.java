/*
 * Shows the member's account settings screen. It loads the profile through BiodataApi, then draws
 * the LINE link label and the newsletter and SMS switches from it. Each switch change is posted
 * through BiodataUpdateApi. The loaded BiodataDetail is kept in one field that the switch updates,
 * the biodata editor and the LINE connect action all read, so each of those shows an alert until a
 * load has delivered a profile. init must run and setRefreshView must be called before start or
 * reload; otherwise loading recreates the host activity instead.
 */
package id.co.quasalix.myelevenia.manageaccount.accountinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.baseview.BaseFragment;
import id.co.quasalix.baseview.MyRefreshView;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.myelevenia.manageaccount.password.ChangePasswordActivity;
import id.co.quasalix.sns.Sns;
import id.co.quasalix.view.custom.HCustomProgressbar;

public class AccountInfoFragment extends BaseFragment implements View.OnClickListener {

    private MyRefreshView myRefreshView;
    private HCustomProgressbar hcpView;
    private SwitchButton switchNewsLetter;
    private SwitchButton switchSMS;
    private TextView tvConnectLine;

    /**
     * Last profile delivered by the network or the cache. It stays null until the first load, and
     * a successful switch update patches it in place.
     */
    private BiodataDetail biodata;

    /** True while the switches are set from code, so their listeners send no update. */
    private boolean settingSwitches;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_account_info;
    }

    @Override
    protected void init(LayoutInflater layoutInflater, ViewGroup root) {
        hcpView = root.findViewById(R.id.hcpView);
        hcpView.hideAnimation();

        root.findViewById(R.id.llChangePassword).setOnClickListener(this);
        root.findViewById(R.id.llBiodata).setOnClickListener(this);

        switchNewsLetter = root.findViewById(R.id.switchNewsLetter);
        // Each switch posts only its own key. The same key string tells the response handler which
        // field of the in-memory profile to change.
        switchNewsLetter.setOnCheckedChangeListener((buttonView, isChecked)-> update(switchNewsLetter, "emailRcvYN", isChecked));

        switchSMS = root.findViewById(R.id.switchSMS);
        switchSMS.setOnCheckedChangeListener((buttonView, isChecked)-> update(switchSMS, "smsRcvYN", isChecked));

        tvConnectLine = root.findViewById(R.id.tvConnectLine);
        tvConnectLine.setOnClickListener(this);
    }

    //region Pull to refresh
    public void setRefreshView(MyRefreshView myRefreshView) {
        this.myRefreshView = myRefreshView;

        // Pull to refresh goes through reload, which passes true to the API's execute call; start
        // passes false.
        myRefreshView.setOnRefreshListener(()-> reload());
    }
    //endregion

    private void update(final SwitchButton switchButton, final String key, final boolean onoff) {
        // setChecked from drawData or from the error revert also fires the listener. Returning
        // here keeps those changes made from code from posting an update to the server.
        if(settingSwitches) return;

        if(biodata == null) {
            SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi biodata. Silahkan lakukan pull refresh");
            return;
        }

        BiodataUpdateApi api = new BiodataUpdateApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // On success the in-memory profile takes the new value, so a later update or the
                // biodata editor sends the current setting rather than the one first loaded.
                if("emailRcvYN".equalsIgnoreCase(key)) {
                    biodata.details.newsletter = onoff;
                }
                else if("smsRcvYN".equalsIgnoreCase(key)) {
                    biodata.details.sms = onoff;
                }
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                // revert the switch when the update fails
                settingSwitches = true;
                switchButton.setChecked(!onoff);
                settingSwitches = false;
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {

            }
        });

        // setData first fills the params from the whole stored profile; the toggled key is then
        // added with the new Y or N value.
        api.setData(biodata);
        api.addParam(key, onoff ? "Y" : "N");
        api.execute();
    }

    @Override
    public void start() {
        loadData(false);
    }

    @Override
    public void reload() {
        loadData(true);
    }

    private void loadData(boolean reload) {
        // These fields are set by init and setRefreshView. If either is missing the views are not
        // ready, so the activity is recreated and nothing is loaded.
        if(myRefreshView == null || hcpView == null) {
            if(getActivity() != null) {
                getActivity().recreate();
            }
            return;
        }

        // During a pull to refresh the refresh view already shows its own indicator, so the
        // progress bar appears only for a plain load.
        if(!myRefreshView.isRefreshing()) hcpView.showAnimation();

        BiodataApi api = new BiodataApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // BiodataApi declares its response as ApiResponse of BiodataDetail, so docs holds
                // a BiodataDetail here.
                biodata = (BiodataDetail) apiResponse.docs;
                drawData(biodata);
            }

            @Override
            public void apiListenerOnError(BaseApi api, String errorMessage) {
                hcpView.hideAnimation();
                myRefreshView.setRefreshing(false);

                SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi biodata");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // A cached result reads the profile that BiodataApi.onResponse stored in AppData
                // on an earlier call.
                biodata = AppData.getInstance(getContext()).getBiodataDetail();
                drawData(biodata);
            }
        });

        api.execute(reload);
    }

    private void drawData(BiodataDetail biodata) {
        // Guards against a callback that arrives before init has bound the views.
        if(hcpView == null) return;

        hcpView.hideAnimation();
        myRefreshView.setRefreshing(false);

        if(biodata == null) {
            SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi biodata");
            return;
        }

        // Without details only the LINE label is reset; the switches keep whatever state they had.
        if(biodata.details == null) {
            tvConnectLine.setText(R.string.connect_line);
            return;
        }

        if(biodata.details.line == null || biodata.details.line.length() == 0) {
            tvConnectLine.setText(R.string.connect_line);
        }
        else {
            tvConnectLine.setText(biodata.details.line);
        }

        // The flag is raised around setChecked so that showing loaded values does not call update.
        settingSwitches = true;
        switchNewsLetter.setChecked(biodata.details.newsletter);
        switchSMS.setChecked(biodata.details.sms);
        settingSwitches = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llChangePassword :
                ChangePasswordActivity.open(getContext());
                break;
            case R.id.llBiodata :
                openBiodata();
                break;
            case R.id.tvConnectLine :
                openLine();
                break;
        }
    }

    private void openBiodata() {
        if(biodata == null) {
            SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi biodata. Silahkan lakukan pull refresh");
            return;
        }

        BiodataActivity.open(getActivity(), biodata);
    }

    private void openLine() {
        if(biodata == null) {
            SimpleAlertDialog.show(getContext(), "", "Gagal mengambil informasi biodata. Silahkan lakukan pull refresh");
            return;
        }

        // only connect when no LINE account is linked yet
        if(biodata.details == null || biodata.details.line == null || biodata.details.line.length() == 0) {
            // When an account is already linked the tap does nothing. Otherwise Sns receives a
            // JSON request naming the app, the action and the confirmation text.
            new Sns(getActivity(), "{\"app\": \"line\", \"action\": \"connect\", \"confirm\": \"Sistem akan menghubungkan akun LINE dengan akun quasalix Anda\"}");
        }
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public boolean back() {
        return false;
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
