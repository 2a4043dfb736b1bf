/*
 * Shows a popup card with a host's profile over the current activity, using one shared instance
 * until onDestory clears it. The calls must come in order: getInstance, then initPopWindow
 * inflates the layout, binds the view fields and builds the PopupWindow, then setData fills the
 * views from a LiveHomePageBean, then showPopWindow dims the activity and shows the card. Taps on
 * report, homepage and the follow area go to an OnPersonalInformationListener, with the stored
 * bean or its follow state. After the caller toggles following, setNewData redraws the follow
 * button and adjusts the follower count, then returns the updated bean through onNewBean.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridor.mall.R;
import com.selridor.mall.api.NetUrlUtils;
import com.selridor.mall.pop.adapter.PersonalInformationAdapter;
import com.selridor.mall.pop.bean.PersonalInformationBean;
import com.selridor.mall.ui.bean.LiveHomePageBean;
import com.selridor.mall.widget.CustomRecyclerView;
import com.yundangbao.commoncore.utils.ImageUtils;
import com.yundangbao.commoncore.utils.StringUtils;
import com.yundangbao.commoncore.widget.CircleImageView;
import com.yundangbao.commoncore.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationPopup{

    /**
     * Shared instance returned by getInstance; it keeps its Activity until onDestory sets this to
     * null.
     */
    private static PersonalInformationPopup mInstance;
    /**
     * Activity whose inflater builds the layout and whose window alpha is dimmed while the popup
     * shows.
     */
    private Activity mContext;
    private PopupWindow mPopupWindow;
    /**
     * These view fields are not private and stay null until ButterKnife.bind in initPopWindow
     * assigns them through the binding class.
     */
    @BindView(R.id.tv_live_report)
    TextView tvLiveReport;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_content)
    TextView tvLiveContent;
    @BindView(R.id.rlv_layout)
    CustomRecyclerView rlvLayout;
    @BindView(R.id.tv_live_attention_num)
    TextView tvLiveAttentionNum;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_live_homepage)
    TextView tvLiveHomepage;
    @BindView(R.id.tv_live_attention)
    TextView tvLiveAttention;
    @BindView(R.id.llyt_live_attention)
    LinearLayout llytLiveAttention;
    /**
     * Bean last passed to setData or setNewData; the click handlers read it, so one of those must
     * have run first.
     */
    private LiveHomePageBean mLiveHomePageBean;
    private PersonalInformationAdapter mPersonalInformationAdapter;

    private OnPersonalInformationListener mOnPersonalInformationListener;

    public void setOnPersonalInformationListener(OnPersonalInformationListener onPersonalInformationListener) {
        mOnPersonalInformationListener = onPersonalInformationListener;
    }

    /**
     * Callbacks for the popup's actions; the popup only reports them and does no follow or
     * navigation work itself.
     */
    public interface OnPersonalInformationListener{
        void onReportClcik(LiveHomePageBean liveHomePageBean);
        void onHomePageClcik(LiveHomePageBean liveHomePageBean);
        /**
         * Receives the follow state at the moment of the tap, 1 when currently followed and 0
         * otherwise, so the caller decides which request to send.
         */
        void onIsAttention(int isAttention);

        /**
         * Called from newNum with the stored bean after its follow count has been rewritten.
         */
        void onNewBean(LiveHomePageBean liveHomePageBean);
    }

    public PersonalInformationPopup(Activity activity) {
        this.mContext = activity;
    }

    /**
     * Synchronized so two threads can't create two instances; once an instance exists, the
     * activity argument is ignored until onDestory clears it.
     */
    public static synchronized PersonalInformationPopup getInstance(Activity activity){
        if(mInstance==null){
            mInstance = new PersonalInformationPopup(activity);
        }
        return mInstance;
    }

    /**
     * Must run before setData and showPopWindow, because setData uses the views and adapter set up
     * here and showPopWindow does nothing while mPopupWindow is null.
     */
    public void initPopWindow(){
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_personal_details,null,false);
        ButterKnife.bind(this,view);
        // The flow layout manager wraps labels across lines instead of placing them in a single
        // row.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        rlvLayout.setLayoutManager(flowLayoutManager);
        mPersonalInformationAdapter = new PersonalInformationAdapter(mContext);
        rlvLayout.setAdapter(mPersonalInformationAdapter);

        llytLiveAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPersonalInformationListener!=null){
                    // Any is_follow other than 1 is reported as 0.
                    if (mLiveHomePageBean.getIs_follow()==1){
                        //取消关注
                        mOnPersonalInformationListener.onIsAttention(1);
                    }else{
                        mOnPersonalInformationListener.onIsAttention(0);
                    }
                }
            }
        });

        tvLiveHomepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPersonalInformationListener!=null){
                    mOnPersonalInformationListener.onHomePageClcik(mLiveHomePageBean);
                }
            }
        });

        tvLiveReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (mOnPersonalInformationListener!=null){
                   mOnPersonalInformationListener.onReportClcik(mLiveHomePageBean);
               }
            }
        });

        // Full width, and as tall as its content.
        mPopupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Undoes the 0.7 dimming from showPopWindow, whichever way the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = mContext.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });

    }

    /**
     * Every view is rewritten, empty cases included, because the single instance reuses the same
     * views for each host it shows.
     */
    public void setData(LiveHomePageBean liveHomePageBean){
        mLiveHomePageBean = liveHomePageBean;
        //设置数据
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(liveHomePageBean.getLives_head_img()),civHead,mContext,R.mipmap.ic_header);
        if (!StringUtils.isEmpty(liveHomePageBean.getLives_user_name())){
            tvLiveName.setText(liveHomePageBean.getLives_user_name()+"");
        }else{
            tvLiveName.setText(R.string.person_name);
        }

        if (!StringUtils.isEmpty(liveHomePageBean.getLives_autograph())){
            tvLiveContent.setText(liveHomePageBean.getLives_autograph()+"");
        }else{
            // Cleared so a previous host's text does not remain.
            tvLiveContent.setText("");
        }

        if (mLiveHomePageBean.getIs_follow()==1){
            tvLiveAttention.setText(mContext.getString(R.string.attention_paid));
        }else{
            tvLiveAttention.setText(mContext.getString(R.string.follow));
        }


        // Each label string becomes one adapter item; for example, labels {"a","b"} give two
        // items, and refreshList replaces the old ones.
        List<PersonalInformationBean> flagList = new ArrayList<>();
         String[] labels = liveHomePageBean.getLabels();

        for (int i=0;i<labels.length;i++){
            PersonalInformationBean personalInformationBean = new PersonalInformationBean();
            personalInformationBean.setName(labels[i]);
            flagList.add(personalInformationBean);
        }
        mPersonalInformationAdapter.refreshList(flagList);
        // The count is shown after the follow string, or 0 when it is missing.
        if (!StringUtils.isEmpty(liveHomePageBean.getFollow_num())){
            tvLiveAttentionNum.setText(mContext.getString(R.string.follow)+liveHomePageBean.getFollow_num());
        }else{
            tvLiveAttentionNum.setText(mContext.getString(R.string.follow)+"0");
        }

        // This block sets the button's final state and adds the left icon only when not followed;
        // setBounds is needed because setCompoundDrawables draws nothing while a drawable's bounds
        // are empty.
        if (liveHomePageBean.getIs_follow()==1){
            //是否关注
            tvLiveAttention.setText(mContext.getString(R.string.attention_paid));
            tvLiveAttention.setCompoundDrawables(null,null,null,null);
        }else{
           //是否取消关注
            tvLiveAttention.setText(mContext.getString(R.string.follow));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_live_attention);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLiveAttention.setCompoundDrawables(drawable,null,null,null);
        }
    }

    /**
     * Expects a bean whose is_follow already reflects the toggle; only the follow button and the
     * count are redrawn.
     */
    public void setNewData(LiveHomePageBean newHomePageBean){
        mLiveHomePageBean = newHomePageBean;

        if (mLiveHomePageBean.getIs_follow()==1){
            //是否关注
            tvLiveAttention.setText(mContext.getString(R.string.attention_paid));
            tvLiveAttention.setCompoundDrawables(null,null,null,null);
        }else{
            //是否取消关注
            tvLiveAttention.setText(mContext.getString(R.string.follow));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_live_attention);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tvLiveAttention.setCompoundDrawables(drawable,null,null,null);
        }
        newNum(newHomePageBean);
    }


    /**
     * Adjusts the shown count by one after a toggle: a count above 0 that is now unfollowed goes
     * down, a follow goes up. For example "5" with is_follow 0 becomes 4, and "0" with
     * is_follow 0 stays 0. parseInt throws on text that is not an integer. The updated bean is
     * sent back through onNewBean, but only when a count was present.
     */
    private void newNum(LiveHomePageBean liveHomePageBean){
        if (!StringUtils.isEmpty(liveHomePageBean.getFollow_num())){
            int num = Integer.parseInt(liveHomePageBean.getFollow_num());
            // Example: "5" with is_follow 1 becomes 6.
            if (num>0&&liveHomePageBean.getIs_follow()!=1){
                num--;
            }else if (liveHomePageBean.getIs_follow()==1){
                num++;
            }
            tvLiveAttentionNum.setText(mContext.getString(R.string.follow)+num);
            // When reached from setNewData, mLiveHomePageBean is the same object as the argument,
            // so the bean itself now holds the new count and a repeat call would adjust it again.
            mLiveHomePageBean.setFollow_num(num+"");
            if (mOnPersonalInformationListener!=null){
                mOnPersonalInformationListener.onNewBean(mLiveHomePageBean);
            }
        }else{
            tvLiveAttentionNum.setText(mContext.getString(R.string.follow)+" 0");
        }

    }


    /**
     * The view only supplies the window to attach to; the card is centered in that window, not
     * placed next to the view.
     */
    public void showPopWindow(View view){
        if (mPopupWindow == null){
            return;
        }
        Window window = mContext.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.7f;
        window.setAttributes(params);
        mPopupWindow.setAnimationStyle(R.style.ConterDialog);
        mPopupWindow.showAtLocation(view, Gravity.CENTER,0,0);
    }

    /**
     * Dismisses and drops the window and the singleton so the next getInstance builds a new popup
     * for a new activity.
     */
    public void onDestory(){
        if (mPopupWindow != null){
            // Dismissing runs the dismiss listener, which restores the activity's alpha.
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        mInstance = null;
    }
}
