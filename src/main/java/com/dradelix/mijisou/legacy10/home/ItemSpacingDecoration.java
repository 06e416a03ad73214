/*
 * Gives every row the same fixed pixel offsets, set once at construction. HomeActivityLegacy uses
 * it for a left inset and a bottom gap.
 */
package com.dradelix.mijisou.legacy10.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int right;
    private int top;
    private int bottom;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the superclass set, so these four values apply to every item alike.
        outRect.set(this.left, this.top, this.right, this.bottom);
    }

    /**
     * Arguments follow Rect order: left, top, right, bottom.
     */
    ItemSpacingDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
