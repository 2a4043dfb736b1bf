/*
 * Runs the live room end to end: a bare Activity acts as the calling web page, openLookLive starts
 * the room, and the intent it fires is built into a LookLiveActivity under Robolectric. A second
 * chat user is a socket.io client one port above the backend; each broadcast it hears goes into
 * mHeard, and each script the room runs on the page lands in mCallbacks. Tests read the screen
 * back through text and chat and tap through click, so each tap gets its own main-thread turn.
 * tearDown stops the backend, disconnects the second client and destroys the room.
 */
package com.selridor.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.google.gson.JsonObject;
import com.selridor.mall.PGPlugintest;
import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.bean.socket.SendMessageUtils;
import com.selridor.mall.ui.activity.LiveHomePageActivity;
import com.selridor.mall.ui.activity.LookLiveActivity;
import com.selridor.mall.ui.activity.PayMoneyActivity;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.ui.fragment.LookLiveFragment;
import com.umeng.socialize.ShareAction;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static com.selridor.mall.TestUtils.broadcast;
import static com.selridor.mall.TestUtils.waitFor;
import static com.selridor.mall.TestUtils.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room as the page opens it, against the backend and chat server stand-in. A second user in
 * the room is a plain socket.io client.
 */
@RunWith(RobolectricTestRunner.class)
public class LookLiveTest {

    private Backend mBackend;
    private Activity mPage;
    private ActivityController<LookLiveActivity> mRoom;
    /**
     * The scripts the room runs on the page's webview, in the order it runs them.
     */
    private final List<String> mCallbacks = new ArrayList<>();
    private Socket mOther;
    /**
     * Copy-on-write because the socket's thread adds entries while the test thread reads them.
     */
    private final List<String> mHeard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        mBackend = Backend.start(NetUrlUtils.BASEURL);
    }

    @After
    public void tearDown() {
        mBackend.stop();
        if (mOther != null) {
            mOther.disconnect();
        }
        mRoom.pause().stop().destroy();
        // Idling runs any work the teardown posted to the main looper before the next test starts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void entersPlaysAndChatsWithEveryViewer() throws Exception {
        LookLiveActivity room = open();
        // These come from the room data for live id 1001: the anchor's name, one viewer, the first
        // goods item, and the player's rtmp address logged when play starts.
        assertEquals("Lena", text(room, R.id.tv_user_nickname));
        assertEquals("1", text(room, R.id.tv_other_info));
        assertEquals("Linen shirt", text(room, R.id.tv_goods_name));
        assertTrue(ShadowLog.getLogsForTag("TXLivePlayer").get(0).msg.contains("startPlay rtmp://127.0.0.1/live/s1001"));

        mOther = join("2002", "Ben");
        // The viewer count goes from 1 to 2 and an entry line appears once the other user's conn
        // reaches the room.
        waitFor(() -> "2".equals(text(room, R.id.tv_other_info)) && chat(room).contains("Ben entered the room"));

        // The blank message is not sent: only one chat message (msgtype 2) reaches the other
        // client, and the input is cleared after the real one.
        send(room, "  ");
        send(room, "hello");
        waitFor(() -> chat(room).contains("Ava：hello") && heard("hello"));
        assertEquals(1, count("\"msgtype\":\"2\""));
        assertEquals("", ((EditText) room.findViewById(R.id.edt_input_content)).getText().toString());

        // A message the other user broadcasts shows in the list as the name, a full-width colon,
        // then the text.
        mOther.emit("broadcast", SendMessageUtils.getSendChatMsgBean("hi all"));
        waitFor(() -> chat(room).contains("Ben：hi all"));

        // Leaving drops the count back to 1.
        mOther.disconnect();
        waitFor(() -> "1".equals(text(room, R.id.tv_other_info)));
    }

    @Test
    public void theAnchorsSystemMuteKickAndCloseMessagesReachTheRoom() throws Exception {
        LookLiveActivity room = open();
        mOther = join("501", "Lena");
        // A SystemNot broadcast shows with the system-message prefix.
        mOther.emit("broadcast", "{\"_method_\":\"SystemNot\",\"action\":\"0\",\"msgtype\":\"0\",\"ct\":\"Be kind\"}");
        waitFor(() -> chat(room).contains(room.getString(R.string.system_message) + "Be kind"));

        // Once this user is muted, a send only shows the no-talking toast and does not reach the
        // other client.
        mOther.emit("broadcast", SendMessageUtils.getShutUpUserBean("2001", "Ava", room));
        waitFor(() -> chat(room).contains(room.getString(R.string.system_prompt) + "Ava is muted"));
        send(room, "can I talk");
        waitFor(() -> room.getString(R.string.text_limit_talk).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(heard("can I talk"));

        mOther.emit("broadcast", SendMessageUtils.getKickUserBean("2003", "Chloe", room));
        waitFor(() -> chat(room).contains("Chloe was asked to leave"));

        // Closing the live finishes the room and toasts the closed message.
        mOther.emit("broadcast", SendMessageUtils.getCloseLiveMsgBean1(room));
        waitFor(room::isFinishing);
        assertEquals(room.getString(R.string.open_live_close), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsTapHandsItToThePageAndCloses() throws Exception {
        LookLiveActivity room = open();
        // Tapping the goods strip opens a goods list in its own window; tapping a row calls back
        // to the page with that goods id and finishes the room.
        click(room.findViewById(R.id.ll_goods_info));
        waitFor(() -> find(R.id.rv_goods) != null && ((RecyclerView) find(R.id.rv_goods)).getChildCount() == 2);
        click(((RecyclerView) find(R.id.rv_goods)).getChildAt(0));
        assertEquals("callback(\"page-1\", 1, \"301\", true)", mCallbacks.get(0));
        assertTrue(room.isFinishing());

        // The first room is torn down here because open replaces mRoom, and tearDown destroys only
        // the last one.
        mRoom.pause().stop().destroy();
        LookLiveActivity shop = open();
        click(shop.findViewById(R.id.iv_live_shopping));
        waitFor(() -> find(R.id.rlv_layout) != null && ((RecyclerView) find(R.id.rlv_layout)).getChildCount() == 2);
        click(((RecyclerView) find(R.id.rlv_layout)).getChildAt(1));
        // The shop list's callback carries an array rather than a single id, and false rather than
        // true.
        assertEquals("callback(\"page-1\", 1, [2,\"302\",\"501\",\"s1001\",2], false)", mCallbacks.get(1));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void theAnchorCardFollowReportLikeShareGiftAndPayReachTheirResults() throws Exception {
        LookLiveActivity room = open();
        // The backend's data for room 1001; the follow and like checks read it after each tap.
        JsonObject anchor = mBackend.data.getAsJsonObject("rooms").getAsJsonObject("1001");
        mOther = join("2002", "Ben");
        // Cleared so the wait below only sees this share.
        ShareAction.sLastShared = null;
        click(room.findViewById(R.id.iv_live_share));
        click(find(R.id.tv_wx));
        waitFor(() -> ShareAction.sLastShared != null);
        assertTrue(ShareAction.sLastShared, ShareAction.sLastShared.contains("web rtmp://127.0.0.1/live/s1001 title=Spring linen, live"));

        click(room.findViewById(R.id.civ_user_photo));
        assertEquals("Lena Park", ((TextView) find(R.id.tv_live_name)).getText().toString());
        // Following raises follow_num from 12 to 13 on the card and in the data; the room's follow
        // button then takes it back to 12.
        click(find(R.id.llyt_live_attention));
        waitFor(() -> room.getString(R.string.attention_paid).equals(((TextView) find(R.id.tv_live_attention)).getText().toString()));
        assertEquals(room.getString(R.string.follow) + "13", ((TextView) find(R.id.tv_live_attention_num)).getText().toString());
        assertEquals("13", anchor.get("follow_num").getAsString());
        click(room.findViewById(R.id.rlyt_guanzhu));
        waitFor(() -> room.getString(R.string.follow).equals(((TextView) find(R.id.tv_live_attention)).getText().toString()));
        assertEquals("12", anchor.get("follow_num").getAsString());

        click(find(R.id.tv_live_report));
        waitFor(() -> "Reported, thank you".equals(ShadowToast.getTextOfLatestToast()));
        click(find(R.id.tv_live_homepage));
        // The homepage button starts LiveHomePageActivity with the anchor's bean as "model".
        Intent home = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Lena Park", ((LiveHomePageBean) home.getSerializableExtra("model")).getLives_user_name());

        click(room.findViewById(R.id.iv_live_like));
        // A like adds one light to the room's data.
        waitFor(() -> anchor.get("lights").getAsInt() == 1);

        click(room.findViewById(R.id.iv_live_gift));
        // The gift popup shows the user's balance, 520.
        assertTrue(((TextView) find(R.id.tv_live_balance)).getText().toString().contains("520"));
        ViewPager gifts = (ViewPager) find(R.id.vp_live_gift);
        waitFor(() -> gifts.getChildCount() > 0 && ((RecyclerView) gifts.getChildAt(0)).getChildCount() > 0);
        click(((RecyclerView) gifts.getChildAt(0)).getChildAt(0));
        click(find(R.id.tv_live_gift_send));
        // The sent gift shows as a chat line, reaches the other client and adds a small gift bar.
        waitFor(() -> chat(room).contains("Ava" + room.getString(R.string.sent_one) + "Rose") && heard("Rose"));
        ViewGroup bars = room.findViewById(R.id.galt_little_gift);
        assertEquals(room.getString(R.string.send_yes) + "Rose", ((TextView) bars.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());

        click(find(R.id.tv_live_pay));
        Intent pay = shadowOf(room).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // Pay opens PayMoneyActivity with the balance as the money extra.
        assertEquals("520", pay.getStringExtra("money"));
    }

    @Test
    public void aRecreatedRoomKeepsOneLiveView() throws Exception {
        open();
        // recreate rebuilds the activity while the fragment manager restores the old fragment, so
        // the room must not add a second one.
        mRoom.recreate();
        assertEquals(1, mRoom.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aRoomThatFailsToLoadTakesTapsAndOddBroadcastsWithoutCrashing() throws Exception {
        // Live id 9999 fails to load and the room finishes; the taps after that must not throw,
        // and the last one leaves the not-on toast.
        LookLiveActivity room = enter("9999");
        waitFor(room::isFinishing);
        for (int id : new int[]{R.id.iv_live_gift, R.id.rlyt_guanzhu, R.id.iv_live_like, R.id.iv_live_share, R.id.civ_user_photo, R.id.iv_live_shopping}) {
            click(room.findViewById(id));
        }
        assertEquals("This live is not on", ShadowToast.getTextOfLatestToast());
        LookLiveFragment live = (LookLiveFragment) room.getSupportFragmentManager().getFragments().get(0);
        // Broadcasts handed straight to the fragment, a light with an empty ct object and a gift
        // with an empty ct, leave the chat with a single row.
        live.onBroadCastingListener(broadcast("light", "2", "0", "{}"));
        shadowOf(getMainLooper()).idle();
        live.onBroadCastingListener(broadcast("SendGift", "0", "1", ""));
        waitFor(() -> chat(room).size() == 1);
    }

    /** The page calls the entry; the room opens and waits for its entry into the chat and its goods. */
    private LookLiveActivity open() throws Exception {
        LookLiveActivity room = enter("1001");
        // The room is ready once its own entry line is in the chat and the goods strip is visible.
        waitFor(() -> chat(room).size() > 0 && room.findViewById(R.id.ll_goods_info).getVisibility() == View.VISIBLE);
        return room;
    }

    /** The page calls the entry for that live id. */
    private LookLiveActivity enter(String liveId) throws Exception {
        mPage = Robolectric.buildActivity(Activity.class).setup().get();
        IWebview webview = new IWebview() {
            @Override
            public Activity getActivity() {
                return mPage;
            }

            @Override
            public void executeScript(String script) {
                mCallbacks.add(script);
            }
        };
        // The entry gets the page id and the live id, and starts the room with an intent from the
        // page activity.
        new PGPlugintest().openLookLive(webview, new JSONArray().put("page-1").put(liveId));
        // The intent is taken from the page, so the room gets exactly the extras the entry put in.
        mRoom = Robolectric.buildActivity(LookLiveActivity.class, shadowOf(mPage).getNextStartedActivity()).setup();
        return mRoom.get();
    }

    private Socket join(String uid, String name) throws Exception {
        // The chat server listens one port above the backend.
        Socket socket = IO.socket("http://127.0.0.1:" + (mBackend.port + 1));
        socket.on("broadcast", args -> mHeard.add(args[0].toString()));
        socket.connect();
        // Sent once connected, before anything emitted later.
        socket.emit("conn", "{\"uid\":\"" + uid + "\",\"nickname\":\"" + name + "\",\"stream\":\"s1001\"}");
        return socket;
    }

    private boolean heard(String part) {
        return count(part) > 0;
    }

    private int count(String part) {
        int n = 0;
        for (String message : mHeard) {
            // Backslashes are stripped because each message holds its JSON as text, with escaped
            // quotes.
            n += message.replace("\\", "").contains(part) ? 1 : 0;
        }
        return n;
    }

    /** Bound views take one click per main-thread turn: the turn runs first. */
    private static void click(View view) {
        shadowOf(getMainLooper()).idle();
        view.performClick();
    }

    private static void send(Activity room, String text) {
        ((EditText) room.findViewById(R.id.edt_input_content)).setText(text);
        click(room.findViewById(R.id.image_send));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of the chat list, name and text. */
    private static List<String> chat(Activity room) {
        RecyclerView list = room.findViewById(R.id.rlv_chat_info);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_nick_name);
            // A hidden name view counts as no name, so system lines are just their text.
            rows.add((name.getVisibility() == View.VISIBLE ? name.getText() : "")
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_message_content)).getText().toString());
        }
        return rows;
    }
}
