/*
 * Wraps the VoucherRecyclerHeaderView in the header row and passes selection, data, error and
 * listener calls on to it. For tab clicks it also updates the header's own selection.
 */
package id.co.quasalix.myelevenia.benefit.voucher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.error.LoadDataErrorListener;

public class VoucherHeaderHolder extends RecyclerView.ViewHolder {
    private VoucherRecyclerHeaderView voucherRecyclerHeaderView;

    public VoucherHeaderHolder(View itemView) {
        super(itemView);
        voucherRecyclerHeaderView = (VoucherRecyclerHeaderView) itemView.findViewById(R.id.voucherRecyclerHeaderView);
    }

    public void setData() {
        voucherRecyclerHeaderView.setData();
    }

    public void setTabSelection(int which) {
        voucherRecyclerHeaderView.setSelection(which);
    }

    public void setErrorMessage(String message) {
        // Visibility is set first. A null message hides the view and leaves its old text in place.
        voucherRecyclerHeaderView.getLoadDataErrorView().setVisibility(message != null ? View.VISIBLE : View.GONE);
        if (message == null) return;
        voucherRecyclerHeaderView.getLoadDataErrorView().setMessage(message);
    }

    public void setTabListener(final View.OnClickListener listener) {
        // The selection is updated before the outer listener runs, so the tab highlight changes
        // before the reload starts. A new wrapper is installed on every bind.
        voucherRecyclerHeaderView.setListener(v -> {
            voucherRecyclerHeaderView.setSelection(v);
            listener.onClick(v);
        });
    }

    public void setErrorListener(LoadDataErrorListener listener) {
        voucherRecyclerHeaderView.getLoadDataErrorView().setListener(listener);
    }
}
