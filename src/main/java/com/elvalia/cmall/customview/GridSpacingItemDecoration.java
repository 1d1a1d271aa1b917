/*
 * Converts a fixed 8dp gap to pixels once, then for each item works out its column from its
 * adapter position and returns insets that split the gaps evenly.
 */
package com.elvalia.cmall.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Gives every cell of a grid with spanCount columns the same spacing, edges included.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        // 8dp in pixels.
        this.spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column takes its share of the gaps, so all cells keep the same width.
        outRect.left = spacing - column * spacing / spanCount;
        // Example: with spanCount 3 and spacing 24px, columns 0, 1 and 2 get left/right insets of
        // 24/8, 16/16 and 8/24. Each cell loses 32px, and every gap, edges included, is 24px.
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top inset; each row's bottom inset serves as the gap above the
        // row below.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
