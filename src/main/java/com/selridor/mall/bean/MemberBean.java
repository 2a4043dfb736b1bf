package com.selridor.mall.bean;

/**
 * One person of a member list.
 */
public class MemberBean {

    /**
     * There are no setters; nickname and avatar may be null.
     */
    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
