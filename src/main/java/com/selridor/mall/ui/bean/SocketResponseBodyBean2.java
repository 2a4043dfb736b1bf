package com.selridor.mall.ui.bean;

import java.io.Serializable;

/**
 * Holds three string fields of a socket response body, _method_, action and msgtype, with plain
 * getters and setters; being Serializable, it can be passed whole wherever Java serialization is
 * used.
 */
public class SocketResponseBodyBean2 implements Serializable {

    private String _method_;
    private String action;
    private String msgtype;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }
}
