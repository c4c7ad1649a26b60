/*
 * Binds voucher rows and one header row for the voucher list. VoucherFragment supplies
 * VoucherDetail items and sets the header state through the setters: the pending tab, the error
 * message, the tab listener and the retry listener. That state reaches the header only when
 * processHeaderHolder runs on the next bind. Item rows show the voucher kind, price, limits and
 * expiry, with money amounts parsed and reformatted through ConvertUtil.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.myelevenia.benefit.voucher.api.VoucherDetail;
import id.co.quasalix.util.ConvertUtil;

public class VoucherAdapter extends MyRecyclerViewAdapter<VoucherDetail> {

    /**
     * Retry listener passed to the header's load error view on each header bind.
     */
    private LoadDataErrorListener errorListener;
    /**
     * Null hides the header's error view; a non-null value shows the view with this text.
     */
    private String errorMessage;
    /**
     * Pending tab to select, where -1 means none. It is applied once on the next header bind and
     * then reset, so later rebinds keep whatever tab the user picked.
     */
    private int tabSelection = -1;
    /**
     * Receives header tab clicks. The header wraps it so that its own selection updates first.
     */
    private View.OnClickListener tabListener;

    public VoucherAdapter(Context context) {
        super(context);
    }

    public void setTabListener(View.OnClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setErrorListener(LoadDataErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setTabSelection(int tabSelection) {
        this.tabSelection = tabSelection;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_voucher;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new VoucherHolder(view);
    }

    /**
     * Looks up the row's text views once for each inflated item view, so binding does not search
     * the view tree again.
     */
    public class VoucherHolder extends RecyclerView.ViewHolder {
        public TextView tvKindOfVoucher, tvPromo, tvPrice, tvMinBuy, tvMaxDiscount, tvEndDate, tvEndSticker;

        public VoucherHolder(View itemView) {
            super(itemView);
            tvKindOfVoucher = (TextView) itemView.findViewById(R.id.tvKindOfVoucher);
            tvPromo = (TextView) itemView.findViewById(R.id.tvPromo);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            tvMinBuy = (TextView) itemView.findViewById(R.id.tvMinBuy);
            tvMaxDiscount = (TextView) itemView.findViewById(R.id.tvMaxDiscount);
            tvEndDate = (TextView) itemView.findViewById(R.id.tvEndDate);
            tvEndSticker = (TextView) itemView.findViewById(R.id.tvEndSticker);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new VoucherHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_benefit_voucher_header};
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, VoucherDetail data, int position) {
        VoucherHolder vHolder = (VoucherHolder) holder;
        String kind = "";
        // Kind codes map to labels case-insensitively: "01" to PRODUCT, "02" to DELIVERY and "03"
        // to CART. Any other code, including null, leaves the label empty.
        if ("01".equalsIgnoreCase(data.kind)) {
            kind = "PRODUCT";
        } else if ("02".equalsIgnoreCase(data.kind)) {
            kind = "DELIVERY";
        } else if ("03".equalsIgnoreCase(data.kind)) {
            kind = "CART";
        }
        vHolder.tvKindOfVoucher.setText(kind);
        vHolder.tvPromo.setText(data.promo);
        // A percentage is shown as sent. A price containing "Rp" is parsed and reformatted as
        // money. Any other value is shown as sent.
        if (data.price.contains("%")) {
            vHolder.tvPrice.setText(data.price);
        } else if (data.price.contains("Rp")) {
            vHolder.tvPrice.setText(ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(data.price)));
        } else {
            vHolder.tvPrice.setText(data.price);
        }
        // Minimum purchase and maximum discount are always parsed as money and reformatted. Price
        // is reformatted only when it contains "Rp".
        vHolder.tvMinBuy.setText(context.getString(R.string.min_pembelian, ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(data.minBuy))));
        vHolder.tvMaxDiscount.setText(context.getString(R.string.max_total_diskon, ConvertUtil.doubleToMoney(ConvertUtil.moneytoDouble(data.maxDisc))));
        vHolder.tvEndDate.setText(context.getString(R.string.expired_until, data.endDate));
        // The end sticker is shown only when endAnnounce is true. Otherwise it is set to GONE, so
        // it takes no space in the row.
        vHolder.tvEndSticker.setVisibility(data.endAnnounce == true ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {
        VoucherHeaderHolder vHolder = (VoucherHeaderHolder) holder;
        // A -1 skips the selection call and leaves the header's current tab. A real value is
        // applied and then cleared. For example, after a forced load sets 0, the first header bind
        // selects tab 0 and the next bind sees -1.
        if (tabSelection != -1) {
            vHolder.setTabSelection(tabSelection);
            tabSelection = -1;
        }
        // The error message and header data are refreshed on every header bind, so
        // notifyDataSetChanged is enough to show a new error or hide a cleared one.
        vHolder.setErrorMessage(errorMessage);
        vHolder.setData();
        vHolder.setTabListener(tabListener);
        vHolder.setErrorListener(errorListener);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
