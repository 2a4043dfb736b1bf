/*
 * Tests CommonShareUtils' platform shares, its share sheet, ShapePopup and DialogHelper. The
 * ShareAction class used here keeps the text of the last share in the static sLastShared. share
 * clears it, runs a call, and waits until it is set, so each check compares what one call handed
 * over. The first test runs four platform methods through the same five inputs. The second taps
 * sheet and popup choices and checks the cancel toast.
 */
package com.selridor.mall.utils;

import android.app.Activity;

import backend.Backend;

import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.pop.ShapePopup;
import com.selridor.mall.pop.bean.ShareInfoBean;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import static com.selridor.mall.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonShareUtilsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity. The
     * CommonShareUtils singleton and its listener carry over between tests.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CommonShareUtils mShare = CommonShareUtils.getInstance();

    /**
     * Content is always "C", which appears as description=C in the expected share text.
     */
    static ShareInfoBean bean(String icon, String title, String url) {
        ShareInfoBean bean = new ShareInfoBean();
        bean.setIcon(icon);
        bean.setTitle(title);
        bean.setContent("C");
        bean.setUrl(url);
        return bean;
    }

    /** What the share service was given. */
    private String share(BiConsumer<Activity, ShareInfoBean> call, ShareInfoBean bean) throws Exception {
        // Cleared first, so the wait cannot return a share from an earlier call.
        ShareAction.sLastShared = null;
        call.accept(mActivity, bean);
        waitFor(() -> ShareAction.sLastShared != null);
        return ShareAction.sLastShared;
    }

    @Test
    public void eachPathEndsWhereItsBranchSays() throws Exception {
        // Needed for the img/ icons: the Backend serves a placeholder image for those paths, and a
        // loaded icon shows as its width x height.
        Backend backend = Backend.start(NetUrlUtils.BASEURL);
        // A one-element array, because a lambda cannot change a local int.
        int[] succeeded = {0};
        mShare.setOnShareListener(() -> succeeded[0]++);
        String[] platforms = {"SINA", "QQ", "WEIXIN", "WEIXIN_CIRCLE"};
        List<BiConsumer<Activity, ShareInfoBean>> calls = Arrays.asList(mShare::toShareWeiBo, mShare::toShareQQFriend,
                mShare::toShareWxFriend, mShare::toShareWxCircle);
        try {
            for (int i = 0; i < 4; i++) {
                String p = platforms[i], web = p + ": web u title=T description=C thumb=image ";
                // Title only: nothing at all; all empty: the toast; neither shares.
                ShareAction.sLastShared = null;
                ShadowToast.reset();
                // A bean with only a title must pass silently. An empty bean must toast
                // network_try_again. Neither may reach the share service.
                calls.get(i).accept(mActivity, bean(null, "T", null));
                assertNull(ShadowToast.getTextOfLatestToast());
                calls.get(i).accept(mActivity, new ShareInfoBean());
                assertEquals(mActivity.getString(R.string.network_try_again), ShadowToast.getTextOfLatestToast());
                assertNull(ShareAction.sLastShared);
                // No url: the icon alone; a web card: with the launcher icon, or the loaded icon.
                assertTrue(share(calls.get(i), bean("img/s", "T", null)).matches(p + ": image \\d+x\\d+"));
                assertEquals(web + "ic_launcher", share(calls.get(i), bean(null, "T", "u")));
                assertTrue(share(calls.get(i), bean("img/s", "T", "u")).matches(web + "\\d+x\\d+"));
            }
        } finally {
            backend.stop();
        }
        // Three shares for each of four platforms make 12 success callbacks, and the last toast is
        // share_success.
        assertEquals(12, succeeded[0]);
        assertEquals(mActivity.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sheetsShareToTheChoiceTapped() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Round 0 taps WeChat (tv_wx); round 1 taps WeChat Circle (tv_cricle).
            int id = i == 0 ? R.id.tv_wx : R.id.tv_cricle;
            String p = i == 0 ? "WEIXIN: web " : "WEIXIN_CIRCLE: web ";
            // toShare opens a sheet dialog. Tapping a choice shares the bean to that platform and
            // must close the sheet.
            assertEquals(p + "u title=T description=C thumb=image ic_launcher", share((a, b) -> {
                mShare.toShare(a, b);
                ShadowDialog.getLatestDialog().findViewById(id).performClick();
            }, bean(null, "T", "u")));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // ShapePopup: its callback fills the bean before the share.
            ShapePopup popup = new ShapePopup(mActivity, new ShapePopup.onShareCallBack() {
                public void onSuccess(ShareInfoBean shareInfoBean, int position) {
                    shareInfoBean.setTitle("R" + position);
                    shareInfoBean.setContent("C");
                    shareInfoBean.setUrl("r");
                }

                public void onFail() { }

                public void onCancel() { }
            });
            // The popup passes a null bean. Its callback fills the bean with position 0 for WeChat
            // and 1 for Circle, which gives the titles R0 and R1.
            popup.showAtLocation(mActivity.getWindow().getDecorView(), 0, 0, 0);
            assertEquals(p + "r title=R" + i + " description=C thumb=image ic_launcher",
                    share((a, b) -> popup.getContentView().findViewById(id).performClick(), null));
            assertFalse(popup.isShowing());
        }
        // Cancelling the sheet must toast share_cancel.
        mShare.toShare(mActivity, new ShareInfoBean());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(mActivity.getString(R.string.share_cancel), ShadowToast.getTextOfLatestToast());

        Object[] got = new Object[1];
        // showCenterDialog inflates the layout and passes the dialog and its view to the callback.
        // It must return the dialog already showing.
        assertTrue(DialogHelper.showCenterDialog(mActivity, R.layout.dialog_live_share, (d, view) -> got[0] = view.findViewById(R.id.tv_wx))
                .isShowing() && got[0] != null);
    }
}
