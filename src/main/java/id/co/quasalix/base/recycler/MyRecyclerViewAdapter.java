/*
 * Base RecyclerView adapter whose rows are a fixed run of header rows, then the item list, then
 * footer rows. Subclasses supply the layouts, holders and binding. getItemViewType gives each
 * header its own index as view type, and gives list rows LIST_POSITION and footers
 * FOOTER_POSITION. onBindViewHolder splits positions the same way and passes indices relative to
 * each section. A listener receives row clicks and an onLast call when the last list item is
 * bound, which can drive paging. List changes made through add, remove, clear and setList send no
 * notification, so the caller must notify.
 */
package id.co.quasalix.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;
import java.util.List;

public abstract class MyRecyclerViewAdapter <T> extends RecyclerView.Adapter {

    /**
     * Both constants are negative so they never collide with header view types, which run from 0
     * to headerCount - 1.
     */
    public static final int FOOTER_POSITION = -1;
    public static final int LIST_POSITION = -2;

    protected Context context;
    protected List<T> list;
    /**
     * These arrays are filled by relayout, so it must be called again whenever the subclass's
     * header or footer layouts change.
     */
    protected int[] footers;
    private int[] headers;
    private MyRecyclerViewAdapterListener listener;

    /**
     * Last bound position, compared on the next bind so that onLast is not fired twice in a row
     * for the same last row.
     */
    private int prevPosition;

    public MyRecyclerViewAdapter(Context context){

        this.context = context;
        list = new LinkedList<>();

        relayout();
    }

    public void relayout() {

        headers = getHeaderLayout();
        footers = getFooterLayout();
    }

    /**
     * Keeps the first holdLength items and drops the rest. With 1 header, 10 items and holdLength
     * 4, six items are removed starting at adapter position 5. A holdLength of zero or less clears
     * everything with a full refresh.
     */
    public void removeAll(int holdLength) {

        if (holdLength <= 0){
            list.clear();
            notifyDataSetChanged();
            return;
        }
        int deleteLength = list.size() - holdLength;

        if (deleteLength <= 0)
            return;

        list.subList(holdLength, list.size()).clear();
        notifyItemRangeRemoved(getItemHeaderCount() + holdLength, deleteLength);
    }

    public void setListener(MyRecyclerViewAdapterListener listener){
        this.listener = listener;
    }

    public void setList(List<T> listData){
        // Appends to the existing items rather than replacing them.
        list.addAll(listData);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int pos) {

        final int position = holder.getAdapterPosition();
        final int headerCount = (headers == null)? 0 : headers.length;

        // header
        if (position < headerCount) {
            processHeaderHolder(holder, position);
            prevPosition = position;
        }
        else if (position >= headerCount + getItemListCount()) {              // footer

            // Footer indices are relative: with 1 header and 5 items, adapter position 6 becomes
            // footer 0.
            processFooterHolder(holder, position - getItemListCount() - headerCount);
            prevPosition = position;
        }
        // content
        else{

            final int contentPosition = (headers == null)? position : position - headers.length;

            if(contentPosition >= 0 && contentPosition < getItemListCount()) {
                // The holder is tagged onto its row view so the click listener set in
                // onCreateViewHolder can find it again.
                holder.itemView.setTag(holder);
                processHolder(holder, getItem(contentPosition), contentPosition);
            }

            // check if it last then fire onlast
            if(prevPosition != contentPosition
                    && getItemListCount() > 0
                    && contentPosition + 1 >= getItemListCount() && listener != null){
                // Reports the list size. With 20 items, binding content index 19 after index 18
                // fires onLast(20), but binding 19 again right away does not.
                listener.onLast(getItemListCount());
            }
            prevPosition = contentPosition;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        final int headerCount = (headers == null)? 0 : headers.length;

        if(viewType == FOOTER_POSITION)
            return createFooterHolder(LayoutInflater.from(context).inflate(getFooterLayout()[0], parent, false));

        else if(viewType == LIST_POSITION){
            View view = LayoutInflater.from(context).inflate(getLayout(), parent, false);

            if(listener != null){
                // The click handler is installed only if a listener is already set when the holder
                // is created, so setListener must be called before rows are created.
                view.setOnClickListener(v -> {
                    if (v.getTag() == null || !(v.getTag() instanceof RecyclerView.ViewHolder))
                        return;

                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();

                    // headerCount is captured when the holder is created and turns the adapter
                    // position into a list index.
                    int position = holder.getAdapterPosition() - headerCount;

                    if(position < 0 || position >= getItemListCount())
                        return;

                    listener.onClick(getItem(position), position, holder);
                });
            }
            return createHolder(view);
        }

        // Any other view type is a header index from getItemViewType, used to pick that header's
        // layout.
        return createHeaderHolder(LayoutInflater.from(context).inflate(getHeaderLayout()[viewType], parent, false));
    }

    @Override
    public int getItemCount() {
        return ((headers == null)? 0 : headers.length) + ((footers == null)? 0 : footers.length) + list.size();
    }

    public int getItemListCount(){
        return list.size();
    }

    public int getItemHeaderCount() {
        return (headers == null)? 0 : headers.length;
    }

    public int getItemFooterCount() {
        return (footers == null)? 0 : footers.length;
    }

    @Override
    public int getItemViewType(int position) {

        if(position < getItemHeaderCount())
            return position;

        if(position < getItemListCount() + getItemHeaderCount())
            return LIST_POSITION;

        return FOOTER_POSITION;
    }

    abstract protected RecyclerView.ViewHolder createHeaderHolder(View view);
    abstract protected RecyclerView.ViewHolder createHolder(View view);
    abstract protected RecyclerView.ViewHolder createFooterHolder(View view);

    abstract protected void processHeaderHolder(RecyclerView.ViewHolder holder, int position);
    abstract protected void processHolder(RecyclerView.ViewHolder holder, T item, int position);
    abstract protected void processFooterHolder(RecyclerView.ViewHolder holder, int position);

    abstract protected int getLayout();
    abstract protected int[] getHeaderLayout();
    abstract protected int[] getFooterLayout();

    protected int getNumColumn(){
        return 2;
    }

    public void clear() {

        if(list == null)
            return;

        list.clear();
    }

    /**
     * Returns null for an out-of-range index instead of throwing.
     */
    public T getItem(int position) {

        if(list == null)
            return null;

        if(position < 0 || position >= list.size())
            return null;

        return list.get(position);
    }

    public void add(T item) {
        list.add(item);
    }

    public void add(int index, T item) {
        list.add(index, item);
    }

    public void add(List<T> items) {

        // A null list is treated as empty, so nothing is added.
        if(items == null)
            list.addAll(new LinkedList<>());
        else
            list.addAll(items);
    }

    public void remove(int index){
        list.remove(index);
    }
}
