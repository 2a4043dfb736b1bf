// Stand-in for NiceImageView (not served): an ImageView; the library's rounded corners are not rebuilt.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
