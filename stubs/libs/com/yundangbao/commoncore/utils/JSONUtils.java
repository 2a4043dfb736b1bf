// Stand-in for the maker's commoncore library (not served): JSON helpers on fastjson, which reads an
// object value into a String field as its JSON text. Each returns null where the JSON doesn't fit.
package com.yundangbao.commoncore.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JSONUtils {

    public static String getNoteJson(String json, String key) {
        try {
            return JSON.parseObject(json).getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        return jsonString2Bean(getNoteJson(json, key), clazz);
    }

    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
