/*
 * Builds AlertDialogs from a layout resource, either full-width at the bottom with an animation or
 * wrap-sized in the centre. Each method shows the dialog, sets up its window, then hands the
 * dialog and its decor view to an optional InitView callback to wire the views, and returns the
 * dialog for later dismissal.
 */
package com.selridor.mall.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.selridor.mall.R;

/**
 * 弹窗工具类
 */

public class DialogHelper {

    /**
     * 显示底部对话框
     *
     * @param context
     */
    public static AlertDialog showBottomDialog(Context context, int layoutId, InitView initView) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        // Shown before setContentView so that AlertDialog's own content setup during show has
        // already run and does not replace the custom layout.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(layoutId);
        DisplayMetrics dm = window.getContext().getResources().getDisplayMetrics();
        // Width is the full screen width in pixels, and height fits the layout.
        window.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Clearing this flag lets input fields in the layout bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(true);
        if (initView != null) {
            // The decor view holds the inflated layout, so callers find their views with
            // view.findViewById on it.
            initView.initView(alertDialog, window.getDecorView());
        }
        return alertDialog;
    }

    /**
     * 显示中间弹窗
     *
     * @param context
     */
    public static AlertDialog showCenterDialog(Context context, int layoutId, InitView initView) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.DialogStyleBottom).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(layoutId);
        // Centre dialog wraps its content in both directions and sets no window animation.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.setCanceledOnTouchOutside(true);
        if (initView != null) {
            initView.initView(alertDialog, window.getDecorView());
        }
        return alertDialog;
    }
}
