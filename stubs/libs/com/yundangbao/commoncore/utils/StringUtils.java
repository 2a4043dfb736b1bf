// Stand-in for the maker's commoncore library (not served).
package com.yundangbao.commoncore.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
