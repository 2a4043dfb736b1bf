/*
 * Holds one admin's id and nothing else.
 */
package com.selridor.mall.ui.bean;

/**
 * A room admin.
 */
public class AdminManagerBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
