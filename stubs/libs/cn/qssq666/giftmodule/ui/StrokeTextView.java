// Stand-in for qssq666 giftmodule StrokeTextView: the gift bar's count text (drawn as plain text here).
package cn.qssq666.giftmodule.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StrokeTextView extends TextView {
    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
