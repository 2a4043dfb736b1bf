/*
 * Holds one recharge choice as plain strings for id, price and gold, plus a selection flag a list
 * can toggle; nothing parses or checks the values, so they stay exactly as received.
 */
package com.selridor.mall.ui.bean;

/**
 * One recharge option: pay money, get gold; select marks the one picked.
 */
public class PayMoneyBean {

    private String id;
    private String money;
    private String gold;
    /**
     * Starts false, and only setSelect changes it, so keeping a single pick is up to the caller.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
