package com.selridor.mall.pop;

import android.app.Activity;

/**
 * The anchor's choices for one viewer of the chat (mute or kick); one per activity until onDestory.
 */
public class AnchorSetPopup {

    private static AnchorSetPopup mInstance;
    private Activity mContext;

    public AnchorSetPopup(Activity activity) {
        mContext = activity;
    }

    public static synchronized AnchorSetPopup getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new AnchorSetPopup(activity);
        }
        return mInstance;
    }

    public void onDestory() {
        mInstance = null;
    }
}
