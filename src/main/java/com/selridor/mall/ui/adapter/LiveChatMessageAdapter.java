/*
 * Turns live-room socket messages into chat rows and opens an options popup for a message's
 * sender. onBindCustomerViewHolder hides the nickname, then setContent picks text and colour from
 * the first message entry's method, msgtype, heart and action values. The manager list given to
 * setAdminManagerBeanList decides gold highlighting in rows. Together with mIsOpenLive it also
 * decides which moderation buttons the popup offers. Row taps on SendMsg rows go to the inherited
 * item-click listener, while popup buttons go to OnButtonClickListener with the message and
 * position the popup was opened for.
 */
package com.selridor.mall.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.MyApplication;
import com.selridor.mall.R;
import com.selridor.mall.adapter.AFinalRecyclerViewAdapter;
import com.selridor.mall.adapter.BaseRecyclerViewHolder;
import com.selridor.mall.pop.CustomPopWindow;
import com.selridor.mall.ui.bean.AdminManagerBean;
import com.selridor.mall.ui.bean.CTMessageBean;
import com.selridor.mall.ui.bean.CtMsgInfo;
import com.selridor.mall.ui.bean.SocketResponseBodyBean;
import com.selridor.mall.ui.bean.SocketResponseHeaderBean;
import com.yundangbao.commoncore.utils.JSONUtils;
import com.yundangbao.commoncore.utils.StringUtils;

import java.util.List;

public class LiveChatMessageAdapter extends AFinalRecyclerViewAdapter<SocketResponseHeaderBean> {

    /**
     * Fixed by the constructor; when true the popup offers every option whatever the manager list
     * holds.
     */
    private boolean mIsOpenLive = false;//是否是当前主播自己
    /**
     * Null until the setter is called, and null is treated as an empty list: nobody counts as a
     * manager.
     */
    private List<AdminManagerBean> mAdminManagerBeanList;
    /**
     * Holds the latest popup so the shared button listener can dismiss it when any option is
     * tapped.
     */
    private CustomPopWindow mPopWindow;


    public LiveChatMessageAdapter(Activity context,boolean isOpenLive) {
        super(context);
        this.mIsOpenLive = isOpenLive;

    }

    public void setAdminManagerBeanList(List<AdminManagerBean> adminManagerBeanList) {
        this.mAdminManagerBeanList = adminManagerBeanList;
        // A full rebind is needed because manager status changes colouring and layout of rows
        // already on screen, not just new ones.
        notifyDataSetChanged();
    }



    /**
     * Each callback receives the message header and adapter position of the row the popup was
     * opened from, captured when the popup was built.
     */
    public static interface OnButtonClickListener {
        void onClickUserMain(SocketResponseHeaderBean socketResponseHeader,int position);

        void onClickSetManager(SocketResponseHeaderBean socketResponseHeader,int position);

        void onClickLaHei(SocketResponseHeaderBean socketResponseHeader,int position);

        void onClickJinYan(SocketResponseHeaderBean socketResponseHeader,int position);

    }

    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new LiveChatMessageAdapter.MyViewHolder(m_Inflater.inflate(R.layout.item_live_chat_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        LiveChatMessageAdapter.MyViewHolder myViewHolder = (LiveChatMessageAdapter.MyViewHolder) holder;
        // Holders are recycled, so the nickname is hidden on every bind; only the non-manager
        // SendMsg branches make it visible again.
        myViewHolder.tvNickName.setVisibility(View.GONE);
        myViewHolder.setContent(getItem(position),position);
    }


    /**
     * Escapes user text before it is wrapped in font tags for Html.fromHtml, so a name like "<b>x"
     * shows literally as "&lt;b&gt;x" instead of being parsed. String.valueOf turns a null value
     * into the text "null".
     */
    private static String htmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Compares each manager's id, turned into a string, with the uid. An id of 1024 matches
     * "1024". A null uid never matches because equals(null) is false.
     */
    private boolean isContainsManagerList(String uid) {
        if (mAdminManagerBeanList == null) {
            return false;
        }
        for (int i = 0; i < mAdminManagerBeanList.size(); i++) {
            if (String.valueOf(mAdminManagerBeanList.get(i).getId()).equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private void openUserInfoOptionPop(RelativeLayout rlytMessage,SocketResponseHeaderBean responseHeaderBean,int position) {
        View contextView = LayoutInflater.from(m_Activity).inflate(R.layout.pop_user_info_options, null);

        // The listener reads mPopWindow only when clicked, so assigning the field after wiring the
        // buttons still lets a click dismiss this popup.
        handleLogic(contextView,responseHeaderBean,position);
        //创建并显示popWindow
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(m_Activity)
                .setView(contextView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .create();

        // The negative y offset lifts the popup from below the row to above it. For a 60 px row
        // and a 200 px popup the offset is -(60+200+10) = -270, which leaves the popup's bottom 10
        // px above the row's top.
        mPopWindow.showAsDropDown(rlytMessage, 0, -(rlytMessage.getHeight() + mPopWindow.getHeight() + 10));

    }

    private void handleLogic(View contentView,SocketResponseHeaderBean responseHeaderBean,int position) {
        // One listener serves all four buttons. It dismisses first, so the popup closes even when
        // no OnButtonClickListener is set.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPopWindow != null) {
                    mPopWindow.dissmiss();
                }
                if(onButtonClickListener ==null){
                    return;
                }
                // Ids other than the four option containers fall through with no callback.
                switch (v.getId()) {

                    case R.id.rlyt_user_main:
                        onButtonClickListener.onClickUserMain(responseHeaderBean,position);

                        break;

                    case R.id.rlyt_set_manager:
                        onButtonClickListener.onClickSetManager(responseHeaderBean,position);

                        break;

                    case R.id.rlyt_lahei:
                        onButtonClickListener.onClickLaHei(responseHeaderBean,position);

                        break;

                    case R.id.rlyt_jin_yan:
                        onButtonClickListener.onClickJinYan(responseHeaderBean,position);

                        break;

                }
            }
        };

        // Everything but the user-main entry starts hidden; the branches below re-show only what
        // the viewer may use.
        contentView.findViewById(R.id.rlyt_set_manager).setVisibility(View.GONE);
        contentView.findViewById(R.id.line_set_manager).setVisibility(View.GONE);
        contentView.findViewById(R.id.rlyt_jin_yan).setVisibility(View.GONE);
        contentView.findViewById(R.id.line_jin_yan).setVisibility(View.GONE);
        contentView.findViewById(R.id.rlyt_lahei).setVisibility(View.GONE);
        contentView.findViewById(R.id.line_user_main).setVisibility(View.GONE);

        // The broadcaster's own room gets every option, including set-manager.
        if (mIsOpenLive) {
            contentView.findViewById(R.id.line_user_main).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rlyt_set_manager).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line_set_manager).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rlyt_lahei).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rlyt_jin_yan).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line_jin_yan).setVisibility(View.VISIBLE);
        } else {

            // A manager who is not the broadcaster never gets set-manager. A manager gets
            // blacklist and mute only for someone else's message. For msgtype "2" the sender is
            // the message uid; otherwise it is the id parsed from the ct JSON.
            if (isContainsManagerList(MyApplication.mPreferenceProvider.getUId())) {
                //当前用户是管理员
                if ("2".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    if (!responseHeaderBean.getMsg().get(0).getUid().equals(MyApplication.mPreferenceProvider.getUId())) {
                        contentView.findViewById(R.id.rlyt_lahei).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.line_jin_yan).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.rlyt_jin_yan).setVisibility(View.VISIBLE);
                    }
                } else {
                    // If ct does not parse, or carries no id, sender is unusable and the
                    // moderation options stay hidden.
                    CTMessageBean sender = JSONUtils.jsonString2Bean(responseHeaderBean.getMsg().get(0).getCt(), CTMessageBean.class);
                    if (sender != null && !StringUtils.isEmpty(sender.getId())
                            && !sender.getId().equals(MyApplication.mPreferenceProvider.getUId())) {
                        contentView.findViewById(R.id.rlyt_lahei).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.line_jin_yan).setVisibility(View.VISIBLE);
                        contentView.findViewById(R.id.rlyt_jin_yan).setVisibility(View.VISIBLE);
                    }

                }
            }

        }


        // Listeners are attached to hidden buttons too; a hidden view cannot be tapped, so this is
        // only visible-state dependent.
        contentView.findViewById(R.id.rlyt_user_main).setOnClickListener(listener);
        contentView.findViewById(R.id.rlyt_set_manager).setOnClickListener(listener);
        contentView.findViewById(R.id.rlyt_lahei).setOnClickListener(listener);
        contentView.findViewById(R.id.rlyt_jin_yan).setOnClickListener(listener);
    }

    /**
     * Declared non-static so it can read the adapter's manager list, activity and item-click
     * listener.
     */
    public class MyViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.rlyt_message)
        RelativeLayout rlytMessage;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Only the first entry of the message list is read, so an empty list throws here. The text
         * and colour chosen depend on the chain of method, msgtype, heart and action string checks
         * below.
         */
        private void setContent(SocketResponseHeaderBean responseHeaderBean,int position) {

            if ("SendMsg".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                if ("2".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                    // Heart "1" marks a like. For a manager the name and content go gold inside
                    // the content view. For anyone else the name moves to the nickname view with a
                    // full-width colon, and the content turns purple.
                    if ("1".equals(responseHeaderBean.getMsg().get(0).getHeart())) {
                        //点赞
                        //管理员


                        if (isContainsManagerList(responseHeaderBean.getMsg().get(0).getUid())) {

                            tvMessageContent.setText(Html.fromHtml("<font color='#ffd700'>" + htmlText(responseHeaderBean.getMsg().get(0).getUname()) + htmlText(responseHeaderBean.getMsg().get(0).getCt()) + "</font>"));
                        } else {
                            // The full-width colon "：" matches the one used elsewhere in rows that
                            // split name and content.
                            tvNickName.setVisibility(View.VISIBLE);
                            tvNickName.setText(responseHeaderBean.getMsg().get(0).getUname() + "：");
                            tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getCt());
                            tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                        }


                    } else {

                        if (isContainsManagerList(responseHeaderBean.getMsg().get(0).getUid())) {

                            // Only the admin name and colon are gold here; the content that
                            // follows takes the default colour.
                            tvMessageContent.setText(Html.fromHtml("<font color='#ffd700'>" + htmlText(responseHeaderBean.getMsg().get(0).getUname()) + ":</font>" + htmlText(responseHeaderBean.getMsg().get(0).getCt())));
                            tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            // Ordinary chat from a non-manager shows the name in its own view and
                            // the content in white.
                            tvNickName.setVisibility(View.VISIBLE);
                            tvNickName.setText(responseHeaderBean.getMsg().get(0).getUname() + "：");
                            tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getCt());
                            tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }


                } else if ("0".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {


                    //进入直播间
                    CtMsgInfo info = JSONUtils.jsonString2Bean(responseHeaderBean.getMsg().get(0).getCt(), CtMsgInfo.class);


                    // The parsed id is turned into a string so it can be compared with manager ids
                    // the same way as uids.
                    if (info != null && isContainsManagerList(info.getId() + "")) {
                        tvMessageContent.setText(Html.fromHtml("<font color='#ffd700'>" + htmlText(info.getNicename()) + m_Activity.getString(R.string.go_home) + "</font>"));

                    } else if (info != null) {
                        // A non-manager's entry notice is plain text, so the name is not
                        // HTML-escaped here.
                        tvMessageContent.setText(info.getNicename() + m_Activity.getString(R.string.go_home));
                        tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                    }


                }

            } else if ("SystemNot".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                //系统消息
                tvMessageContent.setText(m_Activity.getString(R.string.system_message) + responseHeaderBean.getMsg().get(0).getCt());
                // System notices get the fixed system prefix string and the purple colour used by
                // all notice-style rows.
                tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));

            } else if ("SendGift".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                //礼物信息
                CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(responseHeaderBean.getMsg().get(0).getCt(), CTMessageBean.class);

                // A content string that does not parse to a CTMessageBean leaves the row text
                // unchanged, as for the entry notice.
                if (ctMessageBean != null) {
                    tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + m_Activity.getString(R.string.sent_one) + ctMessageBean.getGift_name());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }

            } else if ("SendRedEnvelopes".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                // Action "81" with msgtype "2" shows the sender's name and content. Action "80"
                // with msgtype "1" shows a fixed red-envelope string instead of the message text.
                if ("81".equals(responseHeaderBean.getMsg().get(0).getAction())) {
                    if ("2".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                        tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getUname() + "：" + responseHeaderBean.getMsg().get(0).getCt());
                        tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                    }

                } else if ("80".equals(responseHeaderBean.getMsg().get(0).getAction())) {//红包
                    if ("1".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                        tvMessageContent.setText(m_Activity.getString(R.string.send_red));
                        tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                    }

                }


            } else if ("ShutUpUser".equals(responseHeaderBean.getMsg().get(0).get_method_())) {//禁言

                if ("1".equals(responseHeaderBean.getMsg().get(0).getAction())) {//设置禁言
                    if ("4".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                        // Both branches set the same prompt text; the toname check does not change
                        // the output.
                        if(responseHeaderBean.getMsg().get(0).getToname() !=null){
                            //禁言个人
                            tvMessageContent.setText(m_Activity.getString(R.string.system_prompt)+responseHeaderBean.getMsg().get(0).getCt());
                        }else{
                            tvMessageContent.setText(m_Activity.getString(R.string.system_prompt)+responseHeaderBean.getMsg().get(0).getCt());
                        }
                        tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                    }

                }
            } else if ("KickUser".equals(responseHeaderBean.getMsg().get(0).get_method_())) {//踢人
                if ("2".equals(responseHeaderBean.getMsg().get(0).getAction())) {
                    if ("4".equals(responseHeaderBean.getMsg().get(0).getMsgtype())) {
                        // Appending "" makes a null ct show as "null" rather than fail in setText.
                        tvMessageContent.setText(responseHeaderBean.getMsg().get(0).getCt()+"");
                        tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                    }
                }

            }

            // A new listener replaces the old one on every bind, so a recycled row reports its
            // current message and position. Only SendMsg rows react. An empty uid or the viewer's
            // own uid is ignored. Any exception thrown inside is caught and printed.
            rlytMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ("SendMsg".equals(responseHeaderBean.getMsg().get(0).get_method_())) {
                        try {
                            if (StringUtils.isEmpty(responseHeaderBean.getMsg().get(0).getUid())) {
                                return;
                            }
                            if (mOnItemClickListener != null) {
                                if (!responseHeaderBean.getMsg().get(0).getUid().equals(MyApplication.mPreferenceProvider.getUId())) {
                                    mOnItemClickListener.onItemClick(v,position,responseHeaderBean);

                                }
                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

        }
    }

}
