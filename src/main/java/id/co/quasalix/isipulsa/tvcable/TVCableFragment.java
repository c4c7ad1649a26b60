/*
 * Adapts the PLN purchase screen to TV cable packages: it hides the operator icon, caps the
 * customer number at 10 characters and loads package nominals from TVCableNominalApi. Cached and
 * fresh responses both flow into drawData, which stores the list in operatorNominals and opens the
 * nominal picker only when asked to. Buying is allowed once a positive price is shown and the
 * trimmed number has at least 8 characters.
 */
package id.co.quasalix.isipulsa.tvcable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.TVCableNominalApi;
import id.co.quasalix.isipulsa.pln.PLNFragment;
import id.co.quasalix.util.ConvertUtil;

public class TVCableFragment extends PLNFragment {


    @Override
    protected void init(LayoutInflater inflater, final ViewGroup view) {
        super.init(inflater, view);
        ivOperator.setVisibility(View.GONE);
        // Together with getMinNoPelanggan, this gives a valid customer number length of 8 to 10
        // characters.
        etPhoneNumber.setMaxLength(10);

    }

    @Override
    protected void showConditionDialog() {
        new TVCableCondDialog(getContext()).show();
    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(final String operator, final boolean reload, final boolean showDialog) {
        return new TVCableNominalApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                ddNominal.hideProgress();

                expandToolbar(true);
                // The error view appears 250 ms after the expandToolbar call, posted through
                // ivOperator.
                ivOperator.postDelayed(() -> showMessageErrorView("Gagal mengambil informasi provider TV Cable. Silahkan cek kondisi jaringan dan coba lagi."), 250);
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // The cached path reads the stored nominals from AppData instead of the response
                // and then goes through the same drawData as the network path.
                OperatorNominalDetail detail = AppData.getInstance(getContext()).getTvCableNominal();
                drawData(detail, showDialog);

            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                OperatorNominalDetail detail = (OperatorNominalDetail) response.json;
                drawData(detail, showDialog);
            }
        });
    }

    private void drawData(OperatorNominalDetail detail, boolean showDialog) {
        ddNominal.hideProgress();

        // A null detail leaves the previous operatorNominals untouched, though the progress
        // indicator has already been hidden.
        if (detail == null) return;

        operatorNominals = detail .nominalList;
        if (showDialog) {
            showNominal();
        }
    }

    @Override
    protected String groupId() {
        return null;
    }

    @Override
    protected boolean isBuyEnable() {
        // Example: a price that parses to 0 or a 7-character number keeps buying disabled; a
        // positive price with an 8-character number enables it.
        return ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0 && etPhoneNumber.getText().trim().length() >= getMinNoPelanggan();
    }

    @Override
    protected String getMinNoPelangganError() {
        return "Minimum nomor pelanggan adalah 8 angka.";
    }

    @Override
    protected int getMinNoPelanggan() {
        return 8;
    }

    @Override
    protected String getGALabel() {
        return "TV Cable";
    }

    @Override
    protected String getFeeLabel() {
        return "Harga Paket";
    }

    @Override
    protected String emptyNominalMessage() {
        return "Silahkan Pilih TV Cable Provide";
    }
}
