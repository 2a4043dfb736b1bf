package com.selridor.mall;

import android.content.Intent;

import com.selridor.mall.ui.activity.LookLiveActivity;
import com.selridor.mall.ui.activity.MemberListActivity;
import com.selridor.mall.ui.activity.MemberListActivity2;
import com.selridor.mall.ui.activity.OpenLiveActivity;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.yundangbao.commoncore.utils.JSONUtils;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;

import org.json.JSONArray;

/**
 * The native plug-in that the page's JS calls: each entry gets the page's callback id first, then its
 * arguments, and opens a screen. The screens answer through mWebview and mCallBackID.
 */
public class PGPlugintest extends StandardFeature {

    /**
     * These are static: the last entry called sets them, replacing an earlier page's callback id.
     */
    public static IWebview mWebview;
    public static String mCallBackID;

    private void keep(IWebview webview, JSONArray args) {
        mWebview = webview;
        // optString gives "" when the array is empty.
        mCallBackID = args.optString(0);
    }

    /**
     * [callbackId, type (1 audience, 2 fans, 3 likes), anchorId, liveId]
     */
    public void openMemberList(IWebview webview, JSONArray args) {
        keep(webview, args);
        // optInt gives 0 for a missing or non-numeric type, and optString gives "" for a missing
        // id.
        MemberListActivity.start(webview.getActivity(), args.optInt(1), args.optString(2), args.optString(3));
    }

    /**
     * [callbackId, type, anchorId, stream]
     */
    public void openMemberList2(IWebview webview, JSONArray args) {
        keep(webview, args);
        MemberListActivity2.start(webview.getActivity(), args.optInt(1), args.optString(2), args.optString(3));
    }

    /**
     * [callbackId, liveId]: watch that live.
     */
    public void openLookLive(IWebview webview, JSONArray args) {
        keep(webview, args);
        Intent intent = new Intent(webview.getActivity(), LookLiveActivity.class);
        intent.putExtra("liveId", args.optString(1));
        // The callback id goes into the intent as well as into mCallBackID.
        intent.putExtra("callBackID", args.optString(0));
        webview.getActivity().startActivity(intent);
    }

    /**
     * [callbackId, the room's JSON (LiveHomePageBean)]: the anchor broadcasts it.
     */
    public void openLive(IWebview webview, JSONArray args) {
        keep(webview, args);
        Intent intent = new Intent(webview.getActivity(), OpenLiveActivity.class);
        // The room's JSON is parsed into the bean here, before the screen starts.
        intent.putExtra("model", JSONUtils.jsonString2Bean(args.optString(1), LiveHomePageBean.class));
        webview.getActivity().startActivity(intent);
    }
}
