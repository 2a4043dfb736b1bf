/*
 * Holds the gift list answer that GiftPopup parses from the response body: data carries the gifts,
 * which are paged by GiftPopup.
 */
package com.selridor.mall.pop.bean;

import java.util.List;

/**
 * The gift list's answer: its data are the gifts.
 */
public class GiftBean {

    /**
     * Null when the answer has no data; GiftPopup checks for this before building pages.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gift; selected marks the one picked in GiftPopup.
     */
    public static class DataBean {
        private String id;
        private String icon;
        private String name;
        /**
         * The price is kept as the string the answer gave, not a number.
         */
        private String money;
        /**
         * Defaults to false on each parsed gift. GiftPopup's tap handler sets it on the new pick
         * and clears it on the previous one.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
