// Stand-in for qssq666 giftmodule UserInfoI: the sender shown on a gift bar.
package cn.qssq666.giftmodule.interfacei;

public interface UserInfoI {
    String getUserId();

    String getFace();
}
