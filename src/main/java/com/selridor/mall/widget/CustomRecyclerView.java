package com.selridor.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that sits inside a header or popup: it takes the height of all its rows and
 * leaves scrolling to its parent.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drags are not passed up as nested scrolls, so the parent scrolls as a whole.
        setNestedScrollingEnabled(false);
    }
}
