/*
 * Wraps a list of goods; getData is null until a list is set.
 */
package com.selridor.mall.bean;

import java.util.List;

/**
 * The live's goods list.
 */
public class GoodsInfoBean {

    private List<GoodsBean> data;

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
        this.data = data;
    }
}
