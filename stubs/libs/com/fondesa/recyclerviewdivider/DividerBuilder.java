// Stand-in for recyclerviewdivider 3.x DividerBuilder: builds a divider decoration of one colour and size.
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Color;

/**
 * The context goes unused in this stub, so defaults are a fixed light grey at 1 px, where the
 * library takes its defaults from the theme.
 */
public class DividerBuilder {
    private boolean mShowFirst;
    private boolean mShowLast;
    private int mColor = Color.LTGRAY;
    private int mSize = 1;

    public DividerBuilder(Context context) {
    }

    public DividerBuilder showFirstDivider() {
        mShowFirst = true;
        return this;
    }

    public DividerBuilder showLastDivider() {
        mShowLast = true;
        return this;
    }

    public DividerBuilder color(int color) {
        mColor = color;
        return this;
    }

    public DividerBuilder size(int size) {
        mSize = size;
        return this;
    }

    public DividerDecoration build() {
        return new DividerDecoration(mShowFirst, mShowLast, mColor, mSize);
    }
}
