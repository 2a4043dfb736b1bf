package com.selridor.mall.bean.socket;

/**
 * A gift category (the room keeps a list it never fills).
 */
public class GiftCategoryInfoBean {
}
