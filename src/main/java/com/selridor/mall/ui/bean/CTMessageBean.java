/*
 * Carries the structured fields of a room message. These are an id, a red envelope id, a gift id,
 * thumbnail and name, a zip address and name, and an avatar. Every field is a string with plain
 * accessors and no logic.
 */
package com.selridor.mall.ui.bean;

/**
 * The structured ct of an enter, leave, gift or red-envelope message.
 */
public class CTMessageBean {

    private String id;
    /**
     * A message kind that carries no red envelope leaves this null after parsing, as happens with
     * any absent key.
     */
    private String red_envelopes_id;
    private String gift_id;
    private String gift_thumb;
    private String gift_name;
    private String zip_addr;
    private String zip_name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRed_envelopes_id() {
        return red_envelopes_id;
    }

    public void setRed_envelopes_id(String red_envelopes_id) {
        this.red_envelopes_id = red_envelopes_id;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_thumb() {
        return gift_thumb;
    }

    public void setGift_thumb(String gift_thumb) {
        this.gift_thumb = gift_thumb;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getZip_addr() {
        return zip_addr;
    }

    public void setZip_addr(String zip_addr) {
        this.zip_addr = zip_addr;
    }

    public String getZip_name() {
        return zip_name;
    }

    public void setZip_name(String zip_name) {
        this.zip_name = zip_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
