package com.selridor.mall.ui.bean;

import java.util.List;

/**
 * One socket message: retcode 409002 means the sender is muted; msg holds its bodies.
 */
public class SocketResponseHeaderBean {

    /**
     * A String, so "000000" keeps its zeros; compare it as text, not as a number.
     */
    private String retcode;
    /**
     * A list even when there is one body, as in TestUtils.broadcast.
     */
    private List<SocketResponseBodyBean> msg;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
