/*
 * Runs the broadcaster's side of a live shopping stream: it previews the camera, pushes video to
 * the RTMP address carried in the "model" intent extra, and joins a socket room to show chat,
 * gifts and viewer and order counts. initData builds the chat list and the pusher first, then
 * initLiveData starts the socket and the push, so the pusher and its config exist before
 * initLivePush uses them. Socket callbacks parse broadcasts off the main thread into a chat list
 * guarded by the activity's lock, and hand UI work to mHandler by message code. After onConnect, a
 * Timer asks every five seconds for fan and order counts, whose replies update the header and
 * reload goods when orders rise. Leaving always passes through a confirm dialog, a stop request
 * and a summary popup whose dismissal finishes the activity.
 */
package com.selridor.mall.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.bean.UserDemoInfo;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.bumptech.glide.Glide;
import com.selridor.mall.MyApplication;
import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.BaseActivity;
import com.selridor.mall.bean.GoodsInfoBean;
import com.selridor.mall.bean.ViewerBean;
import com.selridor.mall.bean.ViewerInfoBean;
import com.selridor.mall.bean.socket.SendMessageUtils;
import com.selridor.mall.config.SystemDir;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.pop.AnchorSetPopup;
import com.selridor.mall.pop.ExitLiveRoomPop;
import com.selridor.mall.pop.GoodsListPop;
import com.selridor.mall.pop.LiveProfitPopup;
import com.selridor.mall.ui.adapter.LiveChatMessageAdapter;
import com.selridor.mall.ui.adapter.LookLiveGiftBarAdapter;
import com.selridor.mall.ui.bean.CTMessageBean;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.ui.bean.LiveRoomBean;
import com.selridor.mall.ui.bean.SocketResponseBodyBean;
import com.selridor.mall.ui.bean.SocketResponseHeaderBean;
import com.selridor.mall.ui.bean.SocketResponseHeaderBean2;
import com.selridor.mall.ui.bean.SocketResponseHeaderBean3;
import com.selridor.mall.utils.FileUtils2;
import com.selridor.mall.utils.SocketCallbackListener;
import com.selridor.mall.utils.SocketIoUtils;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yundangbao.commoncore.utils.JSONUtils;
import com.yundangbao.commoncore.utils.LogUtils;
import com.yundangbao.commoncore.utils.ScreenUtils;
import com.yundangbao.commoncore.utils.SoftInputUtils;
import com.yundangbao.commoncore.utils.StatusBarUtils;
import com.yundangbao.commoncore.utils.StringUtils;
import com.yundangbao.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;
import org.limlee.hiframeanimationlib.FrameAnimationView;
import org.limlee.hiframeanimationlib.FrameDrawable;

/**
 * Serves as socket listener for the live room and as listener for the mute and kick choices made
 * in the shared anchor popup.
 */
public class OpenLiveActivity extends BaseActivity implements SocketCallbackListener, AnchorSetPopup.OnSetClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_viewer_avatar3)
    ImageView ivViewerAvatar3;
    @BindView(R.id.iv_viewer_avatar2)
    ImageView ivViewerAvatar2;
    @BindView(R.id.iv_viewer_avatar1)
    ImageView ivViewerAvatar1;
    @BindView(R.id.tv_avatar_num)
    TextView tvAvatarNum;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rllt_root)
    RelativeLayout rlltRoot;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;  //视频渲染view
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_live_shopping)
    ImageView ivLiveShopping;
    @BindView(R.id.iv_disconnect_show)
    ImageView ivDisconnectShow;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.image_send)
    ImageView ImgSend;
    @BindView(R.id.llyt_options)
    RelativeLayout llytOptions;
    @BindView(R.id.galt_little_gift)
    GiftAnimLayout galtLittleGift;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.frame_animation)
    FrameAnimationView frameAnimation;
    /**
     * Created and applied in initRecyclerView, then changed and applied again in initLivePush
     * before the push starts.
     */
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    private LookLiveGiftBarAdapter lookLiveGiftBarAdapter;
    /**
     * Starts true and is turned off below API 18 (JELLY_BEAN_MR2); it selects hardware
     * acceleration 1 or software 0 in both config passes.
     */
    private boolean mHWVideoEncode = true;
    /**
     * Only mirrors the pusher's camera side for switchCamera, which flips it on each call.
     */
    private boolean mFrontCamera = true;
    ExitLiveRoomPop exitLiveRoomPop;
    GoodsListPop goodsListPop;
    /**
     * Filled at the end of initData with the three viewer avatar views in display order;
     * showViewer indexes it by viewer position, so slot 0 is ivViewerAvatar3.
     */
    List<ImageView> avatarList = new ArrayList<>();
    private boolean isShowPop;
    /**
     * Viewer count shown in the summary popup; it is overwritten from each fan reply in the
     * handler and also adjusted by chat and disconnect broadcasts.
     */
    private long mLookNum = 0;
    /**
     * Last order count from a fan reply; the handler compares each new count with it to decide
     * whether to reload the goods list.
     */
    private long mOrderNum = 0;
    /**
     * Raised by one per "light" broadcast with action "2" and msgtype "0".
     */
    private long mHeartNum = 0;
    /**
     * Message codes for mHandler. Only REFRESH_RECYCLERVIEW, SHOW_GIFT_ANMITION and SET_ORDER_NUM
     * have a case in its switch; messages sent with the other codes reach the handler and change
     * nothing.
     */
    private static final int REFRESH_RECYCLERVIEW = 0;
    private static final int ADD_VIEWER = 11;
    private static final int SUB_VIEWER = 22;
    private static final int ADD_FOLLOW = 33;
    private static final int ADD_LIKE = 55;
    private static final int REFRESH_HEART_INFO = 5;
    private static final int SHOW_GIFT_ANMITION = 2;
    private static final int REFRESH_UI = 1;
    private static final int SET_ORDER_NUM = 66;
    /**
     * Built with the no-argument Handler constructor while the activity is created, so it is bound
     * to the main looper; socket and timer threads post here so that views are touched only on the
     * main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_RECYCLERVIEW:
                    // The adapter is cleared and refilled from the full chat list, then scrolled
                    // to the last item, if there is one. The socket thread adds to the list
                    // under the same lock.
                    synchronized (OpenLiveActivity.this) {
                        mLiveChatMessageAdapter.clear();
                        mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                        if (!mResponseHeaderBeanList.isEmpty())
                            rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                    }
                    break;
                // The socket thread packs the gift's message body as a Serializable under
                // "gift_info_list"; it is unpacked here and drawn on the main thread.
                case SHOW_GIFT_ANMITION:
                    Bundle bundle = msg.getData();
                    SocketResponseBodyBean bean = (SocketResponseBodyBean) bundle.getSerializable("gift_info_list");
                    showGiftAnimation(bean);
                    break;
                // msg.obj carries the ct part of a fan reply. Example: with mOrderNum at 3, a
                // reply of 4 orders reloads the goods list and stores 4; a second reply of 4 does
                // not reload.
                case SET_ORDER_NUM:
                    SocketResponseHeaderBean3.MsgBean.CtBean ctBean2 = (SocketResponseHeaderBean3.MsgBean.CtBean) msg.obj;
                    if (ctBean2.getOrders() > mOrderNum) {
                        getGoodsList();
                    }
                    // The viewer count is written to both the header badge and the info line; the
                    // stored counts are updated only after the comparison above has used the old
                    // order count.
                    tvOrderNum.setText(String.valueOf(ctBean2.getOrders()));
                    tvAvatarNum.setText(String.valueOf(ctBean2.getNums()));
                    tvOtherInfo.setText(String.valueOf(ctBean2.getNums()));
                    mOrderNum = ctBean2.getOrders();
                    mLookNum = ctBean2.getNums();
                    // The avatar row is redrawn from the viewer list in each fan reply, up to
                    // three faces.
                    showViewer(ctBean2.getLists());
                    break;
            }
        }
    };
    /**
     * Parse results of the latest broadcast, overwritten on every call of disposeBroadCastMessage.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;
    private List<SocketResponseHeaderBean2> mLastResponseHeaderBeanList2;
    private LiveRoomBean mLiveRoomBean = new LiveRoomBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }


    /**
     * Reads the "model" extra anew on each call; every room value used here (title, avatar,
     * stream, socket address, RTMP address) comes from it.
     */
    private LiveHomePageBean getLiveHomePage() {
        return (LiveHomePageBean) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here lets the @BindView fields and the @OnClick method work in the rest of the
        // activity.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Status bar colour is transparent, so both spacer views are set to the status bar height
        // to keep the title bar and top area below it.
        final int statusBarHeight = StatusBarUtils.getStatusBarHeight(mContext);
        viewStatusBar.getLayoutParams().height = statusBarHeight;
        viewTop.getLayoutParams().height = statusBarHeight;
        // initRecyclerView must run before initLiveData, because it creates mLivePusher and
        // mLivePushConfig, which startLiveRoom then uses through initLivePush.
        initRecyclerView();
        initLiveData();
        lookLiveGiftBarAdapter = new LookLiveGiftBarAdapter(mContext);
        galtLittleGift.setGiftAdapterAndCallBack(lookLiveGiftBarAdapter);
        // At most three gift bars show at once, and each bar stays for 6000 ms before its hide
        // animation.
        galtLittleGift.setMaxShowCount(3);
        galtLittleGift.setHidenAnim(R.anim.follow_anim_from_left_vertical_hidden);

        galtLittleGift.setShowDuration(6000);

        galtLittleGift.setMustAnimHide(true);
        galtLittleGift.setAllowAcrossAnimBug(false);
        galtLittleGift.setThanQueueClearFirstAndNotAddQueue(false);
        galtLittleGift.setCacheVewCount(3);
        galtLittleGift.setThanMaxShowClearZero(true);
        galtLittleGift.setOnGiftBarFaceClick(new GiftAnimLayout.OnGiftBarFaceClick() {
            @Override
            public void onClick(UserInfoI userDemoInfo) {

            }
        });
        // Each gift animation plays once; the listener shows the view on the first frame and hides
        // it after the last.
        frameAnimation.setOneShot(true);
        frameAnimation.setOnFrameListener(new FrameAnimationView.OnFrameListener() {
            @Override
            public void onFrameStart() {
                frameAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFrameEnd() {
                frameAnimation.setVisibility(View.INVISIBLE);
            }

        });
        // The goods popup has to exist before getGoodsList, whose success callback passes the list
        // to it.
        initPop();
        tvNickName.setText(getLiveHomePage().getTitle());
        Glide.with(mContext).load(getLiveHomePage().getAvatar()).into(ivAvatar);
        // Both requests are asynchronous, so the avatar list below is filled before their replies
        // are handled.
        getViewerInfo();
        getGoodsList();
        avatarList.add(ivViewerAvatar3);
        avatarList.add(ivViewerAvatar2);
        avatarList.add(ivViewerAvatar1);
    }

    /**
     * Asks for the first page of up to 20 viewers of this stream and shows up to three avatars
     * from it; a network failure is ignored and a server error is toasted.
     */
    private void getViewerInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_VIEWER_INFO)
                .addParam("stream", getLiveHomePage().getSocket_handle().getStream() + "")
                .addParam("page", "1")
                .addParam("num", 20).post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String errorCode, String data, String msg) {
                ViewerInfoBean viewerInfoBean = JSONUtils.jsonString2Bean(data, ViewerInfoBean.class);
                showViewer(viewerInfoBean.getLists());
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Marks the anchor as live (status "1") with the user id that initLiveData stored in
     * preferences; a failure or server error toasts and closes the activity, so the broadcast does
     * not continue unregistered.
     */
    private void changeLiveStatus() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_STATUS)
                .addParam("status", "1")
                .addParam("anchor_id", "" + MyApplication.mPreferenceProvider.getUId())
                .post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(mContext.getString(R.string.error_again));
                finish();
            }

            @Override
            public void onSuccess(String errorCode, String data, String msg) {
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
                finish();
            }
        });
    }


    /**
     * Loads page 1 of this stream's goods, fills the popup and shows the first item in the goods
     * bar; it runs at start, on a tap, and when a fan reply shows more orders.
     */
    private void getGoodsList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_LIVE_GOODS_LIST)
                .addParam("stream", getLiveHomePage().getSocket_handle().getStream() + "")
                .addParam("page", "1").post()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String errorCode, String data, String msg) {
                Log.i("chuyibo", "sssssssssssss");
                GoodsInfoBean goodsInfoBean = JSONUtils.jsonString2Bean(data, GoodsInfoBean.class);
                // The whole list goes to the popup even when it is empty or null; only the bar
                // below depends on there being an item.
                goodsListPop.showGoodsInfo(goodsInfoBean.getData());

                // With no goods the bar keeps its current visibility and content; with goods only
                // the first item is shown.
                if (goodsInfoBean.getData() != null && goodsInfoBean.getData().size() > 0) {
                    llGoodsInfo.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(goodsInfoBean.getData().get(0).getThumb()).into(ivGoods);
                    tvGoodsName.setText(goodsInfoBean.getData().get(0).getName());
                    tvGoodsPrice.setText(goodsInfoBean.getData().get(0).getShop_price());
                    tvGoodsNum.setText(goodsInfoBean.getData().get(0).getSales() + "");
                }
                // isShowPop is set only by tapping the goods bar or the shop icon. The popup opens once after the
                // next successful load, then the flag resets, so timer-driven reloads do not pop
                // it.
                if (isShowPop) {
                    goodsListPop.showPopupWindow();
                    isShowPop = false;
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Creates both popups once for the activity; goodsListPop is set to type 1 before any goods
     * are shown in it.
     */
    private void initPop() {
        exitLiveRoomPop = new ExitLiveRoomPop(mContext);
        exitLiveRoomPop.setOnSureListener(new ExitLiveRoomPop.OnSureListener() {
            @Override
            public void onSure() {

            }
        });
        goodsListPop = new GoodsListPop(mContext);
        goodsListPop.setmType(1);
    }


    /**
     * Hides all three avatar slots first, so a shorter or empty list leaves no stale faces.
     * Example: two viewers show ivViewerAvatar3 and ivViewerAvatar2 and keep ivViewerAvatar1
     * hidden; five viewers show only the first three.
     */
    private void showViewer(List<ViewerBean> viewerList) {
        for (int j = 0; j < avatarList.size(); j++) {
            avatarList.get(j).setVisibility(View.GONE);
        }
        if (viewerList != null && viewerList.size() > 0) {
            int viewerCount = viewerList.size() > 3 ? 3 : viewerList.size();
            for (int i = 0; i < viewerCount; i++) {
                avatarList.get(i).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(viewerList.get(i).getHeadimgurl()).into(avatarList.get(i));
            }
        }
    }

    /**
     * The shared anchor popup is set up with this activity as listener, so a mute or kick chosen
     * there comes back through onSetClick.
     */
    private void initLiveData() {
        AnchorSetPopup.getInstance(mContext).initPopWindow();
        AnchorSetPopup.getInstance(mContext).setOnSetClickListener(this);

        LiveHomePageBean liveHomePageBean = getLiveHomePage();
        LogUtils.e("TAG", "homePage=" + com.yundangbao.commoncore.utils.JSONUtils.toJsonString(getLiveHomePage()));
        if (liveHomePageBean != null) {
            // The user id is stored before startLiveRoom, since changeLiveStatus later reads it
            // back as the anchor id; with no model neither the socket nor the push is started.
            MyApplication.mPreferenceProvider.setUId(liveHomePageBean.getUser_id() + "");
            startLiveRoom();
        }
    }


    /**
     * Sets up the chat list and the pusher; the method holds both, so it must run before the push
     * is started.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rlvChatInfo.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of item type 1.
        recycledViewPool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(recycledViewPool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(mContext, false);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);
        mLiveChatMessageAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<SocketResponseHeaderBean>() {

            @Override
            public void onItemClick(View view, int position, SocketResponseHeaderBean socketResponseHeaderBean) {
                switch (view.getId()) {
                    // Tapping a chat row hides the keyboard and opens the anchor popup for the
                    // sender taken from the row's first msg item; the choice is sent back through
                    // onSetClick.
                    case R.id.rlyt_message:
                        SoftInputUtils.hideSoftInput(mContext);
                        AnchorSetPopup.getInstance(mContext).setUserId(socketResponseHeaderBean.getMsg().get(0).getUid());
                        AnchorSetPopup.getInstance(mContext).setUserName(socketResponseHeaderBean.getMsg().get(0).getUname());
                        AnchorSetPopup.getInstance(mContext).showPopWindow(rlltRoot);
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position, SocketResponseHeaderBean socketResponseHeaderBean) {

            }

        });


        // The pusher is created here and not in initLivePush, which only changes its config and
        // starts it.
        mLivePusher = new TXLivePusher(mContext);
        mLivePusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int evtID, Bundle param) {
                // Only push event id 1003 triggers changeLiveStatus; every other event and network
                // status is ignored.
                if (evtID == 1003) {
                    changeLiveStatus();
                }
            }

            @Override
            public void onNetStatus(Bundle status) {

            }
        });
        // Starts the preview before permissions are checked; judgePermission then starts it again
        // or asks for camera access.
        mLivePushConfig = new TXLivePushConfig();
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setMirror(false);
        mLivePusher.startCameraPreview(videoView);
        mLivePusher.setVideoQuality(2, true, true);
        // Hardware encoding is turned off below API 18 (JELLY_BEAN_MR2); the config is applied to
        // the pusher only after this choice.
        if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mHWVideoEncode = false;
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePusher.setConfig(mLivePushConfig);
        judgePermission(0);
        // The keyboard's send action turns the text into a chat message and broadcasts it through
        // the socket, then clears the box and restores the hint; returning true consumes the
        // action.
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String msgContent = v.getText().toString();
                    ScreenUtils.closeKeybord(edtInputContent, mContext);
                    String sendMsg = SendMessageUtils.getSendChatMsgBean(msgContent, mContext);
                    SocketIoUtils.getInstance().sendMsg("broadcast", sendMsg);
                    edtInputContent.setText("");
                    edtInputContent.setHint(mContext.getString(R.string.what_ask));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 300 comes from judgePermission(0) and retries the preview; 336 comes from
        // any other type and retries the camera switch.
        switch (requestCode) {
            case 300:
                // Only the first result, for CAMERA, is checked. Denial closes the activity, and
                // so does an empty result array, as when the request is cancelled.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLivePusher.startCameraPreview(videoView);
                } else {
                    finish();
                }
                break;
            case 336:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switchCamera();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Only CAMERA is checked; if it is missing, camera, microphone and both storage permissions
     * are requested together, and the result arrives in onRequestPermissionsResult. If it is
     * granted, the action runs at once: type 0 starts the preview, any other type switches camera.
     */
    private void judgePermission(int type) {
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, mContext.getString(R.string.camera), R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.RECORD_AUDIO, mContext.getString(R.string.sound_recording), R.drawable.permission_ic_micro_phone));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getString(R.string.storage), R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getString(R.string.storage), R.drawable.permission_ic_storage));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (type == 0) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 336);

            }
        } else {
            if (type == 0) {
                mLivePusher.startCameraPreview(videoView);
            } else {
                switchCamera();
            }
        }
    }

    /**
     * iv_back and tv_exit both go to onBackPressed and so to the confirm dialog, never straight to
     * finish.
     */
    @OnClick({R.id.image_send, R.id.iv_back, R.id.tv_exit, R.id.ll_goods_info, R.id.iv_disconnect_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_exit:
                onBackPressed();
                break;
            case R.id.image_send:
                String msgContent = edtInputContent.getText().toString();
                // Empty text is ignored; otherwise the steps match the keyboard send action: hide
                // keyboard, build the chat message, broadcast, clear and restore the hint.
                if (StringUtils.isEmpty(msgContent)) {
                    return;
                }
                ScreenUtils.closeKeybord(edtInputContent, mContext);
                String sendMsg = SendMessageUtils.getSendChatMsgBean(msgContent, mContext);
                SocketIoUtils.getInstance().sendMsg("broadcast", sendMsg);
                edtInputContent.setText("");
                edtInputContent.setHint(mContext.getString(R.string.what_ask));
                break;
            case R.id.iv_live_shopping:
            // Sets the flag before the request, so the success callback opens the goods popup
            // once.
            case R.id.ll_goods_info:
                isShowPop = true;
                getGoodsList();
                break;
        }
    }


    /**
     * Flips the stored side and asks the pusher to switch camera.
     */
    private void switchCamera() {
        if (mFrontCamera) {
            mFrontCamera = false;
        } else {
            mFrontCamera = true;
        }
        mLivePusher.switchCamera();
    }

    /**
     * The listener is set before connect, so onConnect and every broadcast reach this activity;
     * the push is then started without waiting for the socket.
     */
    private void startLiveRoom() {
        SocketIoUtils.getInstance().setSocketCallbackListener(this)
                .connect(getLiveHomePage().getSocket_url() + "");
        initLivePush();
    }

    /**
     * Applies the GOP of 5, quality preset 2 and the hardware choice again before starting the
     * push to the RTMP address from the model.
     */
    private void initLivePush() {
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.setVideoQuality(2, true, true);
        if (mHWVideoEncode && mLivePushConfig != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mHWVideoEncode = false;
        }
        mLivePushConfig.setHardwareAcceleration(mHWVideoEncode ? 1 : 0);
        mLivePusher.setConfig(mLivePushConfig);
        String url = getLiveHomePage().getRtmp();
        // A return value of -5 from startPusher shows a toast; other values are not checked here.
        int startPush = mLivePusher.startPusher(url);
        if (startPush == -5) {
            toast("\u521d\u59cb\u5316\u63a8\u6d41\u5668\u5931\u8d25,\u68c0\u67e5licence\u662f\u5426\u8fc7\u671f");
        }
        // Audio is unmuted, so the microphone is pushed along with the video.
        mLivePusher.setMute(false);
    }

    /**
     * On every connect, including reconnects, the room's socket handle is sent as JSON under
     * "conn", and the polling timer is started again.
     */
    @Override
    public void onConnect(Object... args) {
        String msgContent = JSONUtils.toJsonString(getLiveHomePage().getSocket_handle());
        SocketIoUtils.getInstance().sendMsg("conn", msgContent);
        initTimer();
    }

    @Override
    public void onHandShakeListener(Object... args) {

    }

    @Override
    public void onDisConnect(Object... args) {

    }

    Timer timer;

    /**
     * Cancels any previous Timer first, so only one polling thread runs. The first tick comes
     * after 1000 ms, then one every 5000 ms.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                requestOrderNum();
                // The live time grows by 5000 ms per tick, so it counts from the first tick after
                // the socket connects, not from the start of the push.
                mLiveTime += 5000;
            }
        };
        // The Timer runs on its own thread and is cancelled in onDestroy. A reconnect calls
        // onConnect again, which cancels the old Timer and creates a new one.
        timer.schedule(timerTask, 1000, 5000);
    }

    /**
     * Sends the fans request as a broadcast; its reply comes back through onBroadCastingListener
     * and is picked out by the first parse pass in disposeBroadCastMessage.
     */
    private void requestOrderNum() {
        String requestStr = SendMessageUtils.getRequestFansBean(mContext);
        SocketIoUtils.getInstance().sendMsg("broadcast", requestStr);
    }

    /**
     * Each argument is handled on its own. Empty strings are skipped, the exact text ["stopplay"]
     * posts an empty task to the main thread, and every other argument is unescaped and parsed.
     */
    @Override
    public void onBroadCastingListener(Object... args) {
        for (int i = 0; i < args.length; i++) {
            if (!StringUtils.isEmpty(args[i].toString())) {
                if ("[\"stopplay\"]".equals(args[i].toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

                } else {
                    // getUnescapeJson expects the argument wrapped in two characters on each side;
                    // the array it returns is what disposeBroadCastMessage parses.
                    String socketMsg = getUnescapeJson(args[i].toString());
                    disposeBroadCastMessage(socketMsg);
                }
            }
        }
    }


    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();


    /**
     * The same message is parsed twice. First it is read as SocketResponseHeaderBean2, only to
     * spot a "requestFans" reply. Any other message falls through to the SocketResponseHeaderBean
     * pass below. Every branch reads getMsg().get(0), so each entry is assumed to carry at least
     * one msg item. It runs under the activity's lock, which the handler holds while it reads the
     * chat list.
     */
    private synchronized void disposeBroadCastMessage(String socketMsg) {
        // The first pass is read as SocketResponseHeaderBean2 only for its method name; the whole
        // pass sits in a try block, so an exception here falls through to the chat pass below.
        mLastResponseHeaderBeanList2 = JSONUtils.jsonString2Beans(socketMsg, SocketResponseHeaderBean2.class);
        try {
            if (mLastResponseHeaderBeanList2 != null && !mLastResponseHeaderBeanList2.isEmpty()) {
                for (int j = 0; j < mLastResponseHeaderBeanList2.size(); j++) {
                    if ("requestFans".equals(mLastResponseHeaderBeanList2.get(j).getMsg().get(0).get_method_())) {
                        List<SocketResponseHeaderBean3> responseHeaderBeanList3 = JSONUtils.jsonString2Beans(socketMsg, SocketResponseHeaderBean3.class);
                        if (responseHeaderBeanList3 != null && responseHeaderBeanList3.size() > 0) {
                            for (int i = 0; i < responseHeaderBeanList3.size(); i++) {
                                // Each fan reply is posted to the main thread with its ct part as
                                // the message object.
                                if (responseHeaderBeanList3.get(i).getMsg().get(0) != null && responseHeaderBeanList3.get(i).getMsg().size() > 0) {
                                    Log.i("chuyibo", "orderNum : " + responseHeaderBeanList3.get(i).getMsg().get(0).getCt().getNums());
                                    Message message = new Message();
                                    message.what = SET_ORDER_NUM;
                                    message.obj = responseHeaderBeanList3.get(i).getMsg().get(0).getCt();
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                        // A requestFans reply skips the chat pass, so a count reply is never added
                        // to the chat list.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // After the trace is printed, the same text is parsed again below as a chat message.
            e.printStackTrace();
        }


        // The chat pass dispatches each entry by the method name in its first msg item; every
        // branch after that reads from that same item.
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(socketMsg, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList != null && !mLastResponseHeaderBeanList.isEmpty()) {
            for (int i = 0; i < mLastResponseHeaderBeanList.size(); i++) {
                // For SendMsg, msgtype "2" and "0" both append to the chat list; only "0" also
                // counts a viewer and asks for a redraw. The action value is checked apart from
                // the type: "0" sends ADD_VIEWER and "1" sends SUB_VIEWER.
                if ("SendMsg".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //系统消息
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    } else if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //普通聊天消息
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                        mLookNum += 1;
                        mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
                    }
                    if ("0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                        //新人进来
                        mHandler.sendEmptyMessage(ADD_VIEWER);
                    }
                    if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction())) {
                        //离开操作
                        mHandler.sendEmptyMessage(SUB_VIEWER);
                    }
                } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //系统消息只刷新recyclerView即可
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    // A disconnect counts as a departure only with action "1" and msgtype "0"; the
                    // viewer count is lowered but never below zero.
                    if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //离开操作
                        if (mLookNum > 0) {
                            mLookNum -= 1;
                        }
                        mHandler.sendEmptyMessage(REFRESH_UI);
                        mHandler.sendEmptyMessage(SUB_VIEWER);
                    }
                } else if ("ShutUpUser".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    if ("1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //禁言
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    }
                } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //送礼物
                    if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0) {
                        return;
                    }
                    // The gift's message body is sent to the main thread for the animation, and
                    // the entry is also added to the chat list.
                    Message msg = new Message();
                    Bundle bundle = new Bundle();// 存放数据
                    bundle.putSerializable("gift_info_list", mLastResponseHeaderBeanList.get(i).getMsg().get(0));
                    msg.setData(bundle);
                    msg.what = SHOW_GIFT_ANMITION;
                    mHandler.sendMessage(msg);

                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    //红包
                    if ("81".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //系统消息
                        mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(i));
                    } else if ("80".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "1".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        //领取红包数
                        CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt(), CTMessageBean.class);

                    }

                } else if ("light".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    // A like from a viewer counts only with action "2" and msgtype "0".
                    if ("2".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).getMsgtype())) {
                        mHeartNum += 1;
                        mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                    }
                } else if ("GuanZhu".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    // Follow and like entries pass their ct part to the handler under ADD_FOLLOW
                    // and ADD_LIKE.
                    Message msg = new Message();
                    msg.what = ADD_FOLLOW;
                    msg.obj = mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt();
                    mHandler.sendMessage(msg);
                } else if ("like".equals(mLastResponseHeaderBeanList.get(i).getMsg().get(0).get_method_())) {
                    Message msg = new Message();
                    msg.what = ADD_LIKE;
                    msg.obj = mLastResponseHeaderBeanList.get(i).getMsg().get(0).getCt();
                    mHandler.sendMessage(msg);
                }
                // A redraw is queued for every entry, even one with an unknown method; the handler
                // rebuilds from the full list each time, so extra redraws only repeat the same
                // content.
                mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
            }
        }
    }

    /**
     * Strips two characters from each end of the socket text, wraps the rest as a quoted JSON
     * array and unescapes it, then unquotes embedded objects. Example: ["{\"a\":1}"] becomes
     * {\"a\":1}, then "[{\"a\":1}]", then "[{"a":1}]", and [{"a":1}] after the outer quotes are
     * cut.
     */
    private String getUnescapeJson(String socketMsg) {
        String jsonStr = socketMsg.substring(2, socketMsg.length() - 2);
        String json = "\"" + "[" + jsonStr + "]" + "\"";
        String s = StringEscapeUtils.unescapeJson(json);
        // After unescaping, an object that was stored as a string looks like "{...}"; dropping the
        // quote before { and after } turns it into a nested object.
        s = s.replaceAll("\"\\{", "\\{");
        s = s.replaceAll("\\}\"", "\\}");
        s = s.substring(1, s.length() - 1);
        return s;

    }

    /**
     * SET_MUTE sends a shut-up message; any other style sends a kick message for the same user.
     * Both go out as a broadcast.
     */
    @Override
    public void onSetClick(String userId, String userName, int setStyle) {
        String sendMsg = setStyle == AnchorSetPopup.SET_MUTE ? SendMessageUtils.getShutUpUserBean(userId, userName, mContext) : SendMessageUtils.getKickUserBean(userId, userName, mContext);
        SocketIoUtils.getInstance().sendMsg("broadcast", sendMsg);
    }

    /**
     * Leaving always goes through this dialog. The first button shows loading, broadcasts the
     * close message, then either asks the server to stop the room or, with no model, just
     * finishes; the second button does nothing here.
     */
    public void stopRtmpPublish() {
        StyledDialog.init(mContext);
        StyledDialog.buildIosAlert("", mContext.getString(R.string.sure_to_download), new MyDialogListener() {
            @Override
            public void onFirst() {
                StyledDialogUtils.getInstance().loading(mContext);
                String sendMsg = SendMessageUtils.getCloseLiveMsgBean1(mContext);
                SocketIoUtils.getInstance().sendMsg("broadcast", sendMsg);
                if (getLiveHomePage() != null) {
                    closeLiveRoom();
                } else {
                    finish();
                }
            }

            @Override
            public void onSecond() {
            }
        }).show();

    }

    /**
     * Stops this stream on the server. On success it broadcasts the close message again and shows
     * the session summary, and the activity finishes only when that popup is dismissed; on failure
     * or error it stays open after a toast.
     */
    private void closeLiveRoom() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.LIVE_STOP)
                .addParam("stream", getLiveHomePage().getSocket_handle().getStream())
                .get()
                .build().enqueue(mContext, new StringCallBack() {
            @Override
            public void onFailure(Call call, IOException e) {
                toast(mContext.getString(R.string.error_again));
            }

            @Override
            public void onSuccess(String code, String json, String msg) {
                String sendMsg = SendMessageUtils.getCloseLiveMsgBean1(mContext);
                SocketIoUtils.getInstance().sendMsg("broadcast", sendMsg);

                LiveProfitPopup liveProfitPopup = new LiveProfitPopup(mContext);
                //毫秒转换成时分秒
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                // The elapsed time is formatted as a UTC time of day, so the device time zone adds
                // no offset. Example: 745 timer ticks give 3,725,000 ms, shown as 01:02:05.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String time = simpleDateFormat.format(new Date(mLiveTime));
                liveProfitPopup.setContent(mOrderNum + "", mLookNum + "", time);
                // The summary shows order count, viewer count and live time, centred over the
                // window through tvAvatarNum.
                liveProfitPopup.showAtLocation(tvAvatarNum, Gravity.CENTER, 0, 0);
                liveProfitPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Stops the push and the preview, ends the socket, drops queued handler messages so that none
     * reach views after destruction, stops the gift animation and cancels the polling timer.
     */
    @Override
    protected void onDestroy() {//销毁推流器
        super.onDestroy();
        if (mLivePusher != null) {
            mLivePusher.stopPusher();
            mLivePusher.stopCameraPreview(true);
            mLivePusher.setPushListener(null);
        }
        SocketIoUtils.getInstance().onDestory();
        mHandler.removeCallbacksAndMessages(null);
        frameAnimation.stop();
        frameAnimation.setOnFrameListener(null);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Milliseconds live, raised only by the timer thread and read in closeLiveRoom.
     */
    private int mLiveTime = 0;

    /**
     * super is not called, so Back never closes the activity directly; it only opens the confirm
     * dialog.
     */
    @Override
    public void onBackPressed() {
        stopRtmpPublish();
    }

    /**
     * The screen stays on only while the activity is in the foreground; onPause clears the flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }


    /**
     * Queues a gift bar with the sender's name, id and avatar, and plays the full-screen frame
     * animation from the gift's unpacked files when there are any.
     */
    private void showGiftAnimation(SocketResponseBodyBean giftInfo) {
        UserDemoInfo info = new UserDemoInfo();
        info.setName(giftInfo.getUname());
        info.setUserId(giftInfo.getUid());
        // A content that does not parse shows no gift. The gift id must be a numeric string;
        // parseInt throws otherwise. The full-screen animation runs only when a zip address is
        // present and the unpacked icon folder yields pictures. Each frame shows for 100 ms.
        CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(giftInfo.getCt(), CTMessageBean.class);
        if (ctMessageBean == null) {
            return;
        }
        // The avatar in ct is turned into a full address by createPhotoUrl before being used as
        // the bar's portrait.
        info.setPortraitUri(NetUrlUtils.createPhotoUrl(ctMessageBean.getAvatar()));
        GiftDemoModel giftDemoModel = new GiftDemoModel();
        giftDemoModel.setId(Integer.parseInt(ctMessageBean.getGift_id()));
        giftDemoModel.setImage(ctMessageBean.getGift_thumb());
        giftDemoModel.setTitle(ctMessageBean.getGift_name());
        galtLittleGift.showNewGift(mContext, info, giftDemoModel);
        if (!StringUtils.isEmpty(ctMessageBean.getZip_addr())) {
            List<FrameDrawable> frameDrawables = new ArrayList<>();
            // Frames are read from DIR_GIFT_FILE/<zip name>/icon; the zip address only decides
            // whether this lookup runs at all.
            List<String> pictures = FileUtils2.getPictures(SystemDir.DIR_GIFT_FILE + "/" + ctMessageBean.getZip_name() + "/icon");
            if (pictures != null) {
                for (String path : pictures) {
                    FrameDrawable fd = new FrameDrawable(path, 100);
                    frameDrawables.add(fd);
                }
                // A gift still playing is stopped first, so the new gift's frames take over the
                // view.
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.addFrameDrawable(frameDrawables);
                frameAnimation.setVisibility(View.VISIBLE);
                frameAnimation.start();
            }
        }
    }

}
