/*
 * Wraps the caller's adapter in an inner adapter that puts header cells first and shifts every
 * item position by the header cell count. Each header view sits in a FullWidthLayout that measures
 * to the grid's inner width, so it draws across the row although the grid gives it one column. The
 * other cells of that row are invisible spacers. Adding or removing a header, or changing the
 * column count, calls refreshAdapter so positions are recounted; headers may be added before or
 * after setAdapter.
 */
package id.co.quasalix.baseview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header rows above the items, as ListView has. Each header spans the full width:
 * it takes the first cell of a row and the rest of that row is left empty. The adapter positions
 * the grid reports count those cells: a header row takes getNumColumns() positions.
 */
public class HeaderGridView extends GridView {

    /**
     * One header: the caller's view, the full-width container the grid actually shows, the object
     * getItem returns for the header's first cell, and whether that cell can be clicked.
     */
    private static class Header {
        View view;
        FrameLayout container;
        Object data;
        boolean selectable;
    }

    private final List<Header> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        // Default header: no data, and its cell can be clicked.
        addHeaderView(view, null, true);
    }

    public void addHeaderView(View view, Object data, boolean selectable) {
        Header header = new Header();
        header.view = view;
        // getView returns the container, not the view, so the full-width measuring applies.
        header.container = new FullWidthLayout(getContext());
        header.container.addView(view);
        header.data = data;
        header.selectable = selectable;
        headers.add(header);
        refreshAdapter();
    }

    public boolean removeHeaderView(View view) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.get(i).view == view) {
                // Detaches the view from its container so it can be added to another parent.
                headers.get(i).container.removeView(view);
                headers.remove(i);
                refreshAdapter();
                return true;
            }
        }
        return false;
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer refresh this grid.
        if (headerAdapter != null) headerAdapter.release();
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    /**
     * Lays the grid out again, e.g. after a header changed its height.
     */
    public void refreshAdapter() {
        if (headerAdapter != null) headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        refreshAdapter();
    }

    private int getColumns() {
        // Clamped to at least 1, so header cell counts and the division and modulo by the column
        // count never use zero or a negative value.
        return Math.max(getNumColumns(), 1);
    }

    /**
     * Header cell measured and laid out with the width of the whole grid.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The grid's width minus its padding; a 900 px grid with 30 px padding on each side
            // gives the header 840 px, not one column's share.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft() - HeaderGridView.this.getPaddingRight();
            // Before the grid is measured the width is 0, and the cell's own spec is kept.
            if (width > 0) widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class HeaderAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Passes the inner adapter's changes on, so the grid recounts with the header
                // offset applied.
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        private void release() {
            adapter.unregisterDataSetObserver(observer);
        }

        private int headerCells() {
            // Example: 2 headers over 3 columns take positions 0 to 5, so inner item 0 is position
            // 6.
            return headers.size() * getColumns();
        }

        @Override
        public int getCount() {
            return headerCells() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            if (position < headerCells()) {
                // Only the first cell of a header row carries data; with 3 columns, position 3 is
                // header 1, and positions 4 and 5 give null.
                return position % getColumns() == 0 ? headers.get(position / getColumns()).data : null;
            }
            return adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False because spacer cells are disabled, so the grid asks isEnabled for each
            // position.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerCells()) {
                return position % getColumns() == 0 && headers.get(position / getColumns()).selectable;
            }
            return adapter.isEnabled(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps header and spacer views out of recycling, so a container
            // is never handed to the inner adapter as convertView.
            return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE : adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return adapter.getView(position - headerCells(), convertView, parent);
            }
            Header header = headers.get(position / getColumns());
            // The same container instance is returned each time this cell is drawn.
            if (position % getColumns() == 0) return header.container;

            // The rest of a header row: an empty cell as tall as the header.
            View empty = new View(parent.getContext());
            empty.setVisibility(INVISIBLE);
            // Uses the header's last laid-out height, which is 0 until it has been laid out;
            // refreshAdapter builds the spacers again with the new height.
            empty.setMinimumHeight(header.container.getHeight());
            return empty;
        }
    }
}
