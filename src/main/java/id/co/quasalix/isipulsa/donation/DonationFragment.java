/*
 * Adapts the voucher-game purchase screen to donations by swapping its data sources and labels.
 * Provider and nominal lists come from the donation APIs. Each listener passes either the AppData
 * cache entry (on a cached hit) or the parsed response json into an overloaded drawData. drawData
 * hides the matching dropdown's progress, stores the list in the inherited field and opens the
 * picker only when showDialog is set.
 */
package id.co.quasalix.isipulsa.donation;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.isipulsa.api.DonationNominalApi;
import id.co.quasalix.isipulsa.api.DonationProviderApi;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.vouchergame.VoucherGameFragment;

public class DonationFragment extends VoucherGameFragment {
    @Override
    protected void showConditionDialog() {
        new DonationCondDialog(getContext()).show();
    }

    @Override
    protected OperatorApi getOperatorApi(final String prefix, final boolean reload, final boolean showDialog) {
        // The prefix and reload arguments are not read here; the cached provider detail is read
        // from AppData with no key.
        return new DonationProviderApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorCode) {
                // A provider failure hides the spinner and shows a network error message, whereas
                // a nominal failure below only hides its spinner.
                ddKindVoucher.hideProgress();
                showMessageErrorView("Gagal mengambil informasi " +
                                "provider donasi. Silahkan cek kondisi jaringan dan " +
                                "coba lagi.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorDetail operatorDetail = AppData.getInstance(getContext())
                        .getDonationProvider();
                drawData(operatorDetail, showDialog);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse apiResponse) {
                // The json is cast directly, so the API must have parsed it as OperatorDetail.
                OperatorDetail operatorDetail = (OperatorDetail)apiResponse.json;
                drawData(operatorDetail, showDialog);
            }
        });
    }

    private void drawData(OperatorDetail opd, boolean showDialog) {
        ddKindVoucher.hideProgress();
        // A null detail, a null list or an empty list leaves the previous voucherGameProviders in
        // place and opens no dialog; progress is hidden first, so it stops in every case.
        if(opd == null || opd.operatorList == null || opd.operatorList.size()==0){
            return;
        }

        voucherGameProviders = opd.operatorList;
        if(showDialog) {
            showProviders(voucherGameProviders);
        }
    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(final String operator, final boolean reload, final boolean showDialog) {
        return new DonationNominalApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String errorCode) {
                ddNominal.hideProgress();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The cache is keyed by operator, so each provider keeps its own nominal list.
                OperatorNominalDetail operatorNominalDetail = AppData.getInstance(getContext())
                        .getDonationProviderNominal(operator);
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
        if(operatorNominalDetail == null){
            return;
        }
        // Only a null detail is rejected; a null nominalList is still stored and replaces the
        // earlier one.
        operatorNominals = operatorNominalDetail.nominalList;
        if(showDialog)
            showNominal();

    }

    @Override
    protected String groupId() {
        // No group id for donations, unlike PLN's "300".
        return null;
    }

    @Override
    protected String getFeeLabel() {
        return "Harga Donasi";
    }

    @Override
    protected String getGALabel() {
        return "Donasi";
    }

    @Override
    protected String getKindVoucherHint() {
        return "Jenis Donasi";
    }
}
