/*
 * Shows a live streamer's home page from the LiveHomePageBean passed in the "model" intent extra:
 * avatar, nickname, intro text, fan count and a flow of label chips. initData sizes the status-bar
 * spacer, builds the label list, builds a two-page pager of LiveHomePageFragment (photos, then
 * videos) and then fills the header from the bean. The photo and video tabs are plain TextViews;
 * onViewClicked moves the pager and restyles both tabs together, so the tab look and the pager
 * page stay in step.
 */
package com.selridor.mall.ui.activity;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.selridor.mall.R;
import com.selridor.mall.adapter.MainViewPagerAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.base.LazyBaseFragments;
import com.selridor.mall.pop.adapter.PersonalInformationAdapter;
import com.selridor.mall.pop.bean.PersonalInformationBean;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.ui.fragment.LiveHomePageFragment;
import com.selridor.mall.widget.CustomRecyclerView;
import com.selridor.mall.widget.NoScrollViewPager;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.StatusBarUtils;
import com.yundangbao.commoncore.utils.StringUtils;
import com.yundangbao.commoncore.widget.CircleImageView;
import com.yundangbao.commoncore.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播主页
 */
public class LiveHomePageActivity extends BaseActivity {


    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rllt_title)
    RelativeLayout rlltTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rllt_info)
    RelativeLayout rlltInfo;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.llyt_class)
    LinearLayout llytClass;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Created in initRecyclerView; initUserData feeds it the labels, so initRecyclerView has to
     * run first.
     */
    private PersonalInformationAdapter mPersonalInformationAdapter;
    private LiveHomePageFragment mVideoLiveHomePageFragment;
    private LiveHomePageFragment mPhotoLiveHomePageFragment;
    /**
     * Index of the selected pager page: 0 for photos, 1 for videos. It is set wherever the pager
     * page is set.
     */
    private int mPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_home_page;
    }

    private LiveHomePageBean getLiveBean(){
        // Null when the launching intent carried no "model" extra.
        return (LiveHomePageBean) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void initData() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        // Makes the spacer view exactly as tall as the system status bar, so the title row sits
        // below it while the status bar is transparent.
        viewStatusBar.getLayoutParams().height = statusBarHeight;
        // Order matters: initUserData calls refreshList on the adapter, and that adapter only
        // exists once initRecyclerView has run.
        initRecyclerView();
        initViewPage();
        initUserData();
    }

    private void initUserData() {
        final LiveHomePageBean bean = getLiveBean();
        // With no bean, the header views keep whatever the layout gives them.
        if (bean != null) {
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getLives_head_img()), civHead, mContext, R.mipmap.ic_header);
            // A null or empty name clears the text rather than leaving layout placeholder text.
            if (!StringUtils.isEmpty(bean.getLives_user_name())) {
                tvNickname.setText(bean.getLives_user_name() + "");
            }else {
                tvNickname.setText("");
            }
            if (!StringUtils.isEmpty(bean.getContent())) {
                tvContent.setText(bean.getContent() + "");
            }else {
                tvContent.setText("");
            }
            if (!StringUtils.isEmpty(bean.getFollow_num())) {
                // The fans string resource is used as a prefix, so a "fans" label of "Fans " and
                // follow_num "128" show as "Fans 128".
                tvFans.setText(mContext.getString(R.string.fans)+bean.getFollow_num());
            }else {
                tvFans.setText("");
            }
            String[] labels = bean.getLabels();
            // An empty label array leaves the adapter's list as it is, with no chips.
            if (labels.length>0) {
                List<PersonalInformationBean> list = new ArrayList<>();
                // Each label string becomes one PersonalInformationBean whose name is the label,
                // keeping the array order.
                for (int i = 0; i < labels.length; i++) {
                    PersonalInformationBean personalInformationBean = new PersonalInformationBean();
                    personalInformationBean.setName(labels[i]);
                    list.add(personalInformationBean);
                }
                mPersonalInformationAdapter.refreshList(list);
            }
        }
    }

    /**
     * 初始化rv标签
     */
    private void initRecyclerView() {
        // Lays the label chips out left to right, wrapping onto new rows as needed.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rlvLayout.setLayoutManager(flowLayoutManager);
        mPersonalInformationAdapter = new PersonalInformationAdapter(mContext);
        rlvLayout.setAdapter(mPersonalInformationAdapter);
    }

    private void initViewPage() {
        ArrayList<LazyBaseFragments> list = new ArrayList<>();
        // Type 1 is the photo list and type 2 the video list. Their order in the list gives pager
        // index 0 and 1, the indexes that onViewClicked uses.
        mPhotoLiveHomePageFragment = LiveHomePageFragment.newInstance(1, getLiveBean().getUser_id());
        mVideoLiveHomePageFragment = LiveHomePageFragment.newInstance(2, getLiveBean().getUser_id());
        list.add(mPhotoLiveHomePageFragment);
        list.add(mVideoLiveHomePageFragment);
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), list);
        vpContent.setAdapter(adapter);
        // Opens on the photo page, to match the photo tab being the starting tab.
        vpContent.setCurrentItem(0);
        mPosition = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.iv_back, R.id.tv_photo, R.id.tv_video})
    public void onViewClicked(View view) {
        // The selected-tab underline drawable is loaded on every click, including the back button.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_live_home_page_sel);
        // setCompoundDrawables draws with the drawable's current bounds; if they were not set
        // here, the indicator would have zero size and would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_photo:
                // The selected tab gets the indicator below its text and bold type, and the other
                // tab loses both, so at any moment only one tab looks selected.
                tvPhoto.setCompoundDrawables(null,null,null, drawable);
                tvVideo.setCompoundDrawables(null,null,null,null);
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vpContent.setCurrentItem(0);
                mPosition = 0;
                break;
            case R.id.tv_video:
                tvVideo.setCompoundDrawables(null,null,null,drawable);
                tvPhoto.setCompoundDrawables(null,null,null,null);
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vpContent.setCurrentItem(1);
                mPosition = 1;
                break;
            default:
                break;
        }

    }
}
