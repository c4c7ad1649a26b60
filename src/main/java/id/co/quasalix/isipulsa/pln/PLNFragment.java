/*
 * Adapts the pulse purchase screen to PLN electricity tokens, where the input is a customer ID or
 * meter number. Each text change re-checks the buy button, and once the raw input reaches 11
 * characters it looks the customer up through PLNUserInfoApi. setInfoUser then shows the name or
 * an invalid-number error and updates isUserValid and the button. Nominals load once on start
 * without a dialog, and submit checks nominal, empty input and minimum length in that order before
 * doSubmit.
 */
package id.co.quasalix.isipulsa.pln;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.common.dialog.SimpleAlertDialog;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.PLNNominalApi;
import id.co.quasalix.isipulsa.api.PLNUserInfoApi;
import id.co.quasalix.isipulsa.pulse.PulseFragment;
import id.co.quasalix.util.ConvertUtil;

public class PLNFragment extends PulseFragment {

    /**
     * Set false when the input is under 11 characters or the lookup finds no details; set true
     * after a found name or at the start of each text change.
     */
    private boolean isUserValid;
    public PLNFragment() {
        // Required empty public constructor
    }

    @Override
    protected void showConditionDialog() {
        new PLNConditionDialog(getContext()).show();
    }

    @Override
    public void start() {
        super.start();
        // Preloads the token nominals with no reload and no dialog; the empty operator has no
        // effect, because getOperatorNominalApi reads its cache without a key.
        getNominal("", false, false);
    }

    @Override
    protected void retryShowNominal() {
        // A retry forces a reload and opens the nominal picker once a non-null detail arrives.
        getNominal("", true, true);
    }

    @Override
    protected void actionAfterTextChanged(Editable s) {
        // This is reset before the check, so here it never blocks the button. Instead, the
        // trimmed length against getMinNoPelanggan, as submit checks it, keeps short IDs disabled.
        isUserValid = true;
        tvBuyNow.setSelected(s.toString().trim().length() >= getMinNoPelanggan() &&
                ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0 && isUserValid);
        // The lookup uses the untrimmed text: 10 digits plus a space reach 11 characters and
        // trigger a query, while the check above trims to 10 and leaves the button off.
        getOperator(s.toString(), false, false);

        if(etPhoneNumber.hasFocus()) {
            ivClear.setVisibility(etPhoneNumber.getText().length() > 0 ? View.VISIBLE : View.GONE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        super.init(inflater, container);
        etPhoneNumber.requestFocus();
        // Together with the 11-character minimum, this leaves 11 or 12 characters as the lengths
        // that can be submitted.
        etPhoneNumber.setMaxLength(12);
        ivOperator.setVisibility(View.VISIBLE);
    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(final String operator, final boolean reload, final boolean showDialog) {
        // The operator argument is not read; the cached token list comes from getPlnNominal with
        // no key.
        return new PLNNominalApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorCode) {
                ddNominal.hideProgress();
                // On failure the toolbar is expanded, and the error view is posted through
                // ivOperator 250 ms later rather than shown at once.
                expandToolbar(true);
                ivOperator.postDelayed(() -> showMessageErrorView("Gagal mengambil informasi pulsa token PLN." +
                        " Silahkan cek kondisi jaringan dan coba lagi."), 250);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorNominalDetail operatorNominalDetail = AppData.getInstance(getContext()).getPlnNominal();
                drawData(operatorNominalDetail, showDialog);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                OperatorNominalDetail operatorNominalDetail = (OperatorNominalDetail)apiResponse.json;
                drawData(operatorNominalDetail, showDialog);
            }
        });
    }

    private void drawData(OperatorNominalDetail operatorNominalDetail, boolean showDialog){
        ddNominal.hideProgress();
        // A null detail keeps the previous operatorNominals; otherwise its list replaces them,
        // even if that list is null.
        if(operatorNominalDetail == null){
            return;
        }
        operatorNominals = operatorNominalDetail.nominalList;
        if(showDialog)
            showNominal();
    }

    @Override
    protected void getOperator(String userId, final boolean reload, boolean showDialog){
        // Example: 10 characters mark the user invalid and skip the query; 11 or more send the
        // whole text as the prefix, and the result later sets isUserValid through setInfoUser.
        if(userId.length() < 11) {
            isUserValid = false;
            return;
        }
        OperatorApi operatorApi = getOperatorApi(userId, reload, showDialog);
        operatorApi.setPrefixNumber(userId);
        operatorApi.execute(reload);
    }

    @Override
    protected OperatorApi getOperatorApi(String prefix, final boolean reload, final boolean showDialog) {
        return new PLNUserInfoApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorCode) {
                // A failed lookup passes null, which selects the buy button and leaves isUserValid
                // and the field's message as they were.
                setInfoUser(null);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorDetail operatorDetail = AppData.getInstance(getContext())
                        .getPLNUserInfo(prefix);
                setInfoUser(operatorDetail);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                OperatorDetail operatorDetail = (OperatorDetail)apiResponse.json;
                setInfoUser(operatorDetail);
            }
        });
    }

    private void setInfoUser(OperatorDetail operatorDetail) {
        if(operatorDetail == null) {
            tvBuyNow.setSelected(true);
            return;
        }
        // A missing or empty detail list means no customer matched, so the field shows an error,
        // the user is marked invalid and buy is deselected.
        if(operatorDetail.detailList == null || (operatorDetail.detailList!=null && operatorDetail.detailList.size() < 1)){
            etPhoneNumber.setErrorWithImage("Nomor yang Anda masukkan tidak valid", false);
            isUserValid = false;
            tvBuyNow.setSelected(false);
            return;
        }
        etPhoneNumber.setErrorWithImage("Nama Pelanggan: " + operatorDetail.detailList.get(0).name, true);
        isUserValid = true;
        tvBuyNow.setSelected(true);
    }

    @Override
    protected void submit() {
        // The checks run in a fixed order with the nominal first, so a missing nominal is reported
        // even when the ID is also empty.
        if(operatorNominalSelected==null){
            SimpleAlertDialog.show(getContext(), "", emptyNominalMessage());
            return;
        }

        // Trimmed here as in isBuyEnable, so surrounding spaces count toward neither length check.
        String noTelp = etPhoneNumber.getText().trim();
        if(noTelp.length()==0){
            SimpleAlertDialog.show(getContext(), "", emptyPhoneMessage());
            etPhoneNumber.getEditText().requestFocus();
            return;
        }
        // Example: a 10-character ID fails here with the 11-digit message.
        if(noTelp.length() < getMinNoPelanggan()){
            SimpleAlertDialog.show(getContext(), "", getMinNoPelangganError());
            etPhoneNumber.getEditText().requestFocus();
            return;
        }

        doSubmit(noTelp);

    }

    /**
     * Keep this in step with the literal 11 in getOperator and isBuyEnable, and in the error
     * text.
     */
    protected int getMinNoPelanggan() {
        return 11;
    }

    @Override
    protected boolean isBuyEnable() {
        // Enabled when the parsed price is above zero and the trimmed ID has at least 11
        // characters; isUserValid is not consulted here.
        return ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0 && etPhoneNumber.getText().trim().length() >= 11;
    }

    @Override
    protected String emptyNominalMessage() {
        return "Silahkan Pilih Pulsa Token.";
    }

    @Override
    protected String emptyPhoneMessage() {
        return "Masukkan No Pelanggan Anda.";
    }

    protected String getMinNoPelangganError() {
        return "Minimum nomor PLN yang harus Anda masukkan adalah 11 angka.";
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_pln;
    }

    @Override
    protected String getGALabel() {
        return "PLN";
    }

    @Override
    protected String getECouponSms1(final String transactionNo) {
        // The first coupon SMS part is just the transaction number.
        return transactionNo;
    }

    @Override
    protected String getECouponSms2(final String voucherNo, int index) {
        // The second part is empty whatever the voucher number or index.
        return "";
    }

    @Override
    protected String getFeeLabel() {
        return "Harga Token";
    }

    @Override
    protected String getInputHint() {
        return "ID Pelanggan/Nomor Meteran";
    }

    @Override
    protected String getNominalHint() {
        return "Nominal";
    }

    @Override
    public String getTitle() {
        return "PLN";
    }

    @Override
    protected String getAppIndexingTitle() {
        // No app-indexing title or URL is given for this screen.
        return null;
    }

    @Override
    protected String getAppIndexingUrl() {
        return null;
    }

    @Override
    protected String groupId() {
        // PLN uses group id "300", while donations return null.
        return "300";
    }
}
