/*
 * Sets each item's offsets in a RecyclerView grid from its column and row. Both come from a
 * GridLayoutManager's span lookup; any other manager counts as one column, with the position as
 * the row. Every column gives up about the same total width, so the columns stay nearly equal.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal spacing between the columns and vertical spacing between the rows of a grid; the outer
 * edges get none, and every column keeps the same width.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final boolean includeEdge;

    public GridDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, false);
    }

    GridDecoration(int horizontal, int vertical, boolean includeEdge) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter position no column can be worked out, so this method sets no offsets
        // for the item.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        if (includeEdge) {
            // With edges, horizontal 30 and three columns: column 0 gets 30 left and 10 right,
            // column 1 gets 20 and 20, and column 2 gets 10 and 30.
            outRect.left = horizontal - column * horizontal / spanCount;
            outRect.right = (column + 1) * horizontal / spanCount;
            outRect.top = row == 0 ? vertical : 0;
            outRect.bottom = vertical;
        } else {
            // Without edges and with the same numbers: column 0 gets 0 and 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0.
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            // Only rows after the first get top spacing, so the grid has no outer top or bottom
            // gap.
            outRect.top = row > 0 ? vertical : 0;
            outRect.bottom = 0;
        }
    }
}
