package com.selridor.mall.ui.bean;

/**
 * The ct of an enter message: who entered.
 */
public class CtMsgInfo {

    private String id;
    /**
     * Named as the message's key is spelled; it holds the entrant's shown name.
     */
    private String nicename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }
}
