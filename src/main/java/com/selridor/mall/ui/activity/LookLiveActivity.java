/*
 * Full-screen viewer for one live stream. It keeps the screen on and puts a LookLiveFragment into
 * the container, passing the "liveId" and "callBackID" intent extras as the fragment's "USER_ID"
 * and "CALLBACKID" arguments. Item clicks from the fragment go on to whatever onPopClickListener
 * the activity holds at that moment.
 */
package com.selridor.mall.ui.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.selridor.mall.R;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.bean.GoodsBean;
import com.selridor.mall.ui.fragment.LookLiveFragment;

/**
 * 观看直播
 */
public class LookLiveActivity extends BaseActivity {
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_live;
    }


    private String getLiveId() {
        return getIntent().getStringExtra("liveId");
    }

    private String getCallBackID() {
        return getIntent().getStringExtra("callBackID");
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        // Stays in effect only while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //保持屏幕不灭
        getLiveRoomListInfo();
    }

    /**
     * Read when each click happens, not copied into the fragment, so it can be set or replaced
     * after the fragment is attached.
     */
    onPopClickListener listener;

    public void setListener(onPopClickListener listener) {
        this.listener = listener;
    }

    private void getLiveRoomListInfo() {
        // A recreated activity gets back its fragment; it takes the listener and is not added again.
        LookLiveFragment restored = (LookLiveFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        LookLiveFragment fragment = restored != null ? restored : new LookLiveFragment();
        Bundle args = new Bundle();
        args.putString("USER_ID", getLiveId());
        args.putString("CALLBACKID", getCallBackID());
        fragment.setArguments(args);
        fragment.setListener(new LookLiveFragment.onPopClickListener() {
            @Override
            public void onItemCkick(GoodsBean data) {
                // Clicks are dropped while no listener is set.
                if (listener != null)
                    listener.onItemCkick(data);
            }
        });
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    public interface onPopClickListener {
        void onItemCkick(GoodsBean data);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity right away, skipping the default back handling.
        finish();
    }
}
