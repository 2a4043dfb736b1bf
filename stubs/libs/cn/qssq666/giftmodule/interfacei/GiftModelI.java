// Stand-in for qssq666 giftmodule GiftModelI: a gift shown on a bar, with how many were sent.
package cn.qssq666.giftmodule.interfacei;

public interface GiftModelI {
    int getId();

    String getGiftImage();

    String getTitle();

    int getShowcount();

    void setShowcount(int showcount);
}
