// Plain stand-in for Tencent LiteAV TXLivePlayer: a player with no decoder; it logs what it is asked to play.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final String TAG = "TXLivePlayer";
    private TXCloudVideoView mPlayerView;
    private String mPlayUrl;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mPlayerView = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    /**
     * Returns 0, success in the SDK, though nothing plays.
     */
    public int startPlay(String url, int type) {
        mPlayUrl = url;
        Log.i(TAG, "startPlay " + url + " type " + type + (mPlayerView == null ? " (no view)" : ""));
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        Log.i(TAG, "stopPlay " + mPlayUrl);
        mPlayUrl = null;
        return 0;
    }
}
