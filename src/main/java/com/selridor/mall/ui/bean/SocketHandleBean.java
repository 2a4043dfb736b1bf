/*
 * Carries a joining user's id, nickname and stream as strings; being Serializable lets it be put
 * into an Intent or Bundle extra.
 */
package com.selridor.mall.ui.bean;

import java.io.Serializable;

/**
 * Who joins which room: sent as the chat server's "conn" payload.
 */
public class SocketHandleBean implements Serializable {

    /**
     * Only the getters and setters touch these, and nothing checks them for null or empty.
     */
    private String uid;
    private String nickname;
    private String stream;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
