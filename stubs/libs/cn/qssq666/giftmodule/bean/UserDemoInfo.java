// Stand-in for qssq666 giftmodule UserDemoInfo: a plain UserInfoI.
package cn.qssq666.giftmodule.bean;

import cn.qssq666.giftmodule.interfacei.UserInfoI;

public class UserDemoInfo implements UserInfoI {
    private String mName;
    private String mUserId;
    private String mPortraitUri;

    public void setName(String name) {
        mName = name;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setPortraitUri(String portraitUri) {
        mPortraitUri = portraitUri;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getFace() {
        return mPortraitUri;
    }
}
