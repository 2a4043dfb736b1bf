/*
 * Wraps a PopupWindow that is configured step by step through PopupWindowBuilder. create measures
 * the content view with no size limits and records its height, so a caller can place the window
 * with it, for example by passing a negative getHeight as yOff to showAsDropDown. setView must be
 * called before create, since create reads the content view.
 */
package com.selridor.mall.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow around a view, made with its builder; it measures the view to know its height.
 */
public class CustomPopWindow {

    private PopupWindow mPopupWindow;
    private int mHeight;

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public int getHeight() {
        return mHeight;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mWindow = new CustomPopWindow();

        public PopupWindowBuilder(Context context) {
            mWindow.mPopupWindow = new PopupWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mPopupWindow.setContentView(view);
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mWindow.mPopupWindow.setFocusable(focusable);
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mWindow.mPopupWindow.setOutsideTouchable(outsideTouchable);
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mWindow.mPopupWindow.setAnimationStyle(animationStyle);
            return this;
        }

        public CustomPopWindow create() {
            View view = mWindow.mPopupWindow.getContentView();
            // UNSPECIFIED on both axes lets the view report its natural size. mHeight is that
            // measured height in pixels and is not updated if the content changes later.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mWindow.mHeight = view.getMeasuredHeight();
            // Both sizes are set to wrap content only after measuring, so the window takes the
            // size the view asks for when it is shown.
            mWindow.mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            mWindow.mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            return mWindow;
        }
    }
}
