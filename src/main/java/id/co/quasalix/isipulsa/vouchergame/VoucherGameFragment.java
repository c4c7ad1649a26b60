/*
 * Turns the pulse purchase screen into a two-step voucher game picker: the user first chooses a
 * provider from a full-screen list, then a nominal for that provider. start preloads providers
 * without showing anything, and tapping the voucher kind field opens the list, fetching it first
 * when none has loaded. Picking a different provider resets the price and nominal field and
 * fetches that provider's nominals. Provider and nominal results, cached or fresh, go through two
 * overloaded drawData methods, chosen by the type of the detail. Buying depends only on a positive
 * price.
 */
package id.co.quasalix.isipulsa.vouchergame;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.api.ApiListener;
import id.co.quasalix.api.ApiResponse;
import id.co.quasalix.api.BaseApi;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapterListener;
import id.co.quasalix.baseview.MyDropDownEditView;
import id.co.quasalix.baseview.dialog.FullScreenListDialog;
import id.co.quasalix.cache.AppData;
import id.co.quasalix.isipulsa.api.Operator;
import id.co.quasalix.isipulsa.api.OperatorApi;
import id.co.quasalix.isipulsa.api.OperatorDetail;
import id.co.quasalix.isipulsa.api.OperatorNominalApi;
import id.co.quasalix.isipulsa.api.OperatorNominalDetail;
import id.co.quasalix.isipulsa.api.VoucherGameNominalApi;
import id.co.quasalix.isipulsa.api.VoucherGameProviderApi;
import id.co.quasalix.isipulsa.pulse.PulseFragment;
import id.co.quasalix.util.ConvertUtil;

import java.util.List;

public class VoucherGameFragment extends PulseFragment {
    /**
     * The provider dropdown has its own progress indicator, separate from the one on ddNominal.
     */
    protected MyDropDownEditView ddKindVoucher;
    /**
     * Stays null until a non-empty provider list arrives, so while it is null showProviders
     * fetches again on each tap.
     */
    protected List<Operator> voucherGameProviders;
    /**
     * The provider currently chosen. clear resets it, and its operator code drives nominal fetches
     * and which row is preselected.
     */
    protected Operator voucherGameProvicedSelected;
    @Override
    protected void init(LayoutInflater inflater, final ViewGroup view) {
        super.init(inflater, view);
        ddKindVoucher = view.findViewById(R.id.ddKindVoucher);
        ddKindVoucher.setHint(getKindVoucherHint());
        ddKindVoucher.getEditText().setOnTouchListener((v, event) -> {
            // Only a finger-up opens the list; returning true consumes the touch, so the edit text
            // does not handle it itself.
            if (event.getAction() != MotionEvent.ACTION_UP) return false;
            showProviders(voucherGameProviders);
            return true;
        });
    }

    @Override
    protected void showConditionDialog() {
        new VoucherGameCondDialog(getContext()).show();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_voucher_game;
    }

    @Override
    protected String groupId() {
        return null;
    }

    @Override
    public void start() {
        super.start();
        ddKindVoucher.showProgress();
        // Preloads providers with showDialog false so the list is ready on the first tap; this
        // override ignores the operator argument.
        getOperatorApi("", false, false).execute();
    }

    @Override
    protected OperatorApi getOperatorApi(final String operator, final boolean reload, final boolean showDialog) {
        return new VoucherGameProviderApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                ddKindVoucher.hideProgress();
                // Unlike a nominal failure, a provider failure shows an error message to the user.
                showMessageErrorView("Gagal mengambil informasi provider voucher game. Silahkan cek kondisi jaringan dan coba lagi.");
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorDetail detail = AppData.getInstance(getContext()).getVoucherGameProvider();
                drawData(detail, showDialog);
            }

            @Override
            public void apiListenerOnResponse(BaseApi api, ApiResponse response) {
                OperatorDetail detail = (OperatorDetail) response.json;
                drawData(detail, showDialog);
            }
        });
    }

    private void drawData(OperatorDetail detail, boolean showDialog) {
        ddKindVoucher.hideProgress();

        // Null or empty results are ignored, so an earlier list is kept, or the field stays
        // unloaded and the next tap retries the fetch.
        if (detail == null || detail.operatorList == null || detail.operatorList.size() == 0)
            return;
        this.voucherGameProviders = detail.operatorList;

        if (showDialog) {
            showProviders(this.voucherGameProviders);
        }
    }

    @Override
    protected void getNominal(final String operator, final boolean reload, boolean showDialog) {
        // This progress indicator is hidden again by the nominal drawData or by the nominal error
        // callback.
        ddNominal.showProgress();

        OperatorNominalApi api = getOperatorNominalApi(operator, reload, showDialog);
        // The operator code is set on the API object and is also captured by the listener, which
        // uses it to look up that provider's cached nominals.
        api.setOperator(operator);

        api.execute(reload);

    }

    @Override
    protected OperatorNominalApi getOperatorNominalApi(final String operator, final boolean reload, final boolean showDialog) {
        return new VoucherGameNominalApi(getContext(), new ApiListener() {
            @Override
            public void apiListenerOnError(BaseApi api, String message) {
                // A nominal failure only stops the spinner; the user sees no message.
                ddNominal.hideProgress();
            }

            @Override
            public void apiListenerOnCached(BaseApi api) {
                OperatorNominalDetail detail = AppData.getInstance(getContext()).getVoucherGameProviderNominal(operator);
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

        // A null detail keeps the previous operatorNominals, but an empty list is still stored.
        if (detail == null) return;

        operatorNominals = detail.nominalList;
        if (showDialog) {
            showNominal();
        }
    }

    protected String getKindVoucherHint() {
        return "Jenis Voucher";
    }

    protected String getOperatorDialogTitle() {
        return "Pilih Voucher";
    }

    protected void showProviders(final List<Operator> operators) {
        // No providers loaded yet: fetch them and show the dialog once they arrive
        if (operators == null || operators.size() == 0) {
            ddKindVoucher.showProgress();
            getOperatorApi("", false, true).execute();
            return;
        }
        // The dialog needs a Context, so nothing is shown while the fragment is detached.
        if(getContext() == null) return;

        FullScreenListDialog<Operator> dialog = new FullScreenListDialog<>(getContext(), R.style.Theme_FullDialog);
        dialog.setListener(new MyRecyclerViewAdapterListener() {
            @Override
            public void onClick(Object data, int position, RecyclerView.ViewHolder viewHolder) {
                dialog.dismiss();
                voucherGameProvicedSelected = (Operator) data;

                // The selection is recorded before this check, so picking the already selected row
                // again changes no state and skips the reset below.
                if (position == dialog.getSelectedIndex()) return;

                ddKindVoucher.getEditText().setText(voucherGameProvicedSelected.operatorNm);
                // Switching provider makes the old price and nominal invalid, so both are reset
                // before the new nominals load.
                setPrice(getString(R.string.rupiah_free));

                ddNominal.getEditText().setText("");
                // Both flags are false, so the nominal picker does not open by itself when the
                // list arrives.
                getNominal(voucherGameProvicedSelected.operator, false, false);
            }

            @Override
            public void onLast(int size) {

            }
        });
        dialog.setOnDismissListener(dialog1 -> {
            // If the dialog closes with no provider ever selected, the field shows the
            // hintNominal() text instead.
            if(voucherGameProvicedSelected != null) return;

            ddKindVoucher.getEditText().setText(hintNominal());
        });
        dialog.setList(operators);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setTitle(getOperatorDialogTitle());

        // Preselects the row whose operator code matches the current choice, ignoring case; the
        // value stays -1 when nothing is selected, for example after clear, or when no row
        // matches.
        int position = -1;
        if (voucherGameProvicedSelected != null) {
            for (int i = 0; i < operators.size(); i++) {
                if (operators.get(i).operator.equalsIgnoreCase(voucherGameProvicedSelected.operator)) {
                    position = i;
                    break;
                }
            }
        }
        dialog.setSelectedIndex(position);
        dialog.show();
    }

    @Override
    protected boolean isBuyEnable() {
        // Only the price counts: any value that parses above 0.0 enables buying, whatever the
        // phone field holds.
        return ConvertUtil.moneytoDouble(tvPrice.getText().toString().trim()) > 0.0;
    }

    @Override
    protected void clear(boolean all) {
        // After the parent reset, the provider field and selection are cleared, so the next list
        // opens with no row preselected.
        super.clear(all);
        ddKindVoucher.getEditText().setText("");
        this.voucherGameProvicedSelected = null;
    }

    @Override
    protected void retryShowNominal() {
        // With no provider chosen, the user is prompted and focus moves to etPhoneNumber.
        // Otherwise the provider's nominals are reloaded and shown. Only in the first case does
        // the nominal dropdown end up disabled and unfocusable.
        if (voucherGameProvicedSelected == null) {
            Toast.makeText(getContext(), "Pilih " + getKindVoucherHint(), Toast.LENGTH_SHORT).show();
            etPhoneNumber.getEditText().requestFocus();
        } else {
            // Here reload and showDialog are both true, so the nominals are fetched again and the
            // picker opens when they arrive.
            getNominal(voucherGameProvicedSelected.operator, true, true);
            return;
        }
        ddNominal.setEnabled(false);
        ddNominal.getEditText().setFocusable(false);
    }

    @Override
    protected String getGALabel() {
        return "Voucher Game";
    }

    @Override
    protected String getFeeLabel() {
        return "Harga Voucher";
    }
}
