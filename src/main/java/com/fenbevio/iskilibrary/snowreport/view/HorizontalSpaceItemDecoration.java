/*
 * Puts a fixed gap to the left of every item but the first, so three bars get two gaps.
 */
package com.fenbevio.iskilibrary.snowreport.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HorizontalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION, -1, and gets no gap.
        if (parent.getChildAdapterPosition(view) > 0)
            outRect.left = space;
    }
}
