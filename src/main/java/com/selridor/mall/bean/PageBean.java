package com.selridor.mall.bean;

import java.util.List;

/**
 * A page of MSG_LIST: total is the count of all members.
 */
public class PageBean {

    /**
     * Counts every member, so a list shorter than total has more pages to load.
     */
    private int total;
    private List<MemberBean> data;

    public int getTotal() {
        return total;
    }

    public List<MemberBean> getData() {
        return data;
    }
}
