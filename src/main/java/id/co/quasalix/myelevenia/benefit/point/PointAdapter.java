/*
 * Lists point history entries under a single header row and no footer. The setters only store
 * values; they reach the screen when rows or the header are next bound. Each header bind hands the
 * header holder every stored setting: tab, filter listener, point summary, messages and listeners.
 * The tab position also picks how each entry row is formatted.
 */
package id.co.quasalix.myelevenia.benefit.point;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;
import id.co.quasalix.baseview.error.LoadDataErrorListener;
import id.co.quasalix.myelevenia.benefit.point.api.Poin;
import id.co.quasalix.myelevenia.benefit.point.api.PoinDetail;
import id.co.quasalix.util.ViewUtil;

public class PointAdapter extends MyRecyclerViewAdapter<PoinDetail> {

    /**
     * tabPosition 0 selects the first row format, any other value the second; filter is the raw
     * choice mapped by getFilter.
     */
    private int tabPosition, filter;
    private View.OnClickListener listener, tabListener;
    private LoadDataErrorListener loadDataErrorListener;
    private String errorMessage, emptyMessage;
    private Poin point;
    private AdapterView.OnItemSelectedListener filterListener;

    public PointAdapter(Context context) {
        super(context);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLoadDataErrorListener(LoadDataErrorListener loadDataErrorListener) {
        this.loadDataErrorListener = loadDataErrorListener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setEmptyMessage(String emptyMessage) {
        this.emptyMessage = emptyMessage;
    }

    public String getFilter() {
        // Only filter 1 maps to "144"; every other value, such as 0 or 2, gives "0".
        return filter == 1 ? "144" : "0";
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setTabListener(View.OnClickListener tabListener) {
        this.tabListener = tabListener;
    }

    public void setFilterListener(AdapterView.OnItemSelectedListener filterListener) {
        this.filterListener = filterListener;
    }

    public void setPoint(Poin point) {
        this.point = point;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_poin_adapter;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder(View view) {
        return new PoinHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new PointHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder(View view) {
        // Pairs with the null footer layout below, so no footer row is built.
        return null;
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.view_benefit_point_header};
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    @Override
    protected void processHolder(RecyclerView.ViewHolder viewHolder, PoinDetail object, int position) {
        PoinHolder holder = (PoinHolder) viewHolder;
        holder.tvDate.setText(object.date);
        // The amount goes through the total_P string resource for formatting.
        holder.tvPoin.setText(context.getString(R.string.total_P, object.amt));
        if (tabPosition == 0) {
            holder.tvTitle.setText(object.label);
            // Turns a parenthesised suffix into a second line: "Belanja (INV1)" becomes "Belanja
            // \nINV1".
            final String temp = object.detail.replace('(', '\n').replace(")", "");
            holder.tvDetail.setText(temp);
            // A null or "00" type shows a grey expiry date, "01" a red payment deadline, and any
            // other type leaves tvExpireDate untouched.
            if (object.type == null || "00".equalsIgnoreCase(object.type)) {
                holder.tvExpireDate.setText(ViewUtil.fromHtml("<font color='#999999'>Kadaluarsa: " + object.expDate + "</font>"));
            } else if ("01".equalsIgnoreCase(object.type)) {
                holder.tvExpireDate.setText(ViewUtil.fromHtml("<font color='#ee2b2e'>Batas Akhir Pembayaran: " + object.expDate + "</font>"));
            }
        } else {
            holder.tvTitle.setText(object.label);
            // On other tabs the type is shown under the detail and the red payment deadline is
            // always used.
            holder.tvDetail.setText(object.detail + "\n" + object.type);
            holder.tvExpireDate.setText(ViewUtil.fromHtml("<font color='#ee2b2e'>Batas Akhir Pembayaran: " + object.expDate + "</font>"));
        }
    }

    @Override
    protected void processHeaderHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PointHeaderHolder holder = (PointHeaderHolder) viewHolder;
        // The header is rebound in full each time, so changes made through the setters show after
        // the next bind.
        holder.setFilterVisibility(tabPosition);
        holder.setTabListener(tabListener);
        holder.setData(point);
        holder.setFilterListener(filterListener);
        holder.setEmptyResult(emptyMessage);
        holder.setLoadDataErrorListener(loadDataErrorListener);
        holder.setErrorMessage(errorMessage);
        holder.setListener(listener);
    }

    @Override
    protected void processFooterHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Looks up the row's text views once when the holder is created, so binds reuse them.
     */
    public class PoinHolder extends RecyclerView.ViewHolder {

        public TextView tvPoin, tvDate, tvTitle, tvDetail, tvExpireDate;

        public PoinHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvDetail = (TextView) itemView.findViewById(R.id.tvDetail);
            tvDate = (TextView) itemView.findViewById(R.id.tvDate);
            tvPoin = (TextView) itemView.findViewById(R.id.tvPoin);
            tvExpireDate = (TextView) itemView.findViewById(R.id.tvExpireDate);
        }
    }
}
