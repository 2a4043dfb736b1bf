package com.selridor.mall.ui.bean;

/**
 * One body of a socket message: the method, action and msgtype of SocketResponseBodyBean2, and the
 * rest; a structured ct arrives as its JSON text.
 */
public class SocketResponseBodyBean extends SocketResponseBodyBean2 {

    /**
     * Kept as a String even when the content is JSON, e.g. "{}" for a light. Plain chat text such
     * as "hi all" arrives as is.
     */
    private String ct;
    /**
     * The sender. TestUtils.broadcast uses uid 2002 and uname Ben.
     */
    private String uid;
    private String uname;
    private String stream;
    private String heart;
    private String toname;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }
}
