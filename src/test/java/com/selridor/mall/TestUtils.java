package com.selridor.mall;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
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
        // Gives up after 30 s, polling every 50 ms. The sleep gives network and socket threads
        // time between idles.
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(50)) {
            // Work those threads post to the main looper runs only here.
            shadowOf(getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            // Checked after done, so a condition met on the last pass still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /** Scrolls the list to its end and pulls up on its refresh layout. */
    public static void pullUp(RecyclerView list) {
        // 100000 px is past the end of any list the tests use.
        list.scrollBy(0, 100000);
        // Expects the refresh layout to be the list's direct parent.
        ViewGroup layout = (ViewGroup) list.getParent();
        long t = SystemClock.uptimeMillis();
        int h = layout.getHeight();
        // Down at 3/4 of the height, move to 1/4: a drag up of half the layout, e.g. 600 to 200
        // for a height of 800.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h * 3 / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, h / 4, 0));
    }

    /** Every window's root view, bottom first: the screen, then its dialogs and popups. */
    @SuppressWarnings("unchecked")
    public static List<View> roots() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        // The private mViews list holds window roots in the order they were added.
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return (List<View>) views.get(global.getMethod("getInstance").invoke(null));
    }

    /** The view of that id in the topmost window (screen, dialog, popup) that has it, or null. */
    public static View find(int id) throws Exception {
        List<View> roots = roots();
        // Walks from the last-added window back, so a popup's view wins over the screen's view
        // with the same id.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** A chat server "broadcast" as the socket hands it on: ["<header JSON>"], the header holding one message from Ben. */
    public static String broadcast(String method, String action, String msgtype, String ct) {
        JsonObject body = new JsonObject();
        body.addProperty("_method_", method);
        body.addProperty("action", action);
        body.addProperty("msgtype", msgtype);
        // 2002/Ben is the same second user LookLiveTest joins.
        body.addProperty("uid", "2002");
        body.addProperty("uname", "Ben");
        // Ct goes in as a string even when it is JSON, e.g. "{}".
        body.addProperty("ct", ct);
        JsonArray msg = new JsonArray();
        msg.add(body);
        JsonObject header = new JsonObject();
        // A plain success code, not the 409002 that marks a muted sender.
        header.addProperty("retcode", "000000");
        header.add("msg", msg);
        JsonArray out = new JsonArray();
        // The header is added as a string, so the array holds one JSON text, the way the socket
        // delivers it.
        out.add(header.toString());
        return out.toString();
    }
}
