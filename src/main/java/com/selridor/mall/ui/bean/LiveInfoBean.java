package com.selridor.mall.ui.bean;

/**
 * A live's info (the room keeps a field it never sets).
 */
public class LiveInfoBean {
}
