// Stand-in for hiframeanimationlib FrameDrawable: one frame, an image file and how long it shows.
package org.limlee.hiframeanimationlib;

public class FrameDrawable {
    final String mPath;
    final long mDuration;

    public FrameDrawable(String path, long durationMs) {
        mPath = path;
        mDuration = durationMs;
    }
}
