/*
 * Drives the member-list screens under Robolectric, each against a Backend started fresh at the
 * app's base URL. open calls a PGPlugintest entry with a fake webview, reads back the intent the
 * entry started from the host activity, and builds the screen that intent names. Each test then
 * waits on the RecyclerView's item count, pulls it up for the next page, and checks row names or
 * toasts. The error tests check that a failed load leaves the list able to try again on the next
 * pull. setUp and tearDown pair one start with one stop, so the port is free again for the next
 * test.
 */
package com.selridor.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.selridor.mall.PGPlugintest;
import com.selridor.mall.R;
import com.selridor.mall.adapter.MemberAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.bean.MemberBean;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selridor.mall.TestUtils.pullUp;
import static com.selridor.mall.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemberListTest {

    /**
     * Reassigned inside noAnswerIsToastedAndTheNextPullLoads, so tearDown always stops the most
     * recent instance.
     */
    private Backend mBackend;

    @Before
    public void setUp() throws Exception {
        // Backend.start binds to the port taken from BASEURL, so the app's requests reach it
        // without any URL changes.
        mBackend = Backend.start(NetUrlUtils.BASEURL);
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    /** Calls the plug-in entry as a page would and builds the screen it starts. */
    private Activity open(String entry, String... args) throws Exception {
        // A bare activity stands in for the page's host. Robolectric records what it starts
        // instead of launching it, so the intent can be read back afterwards.
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // "cb" goes first, ahead of the entry's own arguments: open("openMemberList", "2", "u1",
        // "s1001") passes ["cb", "2", "u1", "s1001"].
        JSONArray array = new JSONArray().put("cb");
        for (String arg : args) {
            array.put(arg);
        }
        // The entry is looked up by name with the (IWebview, JSONArray) signature. A wrong name
        // throws NoSuchMethodException, and an exception inside the entry comes back wrapped in
        // InvocationTargetException. Scripts sent back to the page are dropped.
        PGPlugintest.class.getMethod(entry, IWebview.class, JSONArray.class).invoke(new PGPlugintest(), new IWebview() {
            @Override
            public Activity getActivity() {
                return page;
            }

            @Override
            public void executeScript(String script) {
            }
        }, array);
        // This is null if the entry started nothing, which fails with a NullPointerException on
        // the next line.
        Intent intent = shadowOf(page).getNextStartedActivity();
        // The screen is built from the class named in the intent and given the intent itself, so
        // its extras reach it. setup() takes it through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static String name(RecyclerView list, int position) {
        // Assumes a MemberAdapter holding MemberBean items. Any other adapter or item type throws
        // ClassCastException.
        return ((MemberBean) ((MemberAdapter) list.getAdapter()).getItem(position)).getNickname();
    }

    @Test
    public void fansListShowsFirstPageThenLoadsMore() throws Exception {
        // With these arguments the first page holds 10 rows. One pull-up brings the total to 13,
        // so the second page adds 3 and its first row lands at index 10.
        Activity activity = open("openMemberList", "2", "u1", "s1001");
        assertEquals("Fans", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.rv_member);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Ava (fan)", name(list, 0));
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("Kira (fan)", name(list, 10));
    }

    @Test
    public void audienceListPagesByTwenty() throws Exception {
        // The second entry pages by twenty: 20 rows, then 25 after one pull, with the first new
        // row at index 20.
        Activity activity = open("openMemberList2", "1", "u1", "s1001");
        assertEquals("Audience", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView list = activity.findViewById(R.id.rv_member);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("Uma", name(list, 20));
    }

    @Test
    public void errorAnswerIsToasted() throws Exception {
        // The Backend's answer for "s404" carries the message that is toasted word for word.
        Activity activity = open("openMemberList", "3", "u1", "s404");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No such live: s404", ShadowToast.getTextOfLatestToast());
        // The failed refresh, then the failed load-more, end: each next pull asks again.
        RecyclerView list = activity.findViewById(R.id.rv_member);
        pullUp(list);
        // Each extra toast proves that the pull sent a new request. If the list stayed stuck in a
        // loading state, the count would stop at 1.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        pullUp(list);
        waitFor(() -> ShadowToast.shownToastCount() == 3);
    }

    @Test
    public void noAnswerIsToastedAndTheNextPullLoads() throws Exception {
        // Both entries get the same check: no answer on the first load, then a successful pull
        // once the Backend is back.
        for (String entry : new String[]{"openMemberList", "openMemberList2"}) {
            // In the second round this stops the instance restarted at the end of the first round.
            mBackend.stop();
            // Without the reset, the first round's toast would satisfy the next wait at once.
            ShadowToast.reset();
            Activity activity = open(entry, "1", "u1", "s1001");
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(activity.getString(R.string.error_again), ShadowToast.getTextOfLatestToast());
            // A new instance on the same port. Assigning it to the field lets tearDown stop it.
            mBackend = Backend.start(NetUrlUtils.BASEURL);
            RecyclerView list = activity.findViewById(R.id.rv_member);
            pullUp(list);
            // Only checks that some rows arrived; the page size is covered by the tests above.
            waitFor(() -> list.getAdapter().getItemCount() > 0);
        }
    }
}
