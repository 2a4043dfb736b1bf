// Plain stand-in for Umeng share's ShareAction: share() says what it was given and reports start, then result.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    /** What the last share() was given, e.g. "WEIXIN: image 100x100". */
    public static String sLastShared;

    private SHARE_MEDIA mPlatform;
    private Object mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mMedia = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Reports success at once; the SDK first opens the chosen platform's app.
     */
    public void share() {
        sLastShared = mPlatform + ": " + mMedia;
        Log.i("ShareAction", "share " + sLastShared);
        mListener.onStart(mPlatform);
        mListener.onResult(mPlatform);
    }
}
