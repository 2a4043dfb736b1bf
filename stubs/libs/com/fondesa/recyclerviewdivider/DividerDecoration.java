// Stand-in for the recyclerviewdivider 3.x decoration: horizontal dividers between the rows of a vertical list.
package com.fondesa.recyclerviewdivider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This stub draws only horizontal lines in one flat colour for a vertical list, while the library
 * also handles horizontal and grid layouts and drawable dividers.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final boolean mShowFirst;
    private final boolean mShowLast;
    private final int mSize;
    private final Paint mPaint = new Paint();

    DividerDecoration(boolean showFirst, boolean showLast, int color, int size) {
        mShowFirst = showFirst;
        mShowLast = showLast;
        mSize = size;
        mPaint.setColor(color);
    }

    public void addTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, position == 0 && mShowFirst ? mSize : 0, 0, !last || mShowLast ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            int top = child.getTop() + (int) child.getTranslationY();
            int bottom = child.getBottom() + (int) child.getTranslationY();
            if (offsets.top > 0) {
                c.drawRect(left, top - offsets.top, right, top, mPaint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + offsets.bottom, mPaint);
            }
        }
    }
}
