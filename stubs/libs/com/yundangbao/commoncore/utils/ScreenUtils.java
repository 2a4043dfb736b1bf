// Stand-in for the maker's commoncore library (not served): screen sizes and the keyboard.
package com.yundangbao.commoncore.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

public class ScreenUtils {

    public static void closeKeybord(EditText editText, Context context) {
        SoftInputUtils.hideKeyboard(editText);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
