/*
 * Binds SellerLocation items into adapter_seller_location rows for the store list in
 * SellerLocationView, each row showing only the strDtlNm text. createHolder wraps each inflated
 * row in a SellerLocationViewHolder, which looks up tvLocation once. processHolder then casts the
 * holder back to that type to set the text.
 */
package id.co.quasalix.pdp.detail.sellerlocation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.pdp.detail.sellerlocation.api.SellerLocation;

public class SellerLocationAdapter extends MyRecyclerViewAdapter<SellerLocation> {
    public SellerLocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new SellerLocationViewHolder(view);
    }

    /**
     * The cast relies on createHolder above, which builds every item holder as a
     * SellerLocationViewHolder.
     */
    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, SellerLocation item, int position) {
        ((SellerLocationViewHolder)holder).tvLocation.setText(item.strDtlNm);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return null;
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_seller_location;
    }

    /**
     * Header and footer layouts are null here, matching the null holder factories and empty
     * process methods above.
     */
    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    /**
     * Inner holder that caches the tvLocation TextView, found once per inflated row.
     */
    public class SellerLocationViewHolder extends RecyclerView.ViewHolder{

        public TextView tvLocation;


        public SellerLocationViewHolder(View itemView) {
            super(itemView);
            tvLocation = itemView.findViewById(R.id.tvLocation);
        }
    }
}
