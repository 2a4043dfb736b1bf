package com.selridor.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The room's strip for rolling notices (the room shows none yet).
 */
public class RollAdsLayout extends LinearLayout {

    /**
     * The only constructor is the one layout inflation uses.
     */
    public RollAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
