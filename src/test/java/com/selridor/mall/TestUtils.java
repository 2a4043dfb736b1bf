package com.selridor.mall;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TestUtils {

    /**
     * Runs the main looper until done holds, at least once: that also ends ButterKnife's tap blocking,
     * which would otherwise outlive the test.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** Scrolls the list to its end and pulls up on its refresh layout. */
    public static void pullUp(RecyclerView list) {
        list.scrollBy(0, 100000);
        ViewGroup layout = (ViewGroup) list.getParent();
        long t = SystemClock.uptimeMillis();
        int h = layout.getHeight();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h * 3 / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, h / 4, 0));
    }
}
