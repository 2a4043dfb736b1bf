package com.selridor.mall.ui.bean;

import java.util.List;

/**
 * A page of HOME_PAGE_LIST: a user's photos or videos.
 */
public class UserInfoBean {

    /**
     * No setter; stays null when a page carries no info.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * One photo, or one video by its cover picture.
     */
    public static class InfoBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
