/*
 * Shows a live stream to a viewer and runs the room's chat, gifts, goods and follow actions around
 * it. getLiveData posts the room id to the server; its reply fills mLiveHomePageBean and
 * mLiveRoomBean, and from there starts the player, connects the socket, fills the header and loads
 * the goods bar. Socket callbacks arrive off the main thread: disposeBroadCastMessage sorts each
 * payload into the shared chat list and counters, then posts message codes that mHandler turns
 * into view updates on the main thread. Click handlers and popup callbacks read the loaded beans,
 * so they do nothing useful before the room reply arrives. onDestroy releases the popups, player,
 * socket and any queued handler messages.
 */
package com.selridor.mall.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qssq666.giftmodule.bean.GiftDemoModel;
import cn.qssq666.giftmodule.bean.UserDemoInfo;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.periscope.GiftAnimLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selridor.mall.MyApplication;
import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.base.LazyBaseFragments;
import com.selridor.mall.bean.GifUserInfoBean;
import com.selridor.mall.bean.GoodsBean;
import com.selridor.mall.bean.GoodsInfoBean;
import com.selridor.mall.bean.socket.GiftCategoryInfoBean;
import com.selridor.mall.bean.socket.SendMessageUtils;
import com.selridor.mall.config.SystemDir;
import com.selridor.mall.http.BaseOkHttpClient;
import com.selridor.mall.http.StringCallBack;
import com.selridor.mall.pop.AnchorSetPopup;
import com.selridor.mall.pop.ExitLiveRoomPop;
import com.selridor.mall.pop.GiftPopup;
import com.selridor.mall.pop.GoodsListPop;
import com.selridor.mall.pop.GoodsPopup;
import com.selridor.mall.pop.PersonalInformationPopup;
import com.selridor.mall.pop.ShapePopup;
import com.selridor.mall.pop.bean.GiftBean;
import com.selridor.mall.pop.bean.ShareInfoBean;
import com.selridor.mall.ui.activity.LiveHomePageActivity;
import com.selridor.mall.ui.activity.LookLiveActivity;
import com.selridor.mall.ui.activity.PayMoneyActivity;
import com.selridor.mall.ui.adapter.LiveChatMessageAdapter;
import com.selridor.mall.ui.adapter.LookLiveGiftBarAdapter;
import com.selridor.mall.ui.bean.CTMessageBean;
import com.selridor.mall.ui.bean.CommodityBean;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.ui.bean.LiveInfoBean;
import com.selridor.mall.ui.bean.LiveRoomBean;
import com.selridor.mall.ui.bean.SocketResponseBodyBean;
import com.selridor.mall.ui.bean.SocketResponseHeaderBean;
import com.selridor.mall.ui.widget.RollAdsLayout;
import com.selridor.mall.utils.FileUtils2;
import com.selridor.mall.utils.SocketCallbackListener;
import com.selridor.mall.utils.SocketIoUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.JSONUtils;
import com.yundangbao.commoncore.utils.LogUtils;
import com.yundangbao.commoncore.utils.ScreenUtils;
import com.yundangbao.commoncore.utils.SoftInputUtils;
import com.yundangbao.commoncore.utils.StatusBarUtils;
import com.yundangbao.commoncore.utils.StringUtils;
import com.yundangbao.commoncore.utils.ToastUtils;
import com.yundangbao.commoncore.widget.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringEscapeUtils;
import org.limlee.hiframeanimationlib.FrameAnimationView;
import org.limlee.hiframeanimationlib.FrameDrawable;

public class LookLiveFragment extends LazyBaseFragments implements GiftPopup.OnGiftListener, PersonalInformationPopup.OnPersonalInformationListener, SocketCallbackListener {

    /**
     * Message codes for mHandler: the socket thread sends these instead of touching views, and
     * handleMessage switches on them.
     */
    private static final int REFRESH_RECYCLERVIEW = 0;
    private static final int REFRESH_ENTER_ROOM_USER = 1;
    private static final int SHOW_GIFT_ANMITION = 2;
    private static final int SHOW_RED_ENVELOPES_VIEW = 3;
    private static final int SHOW_JINYAN_TOAST = 4;
    private static final int REFRESH_HEART_INFO = 5;
    private static final int CLOSE_VIDEO = 6;
    /**
     * ADD_VIEWER and SUB_VIEWER only need to differ from the other codes; their values are not
     * read anywhere else.
     */
    private static final int ADD_VIEWER = 11;
    private static final int SUB_VIEWER = 22;

    /**
     * Created once by initTxPlayer after the room reply arrives and stopped in onDestroy, so it
     * stays null if the room never loads.
     */
    private TXLivePlayer mLivePlayer;
    /**
     * Argument key for the room owner's id, which getLiveData sends as user_id to enter the room.
     */
    public static final String USER_ID = "USER_ID";
    public static final String CALLBACKID = "CALLBACKID";
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.roll_ads_msg)
    RollAdsLayout rollAdsMsg;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.edt_input_content)
    EditText edtInputContent;
    @BindView(R.id.llyt_options)
    RelativeLayout llytOptions;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rlyt_top)
    RelativeLayout rlytTop;
    @BindView(R.id.llyt_jinbi_info)
    LinearLayout llytJinbiInfo;
    @BindView(R.id.llyt_user_info)
    LinearLayout llytUserInfo;
    @BindView(R.id.rlyt_guanzhu)
    RelativeLayout rlytGuanzhu;
    @BindView(R.id.rlyt_red_envelopes_info)
    RelativeLayout rlytRedEnvelopesInfo;
    @BindView(R.id.iv_live_like)
    ImageView ivLiveLike;
    @BindView(R.id.civ_user_photo)
    CircleImageView civUserPhoto;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.llyt_root)
    RelativeLayout llytRoot;
    @BindView(R.id.tv_jinbi)
    TextView tvJinbi;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_disconnect_show)
    ImageView ivDisconnectShow;
    @BindView(R.id.frame_animation)
    FrameAnimationView frameAnimation;
    @BindView(R.id.galt_little_gift)
    GiftAnimLayout galtLittleGift;
    @BindView(R.id.image_send)
    ImageView imageSend;
    @BindView(R.id.love_lyt)
    View loveLyt;
    @BindView(R.id.rlyt_close)
    RelativeLayout rlytClose;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.iv_live_shopping)
    ImageView ivLiveShopping;
    @BindView(R.id.iv_live_share)
    ImageView ivLiveShare;
    @BindView(R.id.iv_live_gift)
    ImageView ivLiveGift;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.iv_huodong)
    ImageView ivHuodong;

    /**
     * Set by the goods bar click so that the next getGoodsList success also opens the goods list
     * popup, then cleared so later reloads stay silent.
     */
    private boolean isShowPop;
    private boolean mPlaying = false;
    /**
     * Red envelope id from the last "has red envelope" broadcast; parsed with Integer.parseInt, so
     * a non-numeric id throws inside disposeBroadCastMessage.
     */
    private int mRedEnvelopesId = 0;
    /**
     * Holds this fragment so the anonymous HTTP callback in getLiveData can register it with the
     * socket helper.
     */
    private SocketCallbackListener mSocketCallbackListener;
    /**
     * Every chat row shown so far, in arrival order; it is only appended to, and the socket thread
     * writes it while the handler reads it, both under the fragment's lock.
     */
    private LinkedList<SocketResponseHeaderBean> mResponseHeaderBeanList = new LinkedList<>();
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    private LookLiveGiftBarAdapter lookLiveGiftBarAdapter;
    /**
     * The batch parsed from the most recent broadcast payload; replaced on every call to
     * disposeBroadCastMessage.
     */
    private List<SocketResponseHeaderBean> mLastResponseHeaderBeanList;
    /**
     * Viewers known to be in the room: added on an enter message, removed by id on a disconnect
     * message, and cleared when the socket drops.
     */
    private List<CTMessageBean> mEnterRoomUserList = new ArrayList<>();

    private List<GiftCategoryInfoBean> mGiftCategoryInfoBeanList;
    private LiveRoomBean mLiveRoomBean;
    GoodsListPop goodsListPop;
    List<CommodityBean> mCommodityBeanList = new ArrayList<>();
    /**
     * Viewer and like counts kept from socket events; the on-screen viewer count is changed
     * separately by ADD_VIEWER and SUB_VIEWER.
     */
    private long mLookNum = 0;
    private long mHeartNum = 0;
    /**
     * Set from the room reply and replaced by the personal information popup through onNewBean;
     * null until the reply arrives, which onViewClicked checks.
     */
    private LiveHomePageBean mLiveHomePageBean;
    private long mStartTime = 0;
    /**
     * Reads the fragment arguments without a null check, so the fragment must be created with a
     * Bundle holding USER_ID.
     */
    private String getLiveId() {
        return getArguments().getString(USER_ID);
    }
    private String getCallbackid() {
        return getArguments().getString(CALLBACKID);
    }

    ExitLiveRoomPop exitLiveRoomPop;
    private LiveInfoBean mLiveInfoBean;

    /**
     * Inflates without a parent; the base class is expected to attach the returned view.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_look_live, null);
    }

    @Override
    public void initView() {
        // Kept as a field so the HTTP callback in getLiveData can pass this fragment to the socket
        // helper.
        mSocketCallbackListener = this;
        int statusBarHeigh = StatusBarUtils.getStatusBarHeight(mContext);
        // Sizes the placeholder view to the status bar height so the top bar starts below it.
        viewStatusBar.getLayoutParams().height = statusBarHeigh;
        // The popups are per-context singletons; they are set up here and released in onDestroy,
        // and the gift and personal information popups report back through this fragment's
        // listener methods.
        GoodsPopup.getInstance(mContext).initPopWindow();
        GiftPopup.getInstance(mContext).initPopWindow();
        GiftPopup.getInstance(mContext).setOnGiftListener(this);
        PersonalInformationPopup.getInstance(mContext).initPopWindow();
        PersonalInformationPopup.getInstance(mContext).setOnPersonalInformationListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvChatInfo.setLayoutManager(linearLayoutManager);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled rows of view type 1, so a fast-growing chat list reuses its rows
        // instead of inflating new ones.
        pool.setMaxRecycledViews(1, 20);
        rlvChatInfo.setRecycledViewPool(pool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(getActivity(), false);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);


        lookLiveGiftBarAdapter = new LookLiveGiftBarAdapter(mContext);

        galtLittleGift.setGiftAdapterAndCallBack(lookLiveGiftBarAdapter);//如果你想要在getview里获取回调.使用这个方式做adapter
        // The small gift bar shows at most 3 gift rows at a time, each for 6000 ms, with 3 cached
        // row views.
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
            public void onClick(UserInfoI presentMsg) {

            }

        });

        // Full-screen gift frames play once; the listener shows the view when playback starts and
        // hides it again at the end, so it stays hidden between gifts.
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

        // Builds the exit and goods list popups; the goods list popup must exist before
        // getGoodsList's success path uses it.
        initPop();


    }

    /**
     * Sends a like for the current stream and anchor. Only reached from onViewClicked after
     * mLiveHomePageBean has loaded; success only logs, a server error shows its message, and a
     * network failure is ignored.
     */
    private void addLight() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_LIGHT)
                .addParam("stream", mLiveHomePageBean.getStream())
                .addParam("fuid", mLiveHomePageBean.getUser_id())
                .get().build()
                .enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String tag, final String response, String msg) {
                Log.i("chuyibo", "addLight");
            }

            @Override
            public void onError(int state, String msg) {
                toast(msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Starts the room request, then wires the keyboard send action and the send icon to the same
     * sendTextComment path.
     */
    @Override
    public void initData() {
        getLiveData();
        edtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returns true only for the send action, consuming it so the keyboard does not
                // also run its default action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendTextComment();
                    return true;
                }
                return false;
            }
        });
        imageSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTextComment();
            }
        });

    }

    /**
     * Closes the keyboard before the empty check, so an empty or all-space input still hides it
     * but sends nothing and leaves the text in place; otherwise the wrapped message goes out on
     * the socket's "broadcast" event and the box is cleared.
     */
    private void sendTextComment() {
        String sendContent = edtInputContent.getText().toString().trim();
        ScreenUtils.closeKeybord(edtInputContent, mContext);
        if (TextUtils.isEmpty(sendContent)) {
            return;
        }
        String sendMessageWrapper = SendMessageUtils.getSendChatMsgBean(sendContent);
        SocketIoUtils.getInstance().sendMsg("broadcast", sendMessageWrapper);
        edtInputContent.setText("");
    }

    /**
     * Enters the room by posting the owner id from the arguments. Any error or network failure
     * closes the host screen; on success the same "data" node is read into both the room bean
     * (socket and stream details) and the home page bean (anchor header details).
     */
    private void getLiveData() {
        StringCallBack callBack = new StringCallBack() {
            @Override
            public void onSuccess(String tag, String response, String msg) {
                String userDetail = JSONUtils.getNoteJson(response, "user");

                String nickname = JSONUtils.getNoteJson(userDetail, "user_nickname");
                mLiveHomePageBean = JSONUtils.parserObject(response, "data", LiveHomePageBean.class);
                mLiveRoomBean = JSONUtils.parserObject(response, "data", LiveRoomBean.class);
                if (mLiveRoomBean != null) {
                    // The socket handle takes the nickname saved in preferences before connecting,
                    // because onConnect serialises this handle as the login message; the nickname
                    // from this reply is only saved afterwards.
                    mLiveRoomBean.getSocket_handle().setNickname(MyApplication.mPreferenceProvider.getUserName());
                    SocketIoUtils.getInstance().setSocketCallbackListener(mSocketCallbackListener).connect(mLiveRoomBean.getSocket_url());
                    // Stores the socket uid and the nickname from the "user" node as the current
                    // user's preferences. The nickname is saved empty when that node has no
                    // user_nickname.
                    MyApplication.mPreferenceProvider.setUId(mLiveRoomBean.getSocket_handle().getUid() + "");
                    MyApplication.mPreferenceProvider.setUserName(nickname == null ? "" : nickname);
                    // Playback starts only when the room bean parsed, since the pull address comes
                    // from it.
                    initTxPlayer();
                }
                if (mLiveHomePageBean != null) {

                    // The goods popup needs the anchor id and stream before it can load the
                    // anchor's goods.
                    GoodsPopup.getInstance(mContext).setmUserId(mLiveHomePageBean.getUser_id() + "");
                    GoodsPopup.getInstance(mContext).setmStream(mLiveHomePageBean.getStream() + "");

                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mLiveHomePageBean.getAvatar()), civUserPhoto, mContext, R.mipmap.ic_header);
                    if (!StringUtils.isEmpty(mLiveHomePageBean.getNickname())) {
                        tvUserNickname.setText(mLiveHomePageBean.getNickname());
                    } else {
                        tvUserNickname.setText(getString(R.string.person_name));
                    }
                    // The viewer label falls back to "0" so that ADD_VIEWER and SUB_VIEWER later
                    // find a number to parse.
                    if (!StringUtils.isEmpty(mLiveHomePageBean.getNums())) {
                        tvOtherInfo.setText(mLiveHomePageBean.getNums());
                    } else {
                        tvOtherInfo.setText("0");
                    }
                    // The like icon reflects is_like, while the follow action in onViewClicked
                    // uses is_follow.
                    if (mLiveHomePageBean.getIs_like() == 1)    //是否关注
                    {
                        ivLiveLike.setImageResource(R.mipmap.icon_has_attention);
                    } else {
                        ivLiveLike.setImageResource(R.mipmap.ic_live_like);
                    }
                    Glide.with(mContext).load(mLiveHomePageBean.getAvatar()).into(ivAvatar);
                    tvNickName.setText(mLiveHomePageBean.getNickname());

                    // The goods bar loads only after mLiveHomePageBean is set, because its request
                    // sends that bean's stream.
                    getGoodsList();

                } else {
                    // Without home page data the room cannot be shown, so the server message is
                    // shown and the host activity finishes.
                    toast(msg);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(int state, String msg) {
                toast(msg);
                // A server-reported error also closes the screen, and so does a network failure.
                mContext.finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(getString(R.string.error_again));
                mContext.finish();
            }
        };
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LIVE_ENTER_ROOM)
                .addParam("user_id", getLiveId())
                .post().build().enqueueNoDialog(mContext, callBack);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler for the header, follow, like, close, share, gift and shopping views; the
     * keyboard is hidden first so an open input does not cover the popups.
     */
    @OnClick({R.id.ll_goods_info, R.id.civ_user_photo, R.id.rlyt_guanzhu, R.id.iv_live_like, R.id.rlyt_close, R.id.iv_live_share, R.id.iv_live_gift, R.id.iv_live_shopping})
    public void onViewClicked(View view) {
        SoftInputUtils.hideKeyboard(edtInputContent);
        // Until the room data has loaded, only closing is possible.
        if (mLiveHomePageBean == null && view.getId() != R.id.rlyt_close) {
            return;
        }
        switch (view.getId()) {

            case R.id.civ_user_photo:
                PersonalInformationPopup.getInstance(mContext).setData(mLiveHomePageBean);
                PersonalInformationPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
            // Closing goes through the host activity's back handling, so the host must be a
            // LookLiveActivity or this cast throws.
            case R.id.rlyt_close:
                ((LookLiveActivity) getActivity()).onBackPressed();

                break;
            // Asks the goods popup to load this stream's goods, then shows it at the root view.
            case R.id.iv_live_shopping:
                //打开商品列表
                GoodsPopup.getInstance(mContext).getLiveGoodsData(mLiveHomePageBean.getStream());
                GoodsPopup.getInstance(mContext).showPopWindow(llytRoot);

                break;
            case R.id.iv_live_gift:
                // The gift popup shows the viewer's balance from the room reply, as text.
                GiftPopup.getInstance(mContext).setMoney(mLiveHomePageBean.getLives_money() + "");
                GiftPopup.getInstance(mContext).showPopWindow(llytRoot);
                break;
            case R.id.iv_live_like:
                addLight();

                break;
            // Follow toggles from the bean's current is_follow value; onFollow sends the opposite
            // value.
            case R.id.rlyt_guanzhu:
                //关注
                onFollow(mLiveHomePageBean.getIs_follow());
                break;
            case R.id.iv_live_share:
                // The share popup calls back on success, and only then are the room title, anchor
                // nickname, avatar and pull address copied into the share info.
                new ShapePopup(mContext, new ShapePopup.onShareCallBack() {
                    @Override
                    public void onSuccess(ShareInfoBean shareInfoBean, int position) {
                        shareInfoBean.setTitle(mLiveHomePageBean.getTitle());
                        shareInfoBean.setContent(mLiveHomePageBean.getNickname());
                        shareInfoBean.setIcon(mLiveHomePageBean.getAvatar());
                        shareInfoBean.setUrl(mLiveRoomBean.getPull().getRtmp());
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onCancel() {
                    }
                }).showAtLocation(llytRoot, Gravity.BOTTOM, 0, 0);

                break;
            // Tapping the goods bar reloads page 1 and asks that reload to open the list popup.
            case R.id.ll_goods_info:
                isShowPop = true;
                getGoodsList();
                break;
        }
    }

    /**
     * The exit popup's confirm listener does nothing; the goods list popup forwards item clicks to
     * the listener set through setListener.
     */
    private void initPop() {


        exitLiveRoomPop = new ExitLiveRoomPop(mContext);
        exitLiveRoomPop.setOnSureListener(new ExitLiveRoomPop.OnSureListener() {
            @Override
            public void onSure() {

            }
        });

        //商品列表
        goodsListPop = new GoodsListPop(mContext);
        // The goods popup's click is passed on only when an outside listener has been registered;
        // otherwise it is dropped.
        goodsListPop.setListener(new GoodsListPop.onPopClickListener() {
            @Override
            public void onItemCkick(GoodsBean bean) {
                if (listener != null) {
                    listener.onItemCkick(bean);
                }
            }
        });
    }

    /**
     * Outside receiver of goods item clicks, set by the code that owns this fragment; may stay
     * null.
     */
    onPopClickListener listener;

    public void setListener(onPopClickListener listener) {
        this.listener = listener;
    }

    /**
     * 商品
     */
    public interface onPopClickListener {
        /**
         * Called with the goods item the user picked in the goods list popup.
         */
        void onItemCkick(GoodsBean bean);
    }

    /**
     * Loads only page 1 of the stream's goods and hands all of it to the list popup. The first
     * item, if any, fills the goods bar and makes it visible; an empty list leaves the bar as it
     * was.
     */
    private void getGoodsList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_LIVE_GOODS_LIST)
                .addParam("stream", mLiveHomePageBean.getStream() + "")
                .addParam("page", "1")
                .post().build()
                .enqueue(mContext, new StringCallBack() {
                    @Override
                    public void onSuccess(String tag, String response, String msg) {
                        Log.i("chuyibo", "sssssssssssss");
                        GoodsInfoBean goodsInfoBean = JSONUtils.jsonString2Bean(response, GoodsInfoBean.class);
                        goodsListPop.showGoodsInfo(goodsInfoBean.getData());
                        //默认只显示一条
                        if (goodsInfoBean.getData() != null && goodsInfoBean.getData().size() > 0) {
                            llGoodsInfo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(goodsInfoBean.getData().get(0).getThumb()).into(ivGoods);
                            tvGoodsName.setText(goodsInfoBean.getData().get(0).getName());
                            tvGoodsPrice.setText(goodsInfoBean.getData().get(0).getShop_price());
                            tvGoodsNum.setText(goodsInfoBean.getData().get(0).getSales() + "");
                        }

                        // Opens the list only when the goods bar click asked for it, and resets
                        // the flag so the automatic load after entering the room stays silent.
                        if (isShowPop) {
                            goodsListPop.showPopupWindow();
                            isShowPop = false;
                        }
                    }

                    @Override
                    public void onError(int state, String msg) {
                        Log.e("pppppp", "onError: " + msg);
                        toast(msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("pppppp", "onError: " + e.getMessage());

                    }
                });
    }

    /**
     * The popup singletons, player, video view, socket and frame animation are released here;
     * removing every queued handler message keeps socket events that arrived late from updating
     * views or finishing the activity after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GoodsPopup.getInstance(mContext).onDestory();
        GiftPopup.getInstance(mContext).onDestory();
        AnchorSetPopup.getInstance(mContext).onDestory();
        PersonalInformationPopup.getInstance(mContext).onDestory();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        videoView.onDestroy();
        SocketIoUtils.getInstance().onDestory();
        mHandler.removeCallbacksAndMessages(null);
        frameAnimation.stop();
        frameAnimation.setOnFrameListener(null);
    }

    /**
     * Called by the gift popup; the gift id, name and full icon address go out on the socket's
     * "broadcast" event, and the animation plays when the server echoes it back as a SendGift
     * message.
     */
    @Override
    public void onGiftSend(GiftBean.DataBean giftEntity) {
        SocketIoUtils.getInstance().sendMsg("broadcast", SendMessageUtils.getSendGiftBean(giftEntity.getId(),
                giftEntity.getName(), NetUrlUtils.createPhotoUrl(giftEntity.getIcon())));
    }

    /**
     * Called by the gift popup when the balance is short; opens the payment screen with the amount
     * under "money".
     */
    @Override
    public void onGiftPay(String money) {
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        MyApplication.openActivity(mContext, PayMoneyActivity.class, bundle);
    }

    /**
     * Follow request coming from the personal information popup, handled the same way as the
     * header follow button.
     */
    @Override
    public void onIsAttention(int isAttention) {
        onFollow(isAttention);
    }

    /**
     * 1: followed now, so unfollow; otherwise follow.
     */
    private void onFollow(int isAttention) {
        // For example isAttention 1 sends is_follow 0, and 0 or any other value sends 1.
        final int isFollow = isAttention == 1 ? 0 : 1;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FOLLOW)
                .addParam("uid", MyApplication.mPreferenceProvider.getUId())
                .addParam("fuid", mLiveHomePageBean.getUser_id())
                .addParam("is_follow", isFollow)
                .post().build()
                .enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String tag, String response, String msg) {
                // Only a successful reply updates the local bean and pushes it back to the popup,
                // so a failed request leaves both showing the old state.
                mLiveHomePageBean.setIs_follow(isFollow);
                PersonalInformationPopup.getInstance(mContext).setNewData(mLiveHomePageBean);
            }

            @Override
            public void onError(int state, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Opens the anchor's home page with the popup's bean passed as a Serializable under "model".
     */
    @Override
    public void onHomePageClcik(LiveHomePageBean liveHomePageBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", liveHomePageBean);
        MyApplication.openActivity(mContext, LiveHomePageActivity.class, bundle);
    }

    /**
     * Reports the anchor shown in the popup; the server's message is shown on success and on error
     * alike.
     */
    @Override
    public void onReportClcik(LiveHomePageBean liveHomePageBean) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REPORT)
                .addParam("uid", MyApplication.mPreferenceProvider.getUId())
                .addParam("fuid", liveHomePageBean.getUser_id())
                .post().build()
                .enqueueNoDialog(mContext, new StringCallBack() {
            @Override
            public void onSuccess(String tag, String response, String msg) {
                toast(msg);
            }

            @Override
            public void onError(int state, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * The popup hands back its updated bean, which replaces mLiveHomePageBean for later clicks.
     */
    @Override
    public void onNewBean(LiveHomePageBean bean) {
        mLiveHomePageBean = bean;
    }

    /**
     * On connect, sends the serialised socket handle, with the nickname set in getLiveData, as the
     * "conn" login message.
     */
    @Override
    public void onConnect(Object... objects) {
        String loginMsg = JSONUtils.toJsonString(mLiveRoomBean.getSocket_handle());
        SocketIoUtils.getInstance().sendMsg("conn", loginMsg);
    }

    /**
     * A dropped connection forgets the known viewers; the posted refresh code has an empty case in
     * mHandler.
     */
    @Override
    public void onDisConnect(Object... objects) {
        mEnterRoomUserList.clear();
        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
    }

    @Override
    public void onHandShakeListener(Object... objects) {

    }

    /**
     * Socket broadcasts may carry several payloads. Empty ones and the literal ["stopplay"] are
     * skipped; every other payload is unescaped and handled on its own, and an exception in one is
     * printed and does not stop the rest.
     */
    @Override
    public void onBroadCastingListener(Object... objects) {
        for (int i = 0; i < objects.length; i++) {
            if (StringUtils.isEmpty(objects[i].toString())) {
                continue;
            }
            if ("[\"stopplay\"]".equals(objects[i].toString())) {
                continue;
            }
            try {
                String scriptMsg = getUnescapeJson(objects[i].toString());
                LogUtils.e("TAG", "onBroadCastingListener: json= " + scriptMsg);
                disposeBroadCastMessage(scriptMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Runs on the socket callback thread. UI work is therefore posted to mHandler as message codes
     * and never touches views directly. mResponseHeaderBeanList is changed here under the fragment's
     * lock, which the handler holds while it reads the list on the main thread.
     */
    private synchronized void disposeBroadCastMessage(String scriptMsg) {
        // Each entry is sorted by its first body element's _method_, action and msgtype; the
        // matching rows go into the chat list and the UI work goes to mHandler as codes.
        mLastResponseHeaderBeanList = JSONUtils.jsonString2Beans(scriptMsg, SocketResponseHeaderBean.class);
        if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.isEmpty()) {
            return;
        }
        for (int j = 0; j < mLastResponseHeaderBeanList.size(); j++) {
            // A 409002 retcode on any entry shows the muted toast and stops the whole batch, so
            // later entries in the same payload are not handled.
            if ("409002".equals(mLastResponseHeaderBeanList.get(j).getRetcode())) {
                mHandler.sendEmptyMessage(SHOW_JINYAN_TOAST);
                return;
            }

            if ("SendMsg".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                if ("409002".equals(mLastResponseHeaderBeanList.get(j).getRetcode())) {
                    //禁言
                    mHandler.sendEmptyMessage(SHOW_JINYAN_TOAST);

                } else if ("2".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    //评论消息
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                } else if ("0".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    //进入房间
                    mEnterRoomUserList.add(JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getCt(), CTMessageBean.class));
                    // An enter message is both remembered as a viewer and shown as a chat row, and
                    // adds one to the viewer count in memory and on screen.
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                    mLookNum = mLookNum + 1;
                    mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                    mHandler.sendEmptyMessage(ADD_VIEWER);
                }
                // Within a SendMsg entry, action "1" lowers the on-screen viewer count whatever
                // its msgtype.
                if ("1".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction())) {
                    mHandler.sendEmptyMessage(SUB_VIEWER);
                }

            } else if ("SystemNot".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //系统消息
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
            } else if ("disconnect".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                if ("1".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction())) {
                    if ("0".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                        //普通用户退出
                        if (mLookNum > 0) {
                            // The in-memory count does not drop below 0, but SUB_VIEWER is posted
                            // either way.
                            mLookNum = mLookNum - 1;
                        }
                        mHandler.sendEmptyMessage(SUB_VIEWER);
                        // The leaving user is parsed from the content string and every known
                        // viewer entry with the same id is removed.
                        CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getCt(), CTMessageBean.class);
                        removeUser(ctMessageBean.getId());
                        mHandler.sendEmptyMessage(REFRESH_ENTER_ROOM_USER);
                    }
                }
            } else if ("SendGift".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                if (mLastResponseHeaderBeanList == null || mLastResponseHeaderBeanList.size() <= 0) {
                    return;
                }
                // The first body element is passed in a Bundle as a Serializable so the handler
                // can play the animation on the main thread; the gift also becomes a chat row.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gift_info_list", mLastResponseHeaderBeanList.get(j).getMsg().get(0));
                msg.setData(bundle);
                msg.what = SHOW_GIFT_ANMITION;
                mHandler.sendMessage(msg);
                mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
            } else if ("SendRedEnvelopes".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                // Action 81 with msgtype 2 means the envelopes are all taken and only adds a chat
                // row; action 80 with msgtype 1 announces a new envelope, whose id is stored.
                if ("81".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction()) && "2".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    //红包已领完
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                } else if ("80".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction()) && "1".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    //有红包
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getCt(), CTMessageBean.class);
                    // A non-numeric id throws here; the catch in onBroadCastingListener absorbs
                    // it, and the remaining entries of that payload are skipped.
                    mRedEnvelopesId = Integer.parseInt(ctMessageBean.getRed_envelopes_id());
                    mHandler.sendEmptyMessage(SHOW_RED_ENVELOPES_VIEW);
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                }
            } else if ("ShutUpUser".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //禁言
                if ("1".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    // Mute (action 1) and kick (action 2) notices with msgtype 4 are shown only as
                    // chat rows.
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                }
            } else if ("KickUser".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //踢人
                if ("2".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction()) && "4".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    mResponseHeaderBeanList.addLast(mLastResponseHeaderBeanList.get(j));
                }
            } else if ("light".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //点赞的消息
                if ("2".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getAction()) && "0".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getMsgtype())) {
                    // Only action 2 with msgtype 0 counts as a like.
                    mHeartNum = mHeartNum + 1;
                    mHandler.sendEmptyMessage(REFRESH_HEART_INFO);
                }
            } else if ("StartEndLive".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //主播关闭直播
                if (StringUtils.isEmpty(mLastResponseHeaderBeanList.get(j).getMsg().get(0).getStream()) || mLiveRoomBean == null) {
                    // With no stream in the message, or no room loaded, any end-of-live notice
                    // closes the screen; otherwise it must name this room's stream.
                    mHandler.sendEmptyMessage(CLOSE_VIDEO);
                } else {
                    if (mLastResponseHeaderBeanList.get(j).getMsg().get(0).getStream().equals(mLiveRoomBean.getStream())) {
                        mHandler.sendEmptyMessage(CLOSE_VIDEO);
                    }
                }
            } else if ("CloseLive".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_()) || "CloseVideo".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //关闭直播
                mHandler.sendEmptyMessage(CLOSE_VIDEO);
            } else if ("stoplives".equals(mLastResponseHeaderBeanList.get(j).getMsg().get(0).get_method_())) {
                //结束直播
                mHandler.sendEmptyMessage(CLOSE_VIDEO);
            }
            // Posted after every entry, even when nothing was appended, and each refresh rebuilds
            // the whole chat adapter.
            mHandler.sendEmptyMessage(REFRESH_RECYCLERVIEW);
        }
    }

    /**
     * Removes every entry with the given id, so duplicate entries from repeated enter messages all
     * go; the id must not be null.
     */
    private void removeUser(String id) {
        Iterator<CTMessageBean> iterator = mEnterRoomUserList.iterator();
        while (iterator.hasNext()) {
            if (id.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds the sender from the message's name and uid, then reads the content string twice: as
     * CTMessageBean for the gift fields and as GifUserInfoBean for the avatar, which is appended
     * to BASEURL.
     */
    private void showGiftAnimation(SocketResponseBodyBean giftMessage) {

        UserDemoInfo userInfo = new UserDemoInfo();
        userInfo.setName(giftMessage.getUname());
        userInfo.setUserId(giftMessage.getUid());
        // A content string that does not parse to the gift shows no gift.
        CTMessageBean giftInfo = JSONUtils.jsonString2Bean(giftMessage.getCt(), CTMessageBean.class);
        if (giftInfo == null) {
            return;
        }
        GifUserInfoBean gifUserInfoBean = new Gson().fromJson(giftMessage.getCt(), GifUserInfoBean.class);
        userInfo.setPortraitUri(NetUrlUtils.BASEURL + gifUserInfoBean.getAvatar());

        GiftDemoModel demoModel = new GiftDemoModel();
        // The gift id must be a numeric string, since Integer.parseInt throws otherwise.
        demoModel.setId(Integer.parseInt(giftInfo.getGift_id()));
        demoModel.setImage(giftInfo.getGift_thumb());
        demoModel.setTitle(giftInfo.getGift_name());


        // Every gift shows in the small gift bar; only gifts with a zip address also play
        // full-screen frames.
        galtLittleGift.showNewGift(mContext, userInfo, demoModel);
        if (!StringUtils.isEmpty(giftInfo.getZip_addr())) {
            List<FrameDrawable> drawables = new ArrayList<>();

            // Frames are read from the local folder named by the gift's zip name, under its icon
            // subfolder; if that folder yields no list, only the gift bar shows.
            String path = SystemDir.DIR_GIFT_FILE + "/" + giftInfo.getZip_name() + "/icon";
            Log.e("TAG", "handleMessage: dirPath = " + path);
            List<String> imageList = FileUtils2.getPictures(path);

            if (imageList != null) {
                Log.e("TAG", "handleMessage: imageList = " + imageList);
                for (String s : imageList) {
                    // Each frame lasts 100 ms, so a gift folder with 20 images plays for about 2
                    // seconds.
                    FrameDrawable frameDrawable = new FrameDrawable(s, 100L);
                    drawables.add(frameDrawable);
                }
                Log.e("TAG", "handleMessage: add(frameDrawable) ");

                // A running animation is stopped before the new frames are added, so one gift
                // interrupts the previous one.
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
                frameAnimation.addFrameDrawable(drawables);
                frameAnimation.setVisibility(View.VISIBLE);
                frameAnimation.start();
            }
        }
    }

    /**
     * The mPlaying flag is checked first; the player draws into videoView and plays the room's
     * RTMP pull address.
     */
    private void initTxPlayer() {
        if (mPlaying) {
            return;
        }

        mLivePlayer = new TXLivePlayer(mContext);
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setRenderMode(0);//设置视图的显示模式。
        mLivePlayer.setRenderRotation(0);//设置画面的旋转角度

        String playUrl = mLiveRoomBean.getPull().getRtmp();
        mLivePlayer.startPlay(playUrl, 0);
    }


    /**
     * Turns a socket argument's text into a JSON array. Example: the text ["{\"k\":1}"] loses its
     * outer two characters on each side, becomes "[{\"k\":1}]", is unescaped to "[{"k":1}]" and
     * loses its outer quotes, giving [{"k":1}]. The two replaceAll calls also turn quoted objects
     * such as "{...}" into bare objects. Text shorter than 4 characters makes substring throw,
     * which the caller catches.
     */
    private String getUnescapeJson(String content) {
        content = content.substring(2, content.length() - 2);
        content = "\"[" + content + "]\"";
        String escapeJson = StringEscapeUtils.unescapeJson(content);
        escapeJson = escapeJson.replaceAll("\"\\{", "\\{");
        escapeJson = escapeJson.replaceAll("\\}\"", "\\}");
        escapeJson = escapeJson.substring(1, escapeJson.length() - 1);
        return escapeJson;
    }


    /**
     * Built when the fragment is created on the main thread, so its messages run there and may
     * touch views; every code posted by the socket callbacks ends up in this switch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_JINYAN_TOAST:
                    toast(getString(R.string.text_limit_talk));
                    break;
                case REFRESH_RECYCLERVIEW:
                    // Rebuilds the whole chat adapter from the shared list on every refresh, and
                    // scrolls to its last row, if there is one.
                    synchronized (LookLiveFragment.this) {
                        // Holding the fragment's lock keeps disposeBroadCastMessage from appending
                        // while the adapter copies the list.
                        mLiveChatMessageAdapter.clear();
                        mLiveChatMessageAdapter.appendToList(mResponseHeaderBeanList);
                        if (!mResponseHeaderBeanList.isEmpty())
                            rlvChatInfo.smoothScrollToPosition(mResponseHeaderBeanList.size() - 1);
                    }
                    break;
                // Enter-user and like refreshes are received but change no view.
                case REFRESH_ENTER_ROOM_USER:
                    break;
                case REFRESH_HEART_INFO:
                    break;
                case SHOW_GIFT_ANMITION:
                    //播放动画
                    SocketResponseBodyBean giftMessage = (SocketResponseBodyBean) msg.getData().getSerializable("gift_info_list");
                    showGiftAnimation(giftMessage);
                    break;
                case CLOSE_VIDEO:
                    // Shows the live-closed notice and finishes the host activity.
                    ToastUtils.show(mContext, R.string.open_live_close);
                    mContext.finish();
                    break;
                case ADD_VIEWER:
                    // The label must hold a plain integer, since Integer.parseInt throws on
                    // anything else; for example "12" becomes "13", and an empty label becomes
                    // "1".
                    String viewerStr1 = tvOtherInfo.getText().toString().trim();
                    if (TextUtils.isEmpty(viewerStr1)) {
                        tvOtherInfo.setText("1");
                    } else {
                        int viewerNum = Integer.parseInt(viewerStr1);
                        viewerNum += 1;
                        tvOtherInfo.setText(viewerNum + "");
                    }
                    break;
                case SUB_VIEWER:
                    // For example "12" becomes "11"; the count has no floor, so "0" becomes "-1",
                    // and an empty label is set to "1", the same as an add.
                    String viewerStr = tvOtherInfo.getText().toString().trim();
                    if (TextUtils.isEmpty(viewerStr)) {
                        tvOtherInfo.setText("1");
                    } else {
                        int viewerNum = Integer.parseInt(viewerStr);
                        viewerNum -= 1;
                        tvOtherInfo.setText(viewerNum + "");
                    }
                    break;
            }
        }
    };


}
