// Stand-in for the maker's commoncore library (not served): logging.
package com.yundangbao.commoncore.utils;

import android.util.Log;

public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
