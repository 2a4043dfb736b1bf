/*
 * Tests the anchor's live screen end to end. Each test opens OpenLiveActivity through
 * PGPlugintest.openLive as a page would, with a Backend and its chat server running. Viewers are
 * separate socket.io clients that join the same stream; every "broadcast" they receive goes into
 * mHeard, which heard searches by substring. Screen state is read by finding visible text across
 * all windows, topmost first, so popups and dialogs are searched as well as the activity. close
 * disconnects viewers, destroys the screen unless a test already did, then ends the shared
 * SocketIoUtils and stops the Backend.
 */
package com.selridor.mall.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.selridor.mall.PGPlugintest;
import com.selridor.mall.R;
import com.selridor.mall.TestUtils;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.bean.socket.SendMessageUtils;
import com.selridor.mall.ui.activity.OpenLiveActivity;
import com.selridor.mall.utils.SocketIoUtils;

import io.dcloud.common.DHInterface.IWebview;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static com.selridor.mall.TestUtils.broadcast;
import static com.selridor.mall.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The anchor broadcasts the stand-in's room s1001 (anchor 501), opened as the page opens it; viewers are
 * plain socket.io clients.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenLiveActivityTest {

    private final String mChatUrl = NetUrlUtils.BASEURL.replaceFirst(":(\\d+)/$", "") + ":"
            + (Integer.parseInt(NetUrlUtils.BASEURL.replaceAll(".*:(\\d+)/$", "$1")) + 1);
    /**
     * Collects every script the plug-in sends back to the page. The goods test expects none after
     * a row tap.
     */
    private final List<String> mScripts = new ArrayList<>();
    private final List<Socket> mViewers = new ArrayList<>();
    /**
     * A copy-on-write list, because socket.io adds to it on its own thread while heard iterates it
     * on the test thread.
     */
    private final List<String> mHeard = new CopyOnWriteArrayList<>();
    private Backend mBackend;
    private ActivityController<OpenLiveActivity> mController;
    private OpenLiveActivity mActivity;

    @Before
    public void openLive() throws Exception {
        mBackend = Backend.start(NetUrlUtils.BASEURL);
        // Camera and microphone are granted up front, so the screen's checks on them succeed under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // socket_url points the room's chat at the chat server, and socket_handle joins the anchor
        // as uid 501 on stream s1001, the same stream viewer() uses.
        new PGPlugintest().openLive(new IWebview() {
            public Activity getActivity() {
                return page;
            }

            public void executeScript(String script) {
                mScripts.add(script);
            }
        }, new JSONArray().put("page-1").put("{\"title\":\"Spring linen, live\",\"avatar\":\"img/a501.png\",\"user_id\":501,"
                + "\"rtmp\":\"rtmp://127.0.0.1/live/s1001\",\"socket_url\":\"" + mChatUrl + "\","
                + "\"socket_handle\":{\"uid\":\"501\",\"nickname\":\"Lena\",\"stream\":\"s1001\"}}"));
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Ends any shared chat connection left from an earlier test before the screen is built.
        SocketIoUtils.getInstance().onDestory();
        // The controller is kept so the ending test can pause, stop and destroy the screen itself.
        mController = Robolectric.buildActivity(OpenLiveActivity.class, intent).setup();
        mActivity = mController.get();
    }

    @After
    public void close() {
        for (Socket viewer : mViewers) {
            viewer.disconnect();
        }
        // The ending test destroys the activity already, and destroying it twice would fail.
        if (!mActivity.isDestroyed()) {
            mController.destroy();
        }
        SocketIoUtils.getInstance().onDestory();
        mBackend.stop();
    }

    @Test
    public void opensTheRoomAndFollowsItsOrdersViewersAndAvatars() throws Exception {
        // This view shows the title from the openLive JSON, not the anchor's nickname.
        assertEquals("Spring linen, live", text(R.id.tv_nick_name));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("licence"));
        // Four viewers, 2001 to 2004, named V1 to V4: one more than there are avatar slots.
        for (int i = 1; i <= 4; i++) {
            viewer("200" + i, "V" + i);
        }
        // The viewer count reaches 4 while the order count reads 3 without any viewer acting. Only
        // three avatar views exist, so all three must be visible.
        waitFor(() -> "4".equals(text(R.id.tv_avatar_num)));
        assertEquals("3", text(R.id.tv_order_num));
        int shown = 0;
        for (int id : new int[]{R.id.iv_viewer_avatar1, R.id.iv_viewer_avatar2, R.id.iv_viewer_avatar3}) {
            shown += mActivity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(3, shown);
    }

    @Test
    public void chatGoesBothWaysAndAGiftPlays() throws Exception {
        Socket viewer = viewer("2001", "Ava");
        // A viewer's chat goes out as a "broadcast" event and must appear in the anchor's chat
        // list.
        viewer.emit("broadcast", SendMessageUtils.getSendChatMsgBean("Is it in blue?"));
        waitFor(() -> shown("Is it in blue?") != null);
        EditText input = mActivity.findViewById(R.id.edt_input_content);
        input.setText("Yes, and grey");
        // Both the send button and the keyboard's send action must post the text to the room. The
        // button must also clear the input.
        mActivity.findViewById(R.id.image_send).performClick();
        waitFor(() -> heard("Yes, and grey"));
        assertEquals("", input.getText().toString());
        input.setText("Sizes S to XL");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> heard("Sizes S to XL"));
        // A gift from Ava shows a chat line and adds exactly one view to the little-gift area.
        viewer.emit("broadcast", SendMessageUtils.getSendGiftBean("7", "Rose", "img/rose.png"));
        waitFor(() -> shown("Ava sent one Rose") != null);
        assertEquals(1, ((ViewGroup) mActivity.findViewById(R.id.galt_little_gift)).getChildCount());
    }

    @Test
    public void aLikeBeforeAnyChatAndAGiftThatDoesNotReadPassWithoutCrashing() throws Exception {
        // Feeds malformed room events straight to the listener: a "light" before any chat row
        // exists, then a "SendGift" with an empty body. idle runs whatever they posted to the main
        // thread.
        mActivity.onBroadCastingListener(broadcast("light", "2", "0", "{}"));
        idle();
        mActivity.onBroadCastingListener(broadcast("SendGift", "0", "1", ""));
        // A later join still showing its entry line proves the screen survived both events; no
        // gift view may have been added.
        viewer("2001", "Ava");
        waitFor(() -> shown("Ava entered the room") != null);
        assertEquals(0, ((ViewGroup) mActivity.findViewById(R.id.galt_little_gift)).getChildCount());
    }

    @Test
    public void goodsListOpensFromTheBarAndTheShopIconAndIgnoresTaps() throws Exception {
        // The goods bar only shows once the goods have loaded.
        waitFor(() -> mActivity.findViewById(R.id.ll_goods_info).getVisibility() == View.VISIBLE);
        for (int opener : new int[]{R.id.ll_goods_info, R.id.iv_live_shopping}) {
            mActivity.findViewById(opener).performClick();
            waitFor(() -> shown("Cotton scarf") != null);
            View row = shown("Linen shirt");
            // Climbs from the text to the item's root view, the one whose parent is the
            // RecyclerView, and taps that.
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            idle();
            // A tap on a goods row must neither send a script to the page nor close the screen.
            assertTrue(mScripts.isEmpty());
            assertFalse(mActivity.isFinishing());
            // The back key is sent to the popup's own window. The popup must be gone before the
            // next opener is tried.
            pressBack(shown("Linen shirt"));
            waitFor(() -> shown("Cotton scarf") == null);
        }
    }

    @Test
    public void aChatRowsMuteReachesTheRoomAndRefusesTheViewersNextChat() throws Exception {
        Socket viewer = viewer("2001", "Ava");
        viewer.emit("broadcast", SendMessageUtils.getSendChatMsgBean("Hello"));
        waitFor(() -> shown("Hello") != null);
        ((View) shown("Hello").getParent()).performClick();
        waitFor(() -> shown("Ask to leave") != null);
        shown("Mute").performClick();
        // The mute must reach the room, where the viewer hears ShutUpUser, and also show a notice
        // on the anchor's screen.
        waitFor(() -> heard("ShutUpUser") && shown("Notice: Ava is muted") != null);
        viewer.emit("broadcast", SendMessageUtils.getSendChatMsgBean("Why?"));
        // The muted viewer's next chat is refused; the refusal the viewer hears contains 409002.
        waitFor(() -> heard("409002"));
        ((View) shown("Hello").getParent()).performClick();
        waitFor(() -> shown("Ask to leave") != null);
        shown("Ask to leave").performClick();
        waitFor(() -> heard("Ava was asked to leave"));
    }

    @Test
    public void endingTheLiveAsksStopsTheRoomShowsTheSummaryAndClosesViewersRooms() throws Exception {
        // Calls the connect callback directly before the viewer joins.
        mActivity.onConnect();
        viewer("2001", "Ava");
        waitFor(() -> "3".equals(text(R.id.tv_order_num)) && shown("Ava entered the room") != null);
        // Back does not close the screen at once; it raises a confirmation dialog first.
        mActivity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The summary reports 3 orders, 1 viewer and a duration of 00:00:05. The room's stop
        // reaches viewers as StartEndLive, and the Backend's room 1001 now has status "0".
        waitFor(() -> shown("Orders: 3") != null);
        assertTrue(heard("StartEndLive"));
        assertEquals("0", mBackend.data.getAsJsonObject("rooms").getAsJsonObject("1001").get("status").getAsString());
        assertTrue(shown("Viewers: 1") != null && shown("Duration: 00:00:05") != null);
        shown("OK").performClick();
        idle();
        assertTrue(mActivity.isFinishing());
        // After destroy, getInstance must hand out a new object, so ending the screen releases the
        // shared chat helper.
        SocketIoUtils chat = SocketIoUtils.getInstance();
        mController.pause().stop().destroy();
        assertNotSame(chat, SocketIoUtils.getInstance());
        // Destroying the screen must also have stopped the camera preview, as logged under the
        // TXLivePusher tag.
        assertTrue(ShadowLog.getLogsForTag("TXLivePusher").stream().anyMatch(log -> log.msg.equals("stopCameraPreview")));
    }

    /**
     * The listener is attached before connecting so no broadcast is missed. "conn" joins with the
     * given uid and nickname on stream s1001.
     */
    private Socket viewer(String uid, String name) throws Exception {
        Socket viewer = IO.socket(mChatUrl);
        viewer.on("broadcast", args -> mHeard.add(args[0].toString()));
        viewer.connect();
        viewer.emit("conn", "{\"uid\":\"" + uid + "\",\"nickname\":\"" + name + "\",\"stream\":\"s1001\"}");
        mViewers.add(viewer);
        return viewer;
    }

    /**
     * Matches a part of any message heard by any viewer since the test began.
     */
    private boolean heard(String part) {
        for (String message : mHeard) {
            if (message.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private static void pressBack(View inPopup) {
        // Both key events are needed: a popup window dismisses on back only when it sees the key
        // go down and then up.
        inPopup.getRootView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        inPopup.getRootView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    /** The shown text view, in the topmost window, whose text starts with this. */
    private static TextView shown(String text) throws Exception {
        // Searches window roots from last to first.
        List<View> roots = TestUtils.roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        // Skips hidden and gone subtrees, so text in a closed or hidden view is not found.
        // Matching on the start lets "Orders: 3" find a longer summary line.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return (TextView) view;
        }
        // The instanceof check in the condition makes leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // The sleep gives network and socket threads time to deliver; idle then runs what they
        // posted to the main looper.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

}
