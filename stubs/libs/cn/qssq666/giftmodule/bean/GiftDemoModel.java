// Stand-in for qssq666 giftmodule GiftDemoModel: a plain GiftModelI, one gift unless set otherwise.
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.GiftModelI;

public class GiftDemoModel implements GiftModelI {
    private int mId;
    private String mImage;
    private String mTitle;
    private int mShowcount = 1;

    public void setId(int id) {
        mId = id;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getGiftImage() {
        return mImage;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getShowcount() {
        return mShowcount;
    }

    @Override
    public void setShowcount(int showcount) {
        mShowcount = showcount;
    }

    @Override
    public String toString() {
        return mTitle + "(" + mId + ") x" + mShowcount;
    }
}
