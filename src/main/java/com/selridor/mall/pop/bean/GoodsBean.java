/*
 * Holds a goods list answer. data carries items with a goods id, a title picture, a name and a
 * price, all as strings with plain accessors and no logic.
 */
package com.selridor.mall.pop.bean;

import java.util.List;

/**
 * The shop popup's goods.
 */
public class GoodsBean {

    /**
     * Null when the answer has no data, so a caller must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods of the shop popup.
     */
    public static class DataBean {

        private String lives_goods_id;
        private String title_pic;
        private String goods_name;
        /**
         * The price is kept as the string the answer gave; any formatting or arithmetic is left to
         * the caller.
         */
        private String goods_price;

        public String getLives_goods_id() {
            return lives_goods_id;
        }

        public void setLives_goods_id(String lives_goods_id) {
            this.lives_goods_id = lives_goods_id;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }
    }
}
