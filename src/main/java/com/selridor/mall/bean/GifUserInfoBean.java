package com.selridor.mall.bean;

/**
 * The sender part of a gift's ct.
 */
public class GifUserInfoBean {

    /**
     * Null until it is set.
     */
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
