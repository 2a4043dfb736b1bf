// Plain stand-in for Tencent LiteAV TXLivePushConfig: the encoder settings a pusher takes.
package com.tencent.rtmp;

public class TXLivePushConfig {
    int mVideoEncodeGop;
    int mHardwareAcceleration;

    public void setVideoEncodeGop(int gopSeconds) {
        mVideoEncodeGop = gopSeconds;
    }

    public void setHardwareAcceleration(int mode) {
        mHardwareAcceleration = mode;
    }
}
