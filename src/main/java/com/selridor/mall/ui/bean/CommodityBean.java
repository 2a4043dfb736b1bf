package com.selridor.mall.ui.bean;

/**
 * A commodity (the room keeps a list it never fills).
 */
public class CommodityBean {
}
