// Stand-in for the maker's commoncore library (not served): the status bar's height.
package com.yundangbao.commoncore.utils;

import android.content.Context;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusHeight(context);
    }
}
