package com.selridor.mall.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Fills a dialog that DialogHelper shows; view is its window's decor view.
 */
public interface InitView {
    /**
     * View is the decor view, so findViewById reaches every view in the dialog.
     */
    void initView(AlertDialog alertDialog, View view);
}
