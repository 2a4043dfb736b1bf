package com.selridor.mall.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.GiftRoutes;

import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.ui.adapter.PayMoneyAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import static com.selridor.mall.pop.GiftPopupTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayMoneyActivityTest {

    @Test
    public void listsOptionsAndPaymentIsRefusedAsUnpaid() throws Exception {
        Backend backend = Backend.start(NetUrlUtils.BASEURL);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        try {
            Intent intent = new Intent().putExtra("money", "120");
            PayMoneyActivity activity = Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_pay_money);
            PayMoneyAdapter options = (PayMoneyAdapter) list.getAdapter();
            waitFor(() -> list.getChildCount() > 1);
            assertEquals(6, options.getItemCount());
            TextView balance = activity.findViewById(R.id.tv_balance);
            String shown = balance.getText().toString();
            assertTrue(shown.contains("120"));

            // No option picked: no pay type asked. Then one option at a time.
            activity.findViewById(R.id.tv_pay).performClick();
            assertNull(app.getLatestPopupWindow());
            list.getChildAt(0).performClick();
            list.getChildAt(1).performClick();
            assertTrue(!options.getItem(0).isSelect() && options.getItem(1).isSelect());

            // Either type is refused as unpaid: its message toasted, the balance kept.
            int[] rows = {R.id.rllt_zfb, R.id.rllt_wx, R.id.rllt_zfb};
            for (int i = 0; i < 3; i++) {
                // Only a test's own call makes it answer paid: the screen closes.
                GiftRoutes.sPaid = i == 2;
                activity.findViewById(R.id.tv_pay).performClick();
                app.getLatestPopupWindow().getContentView().findViewById(rows[i]).performClick();
                String toast = (i < 2 ? "Not paid" : "Paid") + " ¥30 by " + (i == 1 ? "WeChat Pay" : "Alipay");
                waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
                assertEquals(shown, balance.getText().toString());
                assertEquals(i == 2, activity.isFinishing());
            }
        } finally {
            GiftRoutes.sPaid = false;
            backend.stop();
        }
    }
}
