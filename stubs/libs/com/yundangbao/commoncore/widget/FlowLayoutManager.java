// Stand-in for the maker's commoncore library (not served): lays items out left to right, wrapping to a new row.
package com.yundangbao.commoncore.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (left + w > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + w, top + h);
            left += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
