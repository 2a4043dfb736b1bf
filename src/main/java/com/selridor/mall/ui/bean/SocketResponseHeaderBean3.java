/*
 * Maps the chat server's answer in which each msg entry's ct is a structured object, unlike
 * SocketResponseBodyBean where ct is plain text. Each CtBean carries the viewer count nums, the
 * count orders and the list of viewers.
 */
package com.selridor.mall.ui.bean;

import com.selridor.mall.bean.ViewerBean;

import java.util.List;

/**
 * The chat server's requestFans answer: the room's orders, viewer count and viewers.
 */
public class SocketResponseHeaderBean3 {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        private CtBean ct;

        public CtBean getCt() {
            return ct;
        }

        public void setCt(CtBean ct) {
            this.ct = ct;
        }

        public static class CtBean {

            /**
             * Kept as long so counts beyond int range still fit; a field that is never set stays
             * 0.
             */
            private long nums;
            private long orders;
            /**
             * Stays null unless the parser or setLists fills it.
             */
            private List<ViewerBean> lists;

            public long getNums() {
                return nums;
            }

            public void setNums(long nums) {
                this.nums = nums;
            }

            public long getOrders() {
                return orders;
            }

            public void setOrders(long orders) {
                this.orders = orders;
            }

            public List<ViewerBean> getLists() {
                return lists;
            }

            public void setLists(List<ViewerBean> lists) {
                this.lists = lists;
            }
        }
    }
}
