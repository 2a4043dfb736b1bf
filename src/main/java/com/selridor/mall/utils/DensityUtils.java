/*
 * Returns the status bar's height from the shared helper, measured with the application's context.
 */
package com.selridor.mall.utils;

import com.selridor.mall.MyApplication;
import com.yundangbao.commoncore.utils.StatusBarUtils;

public class DensityUtils {

    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight(MyApplication.getContext());
    }
}
