// Plain stand-in for Umeng share's UMImage: an image to share, from a bitmap or a resource.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final String mDescription;

    public UMImage(Context context, Bitmap bitmap) {
        mDescription = "image " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    public UMImage(Context context, int resId) {
        mDescription = "image " + context.getResources().getResourceEntryName(resId);
    }

    @Override
    public String toString() {
        return mDescription;
    }
}
