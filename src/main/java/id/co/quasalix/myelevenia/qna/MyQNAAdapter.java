/*
 * Recycler adapter for question rows under a single header, with no footer. It keeps the current
 * filter tab for the header. It also holds one click listener that is passed to every row and to
 * the header, so the activity receives all taps in one place.
 */
package id.co.quasalix.myelevenia.qna;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import id.co.quasalix.R;
import id.co.quasalix.base.recycler.MyRecyclerViewAdapter;

public class MyQNAAdapter extends MyRecyclerViewAdapter<MyQNAItem> {
    /**
     * Tab shown as selected in the header; it is ALL until changed.
     */
    private MyQNAFilterType filterType;
    private View.OnClickListener headerClickListener;

    public MyQNAAdapter(Context context) {
        super(context);
        filterType = MyQNAFilterType.ALL;
    }

    /**
     * Only stores the value; the caller must notify the adapter before the header shows the
     * change.
     */
    public void setFilterType(MyQNAFilterType filterType){
        this.filterType = filterType;
    }

    /**
     * The stored listener is handed to the rows and the header alike, not only to the product
     * views.
     */
    public void setOnClickListener(View.OnClickListener productClickListener) {
        this.headerClickListener = productClickListener;
    }

    @Override
    protected RecyclerView.ViewHolder createHolder( View view) {
        return new MyQNAHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderHolder( View view) {
        return new MyQNAHeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterHolder( View view) {
        return null;
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_myqna;
    }

    @Override
    protected int[] getHeaderLayout() {
        return new int[]{R.layout.adapter_my_qna_header};
    }

    @Override
    protected int[] getFooterLayout() {
        return null;
    }

    /**
     * Each row gets its item plus the shared listener, which the activity uses for product taps.
     */
    @Override
    protected void processHolder( RecyclerView.ViewHolder holder, MyQNAItem item, int position) {
        ((MyQNAHolder) holder).setData(item, headerClickListener);
    }

    @Override
    protected void processHeaderHolder( RecyclerView.ViewHolder holder, int position) {
        ((MyQNAHeaderHolder) holder).setData(filterType, headerClickListener);
    }

    @Override
    protected void processFooterHolder( RecyclerView.ViewHolder holder, int position) {

    }

}
