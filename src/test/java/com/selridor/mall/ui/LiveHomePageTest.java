/*
 * Opens the anchor home page with a LiveHomePageBean passed as the "model" extra, against the
 * backend started before each test, then checks the header, the label list and the paged photo and
 * video lists. The user id decides what the backend returns: 501 has photos and videos, 1002 has
 * none. Each call to open builds a new activity.
 */
package com.selridor.mall.ui;

import android.content.Intent;
import android.view.View;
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

import static com.selridor.mall.TestUtils.pullUp;
import static com.selridor.mall.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        open(bean(501));
        assertEquals("Lily", text(R.id.tv_nickname));
        assertEquals("Hello there", text(R.id.tv_content));
        // The fans line is the fans string followed by follow_num.
        assertEquals(mActivity.getString(R.string.fans) + "42", text(R.id.tv_fans));
        RecyclerView labels = mActivity.findViewById(R.id.app_bar).findViewById(R.id.rlv_layout);
        // There is one label row per entry of the bean's labels array, in order.
        assertEquals(2, labels.getChildCount());
        assertEquals("Beauty", ((TextView) labels.getChildAt(1)).getText().toString());

        final RecyclerView photos = list(0);
        // The first page brings 9 photos; pulling up at the end of the list loads the next page,
        // which adds 3 to make 12.
        waitFor(() -> photos.getAdapter().getItemCount() == 9);
        pullUp(photos);
        waitFor(() -> photos.getAdapter().getItemCount() == 12);

        // The video tab moves the non-swiping pager to page 1, whose list loads 4 videos.
        mActivity.findViewById(R.id.tv_video).performClick();
        assertEquals(1, ((NoScrollViewPager) mActivity.findViewById(R.id.vp_content)).getCurrentItem());
        final RecyclerView videos = list(1);
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aUserWithNoPhotosSeesTheNoDataView() throws Exception {
        open(bean(1002));
        // The first page's fragment view shows the no-data layout once the empty answer arrives.
        final View noData = ((MainViewPagerAdapter) ((NoScrollViewPager) mActivity.findViewById(R.id.vp_content))
                .getAdapter()).getItem(0).getView().findViewById(R.id.llyt_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theNameIsTheLiveUserNameEvenWithoutANickname() throws Exception {
        LiveHomePageBean bean = bean(1002);
        // An empty nickname still shows lives_user_name, and with that null the name is empty even
        // though nickname is set, so the shown name comes from lives_user_name.
        bean.setNickname("");
        open(bean);
        assertEquals("Lily", text(R.id.tv_nickname));
        bean.setNickname("lily");
        bean.setLives_user_name(null);
        open(bean);
        assertEquals("", text(R.id.tv_nickname));
    }

    /**
     * Every field the header reads is filled; only the user id changes between tests.
     */
    private static LiveHomePageBean bean(int userId) {
        LiveHomePageBean bean = new LiveHomePageBean();
        bean.setUser_id(userId);
        bean.setNickname("lily");
        bean.setLives_user_name("Lily");
        bean.setContent("Hello there");
        bean.setFollow_num("42");
        bean.setLabels(new String[]{"Fashion", "Beauty"});
        return bean;
    }

    private void open(LiveHomePageBean bean) throws Exception {
        // The bean goes in as a Serializable extra under "model", the key the activity reads.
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
}
