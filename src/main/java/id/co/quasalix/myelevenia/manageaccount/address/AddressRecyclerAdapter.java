/*
 * Fits the address list into MyRecyclerViewAdapter. Every item row inflates adapter_address, gets
 * an AddressHolder, and is filled through setData. No header or footer layout is declared, and the
 * matching hooks return null or do nothing.
 */
package id.co.quasalix.myelevenia.manageaccount.address;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.myelevenia.manageaccount.address.api.address.AddressDetail;

public class AddressRecyclerAdapter extends MyRecyclerViewAdapter<AddressDetail> {

    public AddressRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_address;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View layout) {
        return new AddressHolder(layout);
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder holder, AddressDetail item, int position) {
        // The cast relies on createHolder, which returns an AddressHolder for every row it
        // creates.
        AddressHolder addressHolder = (AddressHolder) holder;
        addressHolder.setData(item);
    }

    @Override
    protected int[] getHeaderLayout() {
        // A null layout list here declares no headers, and getFooterLayout does the same for
        // footers. The header and footer holder hooks below therefore have nothing to build or
        // fill.
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View headerlayout) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View footerlayout) {
        return null;
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int headerPosition) {

    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int footerPosition) {

    }
}
