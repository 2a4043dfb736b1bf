package com.selridor.mall.pop.bean;

/**
 * One label chip of a profile.
 */
public class PersonalInformationBean {

    /**
     * The chip's label text, the bean's only field.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
