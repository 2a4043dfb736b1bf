package com.selridor.mall.bean.socket;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.selridor.mall.R;

/**
 * The bodies sent to the room as "broadcast": {_method_, action, msgtype, ct, …}. The chat server
 * adds who sent them (uid, uname, stream) from the sender's "conn".
 */
public class SendMessageUtils {

    /**
     * Every body carries these four keys; uid, uname and stream are never set here. action and
     * msgtype are strings, for example "0" and "2" for a chat line.
     */
    private static JSONObject body(String method, String action, String msgtype, Object ct) {
        JSONObject body = new JSONObject();
        body.put("_method_", method);
        body.put("action", action);
        body.put("msgtype", msgtype);
        body.put("ct", ct);
        return body;
    }

    /**
     * A viewer's chat line.
     */
    public static String getSendChatMsgBean(String content) {
        return body("SendMsg", "0", "2", content).toJSONString();
    }

    /**
     * The anchor's chat line.
     */
    public static String getSendChatMsgBean(String content, Context context) {
        // Gives the same body as a viewer's chat line.
        return getSendChatMsgBean(content);
    }

    /**
     * Asks the server for the room's viewer count, orders and viewers; only the anchor is answered.
     */
    public static String getRequestFansBean(Context context) {
        // ct is "", since the request has no content.
        return body("requestFans", "0", "0", "").toJSONString();
    }

    /**
     * The anchor ends the live: every viewer's room closes.
     */
    public static String getCloseLiveMsgBean1(Context context) {
        return body("StartEndLive", "18", "1", "").toJSONString();
    }

    /**
     * The anchor mutes a user: the server answers that user's chat with 409002 from then on.
     */
    public static String getShutUpUserBean(String userId, String userName, Context context) {
        // ct is the localized notice with the user's name; touid and toname name the target.
        JSONObject body = body("ShutUpUser", "1", "4", context.getString(R.string.user_muted, userName));
        body.put("touid", userId);
        body.put("toname", userName);
        return body.toJSONString();
    }

    /**
     * The anchor kicks a user out of the room.
     */
    public static String getKickUserBean(String userId, String userName, Context context) {
        JSONObject body = body("KickUser", "2", "4", context.getString(R.string.user_kicked, userName));
        body.put("touid", userId);
        body.put("toname", userName);
        return body.toJSONString();
    }

    /**
     * A gift to the room; its ct is an object the server completes with the sender's avatar.
     */
    public static String getSendGiftBean(String giftId, String giftName, String giftThumb) {
        // Here ct is a JSON object, not a string: gift_id, gift_name and gift_thumb.
        JSONObject ct = new JSONObject();
        ct.put("gift_id", giftId);
        ct.put("gift_name", giftName);
        ct.put("gift_thumb", giftThumb);
        return body("SendGift", "0", "0", ct).toJSONString();
    }
}
