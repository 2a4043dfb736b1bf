/*
 * A plain holder for what a share carries: an icon path, a text, a title and a link, with getters
 * and setters and no logic.
 */
package com.selridor.mall.pop.bean;

/**
 * What a share sends: an icon path, a text, a title and a link.
 */
public class ShareInfoBean {

    private String icon;
    private String content;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
