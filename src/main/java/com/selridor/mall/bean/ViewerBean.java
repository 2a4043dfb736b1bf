package com.selridor.mall.bean;

/**
 * One viewer of the room: its avatar.
 */
public class ViewerBean {

    /**
     * The avatar URL as given; null until it is set.
     */
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
