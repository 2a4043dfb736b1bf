/*
 * Wraps the room's viewers as a list; getLists is null until a list is set.
 */
package com.selridor.mall.bean;

import java.util.List;

/**
 * GET_VIEWER_INFO's answer: the room's viewers.
 */
public class ViewerInfoBean {

    private List<ViewerBean> lists;

    public List<ViewerBean> getLists() {
        return lists;
    }

    public void setLists(List<ViewerBean> lists) {
        this.lists = lists;
    }
}
