/*
 * Lists brand deals in the daily-deals product grid, with a brand header on top and group title
 * rows between the product rows. setData stores the BrandDeals that setHeaderData later passes,
 * together with the timer flag, to the header holder. processHolder records the row's product and
 * holder in fields that processHolderEx then reads, so processHolderEx relies on processHolder
 * having run for the same row.
 */
package id.co.quasalix.mainpage.deals.branddeals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.cache.Product;
import id.co.quasalix.mainpage.deals.branddeals.api.BrandDeals;
import id.co.quasalix.mainpage.deals.dailydeals.DailyProductAdapter;
import id.co.quasalix.mainpage.deals.dailydeals.DealsHolder;

public class BrandDailyProductAdapter extends DailyProductAdapter {
    private BrandDeals brandDeals;
    private Product product;

    public BrandDailyProductAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new BrandDealsHeaderHolder(view);
    }

    public void setData(BrandDeals data) {
        brandDeals = data;
    }

    @Override
    protected void setHeaderData(RecyclerView.ViewHolder viewHolder) {
        BrandDealsHeaderHolder brandDealsHeaderHolder = (BrandDealsHeaderHolder) viewHolder;
        // The header is shown when the base flag is set or when brand data is present.
        brandDealsHeaderHolder.setHeaderVisibility(super.headerVisibility || brandDeals != null);
        brandDealsHeaderHolder.setData(brandDeals, timer);
    }

    @Override
    protected void processHolder(final RecyclerView.ViewHolder viewHolder, final Product product, int position) {
        this.product = product;
        holder = (DealsHolder) viewHolder;
        // a product without a number is a group title row
        if (product.productNumber == null) {
            holder.llRoot.setVisibility(View.GONE);
            holder.tvGroup.setVisibility(View.VISIBLE);
            holder.tvGroup.setText(product.prdName);
        } else {
            holder.llRoot.setVisibility(View.VISIBLE);
            holder.tvGroup.setVisibility(View.GONE);
            super.processHolder(viewHolder, product, position);
        }
        // prevPosition is updated for title rows as well as product rows.
        prevPosition = position;
    }

    @Override
    protected void processHolderEx() {
        // The hint row is always hidden; the hot badge follows product.hot and is skipped when the
        // layout has no such view.
        holder.llProductHint.setVisibility(View.GONE);
        if (holder.ivHotProduct != null) {
            holder.ivHotProduct.setVisibility(product.hot ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_brand_recycler_header};
    }

    @Override
    protected int getLayout() {
        return R.layout.view_adapter_product_item_brand_deals;
    }
}
