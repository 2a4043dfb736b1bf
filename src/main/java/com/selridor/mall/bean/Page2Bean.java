package com.selridor.mall.bean;

import java.util.List;

/**
 * A page of MSG_LIST2: nums is the count of this page's members.
 */
public class Page2Bean {

    /**
     * Counts this page's members only, not the whole list.
     */
    private int nums;
    private List<MemberBean> lists;

    public int getNums() {
        return nums;
    }

    public List<MemberBean> getLists() {
        return lists;
    }
}
