/*
 * Product list adapter for the Top 100 screen that inflates the Top 100 item layout and builds
 * ProductListTop100Holder items. It supplies no header or footer layouts or holders.
 */
package id.co.quasalix.mainpage.top100;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.baseview.recycler.ProductListBaseAdapter;
import id.co.quasalix.productlist.cache.filter.ViewTypeEnum;

public class Top100Adapter extends ProductListBaseAdapter {
    @Override
    protected RecyclerView.ViewHolder createHolder(View v) {
        return new ProductListTop100Holder(v);
    }

    /**
     * These null holders pair with the null header and footer layouts returned further down.
     */
    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View v) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View v) {
        return null;
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public Top100Adapter(Context context) {
        super(context);
    }

    /**
     * Toggles between only two view types: THUMBNAIL switches to LIST, and any other current value
     * switches to THUMBNAIL.
     */
    @Override
    public void nextViewType() {
        switch (viewTypeEnum) {
            case THUMBNAIL:
                viewTypeEnum = ViewTypeEnum.LIST;
                break;
            default:
                viewTypeEnum = ViewTypeEnum.THUMBNAIL;
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_top100;
    }

    @Override
    protected int[] getHeaderLayout() {
        return null;
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

}
