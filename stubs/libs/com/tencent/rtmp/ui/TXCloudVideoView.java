// Plain stand-in for Tencent LiteAV TXCloudVideoView: the video surface, black while no picture is rendered.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Releases the renderer; this stand-in holds none.
     */
    public void onDestroy() {
    }
}
