// Plain stand-in for the DCloud HTML5+ runtime (not served): hands a plug-in's result to the page's callback.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSUtil {

    public static int OK = 1;

    public static void execCallback(IWebview webview, String callbackId, String msg, int status, boolean keepCallback) {
        callback(webview, callbackId, JSONObject.quote(msg), status, keepCallback);
    }

    public static void execCallback(IWebview webview, String callbackId, JSONArray msg, int status, boolean keepCallback) {
        callback(webview, callbackId, msg.toString(), status, keepCallback);
    }

    private static void callback(IWebview webview, String callbackId, String json, int status, boolean keepCallback) {
        // This stub runs a plain callback(id, status, result, keep) call in the page, where the
        // HTML5+ runtime routes results through its own bridge.
        webview.executeScript("callback(" + JSONObject.quote(callbackId) + ", " + status + ", " + json + ", " + keepCallback + ")");
    }
}
