/*
 * A full-screen share popup that offers two share targets. init inflates the layout, binds the two
 * text views and configures the window. A tap on either target closes the popup and reports the
 * choice through onShareCallBack with one of the type constants. It then starts the matching share
 * through CommonShareUtils using mShareInfoBean.
 */
package com.selridor.mall.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridor.mall.R;
import com.selridor.mall.pop.bean.ShareInfoBean;
import com.selridor.mall.utils.CommonShareUtils;
import com.yundangbao.commoncore.utils.ScreenUtils;

public class ShapePopup extends PopupWindow {

    private Activity mContext;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_cricle)
    TextView tvCricle;
    private View view;
    private onShareCallBack mOnShareCallBack;
    /**
     * Created empty here; the same object goes to both the callback and the share call.
     */
    private ShareInfoBean mShareInfoBean =new ShareInfoBean();
    private ImageView ivCancel;

    public ShapePopup(Activity context, onShareCallBack onShareCallBack) {
        super(context);
        this.mContext = context;
        mOnShareCallBack = onShareCallBack;
        init();
    }

    private void init(){
        view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_shape, null);
        //自动去绑定当前界面
        ButterKnife.bind(this,view);
        setContentView(view);
        //设置动画
        setAnimationStyle(R.style.AppTheme);
        //设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体高
        setHeight(ScreenUtils.getScreenHeight(mContext)+ScreenUtils.getStatusHeight(mContext)+ScreenUtils.getNavigationBarHeight(mContext));
        // With clipping disabled, the window may extend past the screen bounds, so a height of
        // screen plus status bar plus navigation bar can also cover the system bars.
        setClippingEnabled(false);
        setFocusable(true);
        //默认为返回键取消弹窗
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置完成，这里其他点击事件不做了
        view.findViewById(R.id.rlyt_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @OnClick({R.id.tv_cricle, R.id.tv_wx})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.tv_cricle:
                //微信朋友圈
                dismiss();
                // onSuccess fires before the share starts, so it reports the user's pick, not the
                // share's outcome; this class never calls onFail or onCancel.
                mOnShareCallBack.onSuccess(mShareInfoBean,WXCHAT_FRIEND_TYPE);
                CommonShareUtils.getInstance().toShareWxCircle(mContext,mShareInfoBean);
                break;
            case R.id.tv_wx:
                //微信
                dismiss();
                mOnShareCallBack.onSuccess(mShareInfoBean,WXCHAT_TYPE);
                //微信好友
                CommonShareUtils.getInstance().toShareWxFriend(mContext,mShareInfoBean);
                break;
            default:
                break;
        }
    }

    /**
     * The int argument of onSuccess carries one of the type constants below.
     */
    public interface onShareCallBack{
        void onSuccess(ShareInfoBean shareInfoBean, int position);
        void onFail();
        void onCancel();
    }


    /**
     * onViewClicked only ever sends WXCHAT_TYPE and WXCHAT_FRIEND_TYPE.
     */
    public static final int WXCHAT_TYPE = 0x000;//微信
    public static final int WXCHAT_FRIEND_TYPE = 0x001;//微信朋友圈
    public static final int QQ_TYPE = 0x002;//qq好友
    public static final int WEIBO_TYPE = 0x003;//微博
}
