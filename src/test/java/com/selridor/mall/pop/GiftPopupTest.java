package com.selridor.mall.pop;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.pop.adapter.GiftAdapter;
import com.selridor.mall.pop.bean.GiftBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftPopupTest {

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(50)) {
            shadowOf(getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    @Test
    public void pagesDotsSelectSendAndPay() throws Exception {
        Backend backend = Backend.start(NetUrlUtils.BASEURL);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> got = new ArrayList<>();
        GiftPopup popup = GiftPopup.getInstance(activity);
        try {
            popup.initPopWindow();
            popup.setOnGiftListener(new GiftPopup.OnGiftListener() {
                public void onGiftSend(GiftBean.DataBean gift) {
                    got.add("send " + gift.getName());
                }

                public void onGiftPay(String money) {
                    got.add("pay " + money);
                }
            });
            popup.setMoney("120");
            popup.showPopWindow(activity.getWindow().getDecorView());
            waitFor(() -> popup.vpLiveGift.getAdapter() != null);
            assertTrue(popup.tvLiveBalance.getText().toString().contains("120"));

            // 10 gifts: pages of 8 and 2, a dot each, marking the page shown.
            assertEquals(2, popup.vpLiveGift.getAdapter().getCount());
            RecyclerView first = (RecyclerView) popup.vpLiveGift.getChildAt(0);
            RecyclerView second = (RecyclerView) popup.vpLiveGift.getChildAt(1);
            GiftAdapter firstGifts = (GiftAdapter) first.getAdapter(), secondGifts = (GiftAdapter) second.getAdapter();
            assertEquals(8, firstGifts.getItemCount());
            assertEquals(2, secondGifts.getItemCount());
            assertEquals(2, popup.llDot.getChildCount());
            assertTrue(popup.llDot.getChildAt(0).isSelected() && !popup.llDot.getChildAt(1).isSelected());
            popup.vpLiveGift.setCurrentItem(1);
            shadowOf(getMainLooper()).idle();
            assertTrue(!popup.llDot.getChildAt(0).isSelected() && popup.llDot.getChildAt(1).isSelected());

            // Nothing selected: nothing sent. Then one selection at a time, across pages.
            popup.tvLiveGiftSend.performClick();
            first.getChildAt(1).performClick();
            second.getChildAt(0).performClick();
            assertTrue(!firstGifts.getItem(1).isSelected() && secondGifts.getItem(0).isSelected());
            popup.tvLiveGiftSend.performClick();
            popup.tvLivePay.performClick();
            assertEquals("[send Ring, pay 120]", got.toString());
        } finally {
            popup.onDestory();
            backend.stop();
        }
    }
}
