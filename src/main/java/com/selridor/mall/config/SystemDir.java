package com.selridor.mall.config;

import com.selridor.mall.MyApplication;

/**
 * The app's folders.
 */
public class SystemDir {

    /**
     * Unpacked gift animations: one folder per gift's zip_name, its frames under "icon".
     */
    public static String DIR_GIFT_FILE = MyApplication.getContext().getFilesDir() + "/gift";
}
