// Plain stand-in for Tencent LiteAV TXLivePusher: no camera or encoder; with no licence set, startPusher answers -5.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final String TAG = "TXLivePusher";
    /** The SDK's answer when no valid licence is set. */
    private static final int ERR_LICENCE_INVALID = -5;
    private ITXLivePushListener mPushListener;
    private TXLivePushConfig mConfig;

    public TXLivePusher(Context context) {
    }

    /**
     * Never called in this stub; the SDK sends it push events.
     */
    public void setPushListener(ITXLivePushListener listener) {
        mPushListener = listener;
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setMirror(boolean mirror) {
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void setMute(boolean mute) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        Log.i(TAG, "startCameraPreview");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        Log.i(TAG, "stopCameraPreview");
    }

    public void switchCamera() {
        Log.i(TAG, "switchCamera");
    }

    /**
     * No licence is ever set, so pushing never starts.
     */
    public int startPusher(String url) {
        Log.i(TAG, "startPusher " + url + ": licence invalid");
        return ERR_LICENCE_INVALID;
    }

    public void stopPusher() {
        Log.i(TAG, "stopPusher");
    }
}
