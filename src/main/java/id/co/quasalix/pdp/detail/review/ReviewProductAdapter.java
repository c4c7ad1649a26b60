/*
 * Reuses the buy-review adapter for product reviews, swapping in the product review row layout and
 * leaving the per-row extension hook empty.
 */
package id.co.quasalix.pdp.detail.review;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import id.co.quasalix.R;

public class ReviewProductAdapter extends ReviewBuyAdapter {
    public ReviewProductAdapter(Context context) {
        super(context);
    }
    @Override
    protected int getLayout() {
        return R.layout.view_adapter_product_review;
    }
    /**
     * Empty on purpose: product rows get nothing extra from this hook.
     */
    @Override
    protected void processHolderEx(RecyclerView.ViewHolder holder, final ReviewData data, final int position) {
    }
}
