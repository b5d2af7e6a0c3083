/*
 * Puts a fixed gap above every item but the first; a view being removed reports NO_POSITION, -1,
 * and gets none.
 */
package com.fenbevio.iskilibrary.weatherforecast.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public VerticalSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0)
            outRect.top = space;
    }
}
