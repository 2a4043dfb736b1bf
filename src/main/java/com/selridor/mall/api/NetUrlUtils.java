package com.selridor.mall.api;

/**
 * The shop backend's endpoints. BASEURL is the one setting: the backend on this machine unless the
 * system property mall.baseurl names another.
 */
public class NetUrlUtils {

    /**
     * Read once, when the class loads; setting the property later changes nothing.
     */
    public static String BASEURL = System.getProperty("mall.baseurl", "http://127.0.0.1:8360/");

    public static final String LIVE_ENTER_ROOM = BASEURL + "live/enterRoom";
    public static final String GET_LIVE_GOODS_LIST = BASEURL + "live/goodsList";
    public static final String ADD_LIGHT = BASEURL + "live/addLight";
    public static final String GET_VIEWER_INFO = BASEURL + "live/viewers";
    public static final String LIVE_STATUS = BASEURL + "live/status";
    public static final String LIVE_STOP = BASEURL + "live/stop";
    public static final String MSG_LIST = BASEURL + "live/memberList";
    public static final String MSG_LIST2 = BASEURL + "live/memberList2";
    public static final String LIVE_GOODS_LIST = BASEURL + "live/shopGoods";
    public static final String FOLLOW = BASEURL + "user/follow";
    public static final String REPORT = BASEURL + "live/report";
    public static final String GIFT_LIST = BASEURL + "gift/list";
    public static final String PAY_MONEY_LIST = BASEURL + "pay/options";
    public static final String PAY_MONEY = BASEURL + "pay/order";
    public static final String HOME_PAGE_LIST = BASEURL + "user/works";

    /**
     * A path that the backend gave relative to itself becomes a full URL.
     */
    public static String createPhotoUrl(String path) {
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return BASEURL + path;
    }
}
