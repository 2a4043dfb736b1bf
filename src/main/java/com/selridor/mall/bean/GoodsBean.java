/*
 * Holds one goods as five text fields with getters and setters; GoodsAdapter shows its thumb,
 * name, price and sales.
 */
package com.selridor.mall.bean;

/**
 * A goods of the live's goods bar and list.
 */
public class GoodsBean {

    private String goods_id;
    private String thumb;
    private String name;
    /**
     * Price and sales are text and are shown exactly as received, with no number formatting.
     */
    private String shop_price;
    private String sales;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
