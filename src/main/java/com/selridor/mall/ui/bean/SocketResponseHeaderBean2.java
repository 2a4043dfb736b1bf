package com.selridor.mall.ui.bean;

import java.util.List;

/**
 * A socket message read only for its kind (_method_, action, msgtype).
 */
public class SocketResponseHeaderBean2 {

    /**
     * Holds only the lean bodies, so any message reads here whatever its ct holds.
     */
    private List<SocketResponseBodyBean2> msg;

    public List<SocketResponseBodyBean2> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean2> msg) {
        this.msg = msg;
    }
}
