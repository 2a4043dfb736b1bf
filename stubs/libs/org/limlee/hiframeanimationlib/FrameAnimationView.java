// Stand-in for hiframeanimationlib FrameAnimationView: plays image files frame by frame, decoding each as it comes.
package org.limlee.hiframeanimationlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FrameAnimationView extends View {
    private final List<FrameDrawable> mFrames = new ArrayList<>();
    private OnFrameListener mOnFrameListener;
    private boolean mOneShot;
    private boolean mRunning;
    private int mIndex;
    private Bitmap mBitmap;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            if (mIndex >= mFrames.size()) {
                if (mOneShot) {
                    stop();
                    return;
                }
                mIndex = 0;
            }
            FrameDrawable frame = mFrames.get(mIndex++);
            mBitmap = BitmapFactory.decodeFile(frame.mPath);
            invalidate();
            postDelayed(this, frame.mDuration);
        }
    };

    public FrameAnimationView(Context context) {
        super(context);
    }

    public FrameAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOneShot(boolean oneShot) {
        mOneShot = oneShot;
    }

    public void setOnFrameListener(OnFrameListener onFrameListener) {
        mOnFrameListener = onFrameListener;
    }

    public boolean isRunning() {
        return mRunning;
    }

    /**
     * Frames are added after those already given; stop() clears them.
     */
    public void addFrameDrawable(List<FrameDrawable> frames) {
        mFrames.addAll(frames);
    }

    public void start() {
        if (mRunning || mFrames.isEmpty()) {
            return;
        }
        mRunning = true;
        mIndex = 0;
        if (mOnFrameListener != null) {
            mOnFrameListener.onFrameStart();
        }
        post(mNextFrame);
    }

    /**
     * Ends the play (reported as its end) and drops the frames; a one-shot play ends here by itself.
     */
    public void stop() {
        removeCallbacks(mNextFrame);
        mFrames.clear();
        mBitmap = null;
        invalidate();
        if (mRunning) {
            mRunning = false;
            if (mOnFrameListener != null) {
                mOnFrameListener.onFrameEnd();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        // Fit the frame in the view, centred, keeping its shape.
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        canvas.drawBitmap(mBitmap, null, new RectF(left, top, left + w, top + h), null);
    }

    public interface OnFrameListener {
        void onFrameStart();

        void onFrameEnd();
    }
}
