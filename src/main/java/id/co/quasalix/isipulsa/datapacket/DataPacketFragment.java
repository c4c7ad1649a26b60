/*
 * Data-package screen built on PulseFragment, replacing the operator and nominal APIs, cache
 * lookups, condition dialog and labels with packet-data versions. A prefix lookup goes through
 * getOperatorApi, whose listener passes either the fresh response or the AppData copy for that
 * prefix into drawData. drawData shows the operator logo, wires the buy button and then asks for
 * nominals for the first operator. The nominal listener fills operatorNominals, from the response
 * or from AppData by operator, and opens the list only when showNominal is set.
 */
package id.co.quasalix.isipulsa.datapacket;

import android.view.View;

import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.isipulsa.api.Operator;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalPacketDataApi;
import id.co.quasalix.isipulsa.api.OperatorPacketDataApi;
import id.co.quasalix.isipulsa.pulse.PulseFragment;

import java.util.List;

public class DataPacketFragment extends PulseFragment {

    @Override
    protected void showConditionDialog() {
        new PacketDataConditionDialog(getContext()).show();
    }

    @Override
    protected String groupId() {
        return "200";
    }

    @Override
    protected OperatorApi getOperatorApi(String prefix, boolean reload, boolean showNominal) {
        return new OperatorPacketDataApi(getContext(), new ApiListener(){

            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // The spinner is stopped before the error view appears so that it does not keep
                // running.
                ddNominal.hideProgress();
                showMessageErrorView("Gagal mengambil informasi operator paket data. Silahkan cek kondisi jaringan dan coba lagi.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                // On a cache hit the detail is read from AppData by prefix instead of from a
                // response body.
                OperatorDetail operatorDetail = AppData.getInstance(getContext()).getOperatorPacketData(prefix);
                drawData(operatorDetail, reload, showNominal, prefix);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                OperatorDetail operatorDetail = (OperatorDetail) response.json;
                drawData(operatorDetail, reload, showNominal,prefix);
            }
        });
    }

    private void drawData(OperatorDetail operatorDetail, boolean reload, boolean showNominal, String prefix) {
        ddNominal.hideProgress();
        // When the list is empty on a first attempt, getOperator is called again with the typed
        // number and true. If reload is already true nothing happens, so an empty reply is not
        // retried from here a second time.
        if(operatorDetail == null || operatorDetail.operatorList == null || operatorDetail.operatorList.size() <= 0) {
            if(!reload) {
                getOperator(etPhoneNumber.getText(), true, showNominal);
            }
        } else {
            // currentPrefix changes only when operators were found, so a failed lookup keeps the
            // previous prefix.
            currentPrefix = prefix;
            List<Operator> operatorList = operatorDetail.operatorList;
            // Only the first operator in the list is used, both for the logo and for the nominal
            // request.
            Operator operator = operatorList.get(0);
            ivOperator.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            // This step is skipped when the fragment is detached, because the resources and
            // package name both come from its context.
            if(isAdded() && getContext() != null && getContext().getResources() != null) {
                // The logo is found by name, so operator "xyz" maps to drawable op_xyz.
                // getIdentifier returns 0 when no such drawable exists, and the earlier image then
                // stays.
                int res = getContext().getResources().getIdentifier("op_" + operator.operator, "drawable", getContext().getPackageName());
                if(res > 0) {
                    ivOperator.setImageResource(res);
                }
            }
            if(tvBuy != null) {
                // ivOperator was made VISIBLE just above, so on this path the button is always
                // enabled.
                tvBuy.setEnabled(ivOperator.getVisibility() == View.VISIBLE);
                // Tapping buy hides the button and shows the bottom widget container while
                // collapsing spaceView. Each draw sets a new listener, which replaces the previous
                // one.
                tvBuy.setOnClickListener(view -> {
                    tvBuy.setVisibility(View.GONE);
                    if(llBottomWidgetContainer != null) {
                        llBottomWidgetContainer.setVisibility(View.VISIBLE);
                        spaceView.setVisibility(View.GONE);
                    }
                });
            }
            // Moves straight on to the nominal fetch and passes showNominal through, so the list
            // opens only if the caller asked for it.
            getNominal(operator.operator, true, showNominal);
        }
    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(String operator, boolean reload, boolean showNominal) {
        return new OperatorNominalPacketDataApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // A nominal error only stops the spinner, and operatorNominals keeps its previous
                // value.
                ddNominal.hideProgress();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorNominalDetail operatorNominalDetail = AppData.getInstance(getContext()).getOperatorPacketDataNominal(operator);
                drawData(operatorNominalDetail, showNominal);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                OperatorNominalDetail operatorNominalDetail = (OperatorNominalDetail) response.json;
                drawData(operatorNominalDetail, showNominal);
            }
        });
    }

    private void drawData(OperatorNominalDetail operatorNominalDetail, boolean showNominal) {
        ddNominal.hideProgress();
        // A null detail also leaves operatorNominals as it was and does not open the list.
        if(operatorNominalDetail == null) {
            return;
        }
        operatorNominals = operatorNominalDetail.nominalList;
        if(showNominal) {
            showNominal();
        }
    }

    @Override
    protected String hintNominal() {
        return "Pilih Paket Data";
    }

    @Override
    protected OperatorApi createOperatorApiBackground() {
        // The background variant uses the parent's shared apiListenerBackground instead of a
        // listener made for each call.
        return new OperatorPacketDataApi(getContext(), apiListenerBackground);
    }

    @Override
    public String getTitle() {
        return "Paket Data";
    }

    @Override
    protected String getAlertTitle() {
        return "Paket Data";
    }

    @Override
    protected String getGALabel() {
        return "Paket Data";
    }

    @Override
    protected String getFeeLabel() {
        return "Harga Paket Data";
    }

    @Override
    protected String emptyNominalMessage() {
        return "Silahkan Pilih Paket Data.";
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
