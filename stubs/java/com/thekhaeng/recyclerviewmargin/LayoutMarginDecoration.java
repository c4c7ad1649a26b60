/*
 * Replacement for the recyclerview-margin library (not served): spaces the items of a list or grid
 * of spanCount columns (rows, for a horizontal list) evenly, with the margin at the outer edges and
 * between items, never doubled.
 */
package com.thekhaeng.recyclerviewmargin;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutMarginDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int margin;

    public LayoutMarginDecoration(int spanCount, int marginPx) {
        this.spanCount = Math.max(1, spanCount);
        this.margin = marginPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int column = position % spanCount;
        // Across: the columns share the margins so each column gets the same width.
        int start = margin - column * margin / spanCount;
        int end = (column + 1) * margin / spanCount;
        // Along: the first line gets the leading margin, every item the trailing one.
        int before = position < spanCount ? margin : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) outRect.set(before, start, margin, end);
        else outRect.set(start, before, end, margin);
    }
}
