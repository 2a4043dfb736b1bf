package com.selridor.mall.ui;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.selridor.mall.R;
import com.selridor.mall.adapter.MainViewPagerAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.ui.activity.LiveHomePageActivity;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.widget.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveHomePageTest {

    private Backend mBackend;
    private LiveHomePageActivity mActivity;

    @Before
    public void setUp() throws Exception {
        mBackend = Backend.start(NetUrlUtils.BASEURL);
    }

    @After
    public void tearDown() {
        mBackend.stop();
    }

    @Test
    public void showsTheAnchorAndPagesThroughPhotosAndVideos() throws Exception {
        open(1001);
        assertEquals("Lily", text(R.id.tv_nickname));
        assertEquals("Hello there", text(R.id.tv_content));
        assertEquals(mActivity.getString(R.string.fans) + "42", text(R.id.tv_fans));
        RecyclerView labels = mActivity.findViewById(R.id.app_bar).findViewById(R.id.rlv_layout);
        assertEquals(2, labels.getChildCount());
        assertEquals("Beauty", ((TextView) labels.getChildAt(1)).getText().toString());

        final RecyclerView photos = list(0);
        waitFor(() -> photos.getAdapter().getItemCount() == 9);
        pullUp(photos);
        waitFor(() -> photos.getAdapter().getItemCount() == 12);

        mActivity.findViewById(R.id.tv_video).performClick();
        assertEquals(1, ((NoScrollViewPager) mActivity.findViewById(R.id.vp_content)).getCurrentItem());
        final RecyclerView videos = list(1);
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aUserWithNoPhotosSeesTheNoDataView() throws Exception {
        open(1002);
        final View noData = ((MainViewPagerAdapter) ((NoScrollViewPager) mActivity.findViewById(R.id.vp_content))
                .getAdapter()).getItem(0).getView().findViewById(R.id.llyt_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    private void open(int userId) throws Exception {
        LiveHomePageBean bean = new LiveHomePageBean();
        bean.setUser_id(userId);
        bean.setNickname("lily");
        bean.setLives_user_name("Lily");
        bean.setContent("Hello there");
        bean.setFollow_num("42");
        bean.setLabels(new String[]{"Fashion", "Beauty"});
        Intent intent = new Intent().putExtra("model", bean);
        mActivity = Robolectric.buildActivity(LiveHomePageActivity.class, intent).setup().get();
    }

    private RecyclerView list(int page) {
        NoScrollViewPager pager = mActivity.findViewById(R.id.vp_content);
        return ((MainViewPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rlv_layout);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and pulls up there. */
    private static void pullUp(RecyclerView list) {
        list.scrollBy(0, 100000);
        ViewGroup parent = (ViewGroup) list.getParent();
        long t = SystemClock.uptimeMillis();
        int h = parent.getHeight();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h * 3 / 4, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, h / 4, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, h / 4, 0));
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
